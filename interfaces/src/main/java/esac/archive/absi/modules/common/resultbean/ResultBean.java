package esac.archive.absi.modules.common.resultbean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a query: rows, each a Map from column name to value.
 */
public class ResultBean implements Serializable
{
    private List rows;

    public ResultBean(List rows)
    {
        this.rows = rows;
    }

    public List getRows()
    {
        return rows;
    }
}

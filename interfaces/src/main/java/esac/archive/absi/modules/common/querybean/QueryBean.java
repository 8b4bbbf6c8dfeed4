package esac.archive.absi.modules.common.querybean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A catalogue query: conditions, each a column name and the value that the column must hold.
 */
public class QueryBean implements Serializable
{
    private Map conditions = new LinkedHashMap();

    public void addCondition(String column, String value)
    {
        conditions.put(column, value);
    }

    public Map getConditions()
    {
        return conditions;
    }
}

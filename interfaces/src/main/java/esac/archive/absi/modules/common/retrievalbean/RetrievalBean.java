/*
 * Holds the raw id list exactly as given, without copying, so a caller's later changes show
 * through, and the stub answers values in this list's order.
 */
package esac.archive.absi.modules.common.retrievalbean;

import java.io.Serializable;
import java.util.List;

/**
 * The observations to retrieve, by their ids.
 */
public class RetrievalBean implements Serializable
{
    private List observationIds;

    public RetrievalBean(List observationIds)
    {
        this.observationIds = observationIds;
    }

    public List getObservationIds()
    {
        return observationIds;
    }
}

/*
 * Checked, message only; declared by each of ISSAService's four retrieval methods.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class MaxResultsExceededCSException extends Exception
{
    public MaxResultsExceededCSException(String message)
    {
        super(message);
    }
}

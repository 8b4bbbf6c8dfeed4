/*
 * Checked, message only; declared by each of ISSAService's four retrieval methods.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class SDDCommunicationCSException extends Exception
{
    public SDDCommunicationCSException(String message)
    {
        super(message);
    }
}

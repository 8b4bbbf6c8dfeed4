/*
 * Checked, message only; the stub throws it for a blank name, blank password or no ids.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class MissingDataCSException extends Exception
{
    public MissingDataCSException(String message)
    {
        super(message);
    }
}

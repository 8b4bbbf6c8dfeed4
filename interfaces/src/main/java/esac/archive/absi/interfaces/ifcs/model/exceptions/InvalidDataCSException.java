/*
 * Checked, message only; the stub throws it for an unknown column or observation id.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class InvalidDataCSException extends Exception
{
    public InvalidDataCSException(String message)
    {
        super(message);
    }
}

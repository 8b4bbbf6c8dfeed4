/*
 * Checked, message only; the stub's doLogin throws it when passwords differ.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class InvalidPasswordCSException extends Exception
{
    public InvalidPasswordCSException(String message)
    {
        super(message);
    }
}

/*
 * Checked, message only; the stub's doLogin throws it for a name never registered.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class UnknownUserCSException extends Exception
{
    public UnknownUserCSException(String message)
    {
        super(message);
    }
}

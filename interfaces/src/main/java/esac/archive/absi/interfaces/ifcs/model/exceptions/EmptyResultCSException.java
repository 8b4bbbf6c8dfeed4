/*
 * Checked, message only; the stub's doExecuteQuery throws it when no row matches.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class EmptyResultCSException extends Exception
{
    public EmptyResultCSException(String message)
    {
        super(message);
    }
}

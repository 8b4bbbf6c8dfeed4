/*
 * Checked, message only; doRegister throws it when the user name is already taken.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class UserAlreadyExistsCSException extends Exception
{
    public UserAlreadyExistsCSException(String message)
    {
        super(message);
    }
}

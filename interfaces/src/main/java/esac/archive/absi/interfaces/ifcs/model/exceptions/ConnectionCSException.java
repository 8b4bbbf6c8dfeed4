/*
 * A checked exception carrying only a message, declared by every ISSAService method.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class ConnectionCSException extends Exception
{
    public ConnectionCSException(String message)
    {
        super(message);
    }
}

/*
 * Checked exception with just a message; every ISSAService method declares it.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class RemoteServicesCSException extends Exception
{
    public RemoteServicesCSException(String message)
    {
        super(message);
    }
}

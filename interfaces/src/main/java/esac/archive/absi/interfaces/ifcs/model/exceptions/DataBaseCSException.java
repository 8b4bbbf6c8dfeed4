/*
 * A checked exception with only a message, declared by ISSAService's query and retrieval methods.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class DataBaseCSException extends Exception
{
    public DataBaseCSException(String message)
    {
        super(message);
    }
}

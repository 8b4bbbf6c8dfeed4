/*
 * A checked exception carrying only a message, declared by every ISSAService method.
 */
package esac.archive.absi.interfaces.ifcs.model.exceptions;

public class QueryManagerCommunicationCSException extends Exception
{
    public QueryManagerCommunicationCSException(String message)
    {
        super(message);
    }
}

package esac.archive.absi.interfaces.cl.uiskeleton.exception;

/**
 * The client's Spring context could not be loaded or has no fitting "ssaServiceClient" bean.
 */
public class AppContextProcessingException extends Exception
{
    public AppContextProcessingException(String message)
    {
        super(message);
    }
}

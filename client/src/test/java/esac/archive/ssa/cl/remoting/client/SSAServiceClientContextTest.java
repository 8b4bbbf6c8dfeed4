package esac.archive.ssa.cl.remoting.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import esac.archive.absi.interfaces.cl.uiskeleton.exception.AppContextProcessingException;

import java.nio.file.Files;

import org.junit.Test;

/**
 * In a JVM of its own (surefire reuses no fork), where no context is loaded and no server runs.
 */
public class SSAServiceClientContextTest
{
    private static void useContextFile(String content) throws Exception
    {
        System.setProperty("appContextURL",
                Files.writeString(Files.createTempFile("ctx", ".xml"), content).toUri().toString());
    }

    @Test
    public void aFailingContextThrowsAndTheNextCallLoadsTheContextAtAppContextURL() throws Exception
    {
        useContextFile("not a context");
        assertEquals("app.context.error.processing", assertThrows(AppContextProcessingException.class,
                SSAServiceClient::doGetScienceDataAvailability).getMessage());

        // This context holds the service in-process: the call succeeds with no server running.
        useContextFile("<!DOCTYPE beans SYSTEM 'spring-beans.dtd'><beans><bean id='ssaServiceClient'"
                + " class='" + SSAServiceClient.class.getName() + "'><property name='ssaService'>"
                + "<bean class='esac.archive.ssa.stub.SSAServiceStub'/></property></bean></beans>");
        assertEquals(3, SSAServiceClient.doGetScienceDataAvailability().getRows().size());
    }
}

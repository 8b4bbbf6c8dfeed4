/*
 * Integration tests that call SSAServiceClient's static methods against SSAServiceStub, exported
 * over HTTP, and check both the answers and that a server-side exception reaches the caller with
 * its own type. startServer runs once before any test, starting the server and setting
 * appContextURL. All tests share one running server, so users it registers and baskets it checks
 * out stay for the rest of the JVM.
 */
package esac.archive.ssa.cl.remoting.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.interfaces.ifcs.model.exceptions.UserAlreadyExistsCSException;
import esac.archive.absi.modules.common.querybean.QueryBean;
import esac.archive.absi.modules.common.retrievalbean.RetrievalBean;
import esac.archive.ssa.stub.SSAServiceStub;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each call goes through the default applicationContext.xml to the SSA server stand-in over HTTP.
 */
public class SSAServiceClientTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        // Binds localhost:8089 and returns at once, leaving the server running; a second call in
        // the same JVM would fail because the port is already bound.
        SSAServiceStub.main(new String[0]);
        // A file of blank lines counts as empty, so the client falls back to the default file.
        System.setProperty("appContextURL",
                Files.writeString(Files.createTempFile("blank", ".xml"), "\n\n").toUri().toString());
    }

    @Test
    public void registerAndLoginAnswerTheUserAndThrowTheServersExceptions() throws Exception
    {
        // Registration answers the user as stored, and login answers it only when the password
        // matches the stored one.
        assertEquals("ann", SSAServiceClient.doRegister(new UserTO("ann", "pw")).getUserName());
        assertEquals("pw", SSAServiceClient.doLogin(new UserTO("ann", "pw")).getPassword());
        // The second registration of "ann" fails on the server, and the client rethrows it as
        // UserAlreadyExistsCSException itself, not as a wrapper.
        assertThrows(UserAlreadyExistsCSException.class,
                () -> SSAServiceClient.doRegister(new UserTO("ann", "pw")));
    }

    @Test
    public void queriesAnswerResultBeans() throws Exception
    {
        QueryBean query = new QueryBean();
        // Only rows whose date column equals this value match, and the catalogue holds two such
        // rows.
        query.addCondition("date", "2003-10-28");
        assertEquals(2, SSAServiceClient.doExecuteQuery(query).getRows().size());
        // Availability rows come in instrument order from a TreeMap, so EIT's row is first, and
        // its LinkedHashMap prints its keys in insertion order: 2 observations with their earliest
        // and latest dates.
        assertEquals("{instrument=EIT, observations=2, first=2003-10-28, last=2003-11-04}",
                SSAServiceClient.doGetScienceDataAvailability().getRows().get(0).toString());
    }

    @Test
    public void retrievalsAnswerForTheBeansIds() throws Exception
    {
        RetrievalBean bean = new RetrievalBean(Arrays.asList("MDI-0001", "EIT-0001"));
        List postcards = Arrays.asList("postcards/MDI-0001.png", "postcards/EIT-0001.png");
        assertEquals(postcards, SSAServiceClient.doRetrievePostcards(bean));
        // The animator map keeps insertion order, keyed by id, so its values come back in the
        // bean's id order.
        assertEquals(postcards, Arrays.asList(SSAServiceClient
                .doRetrievePostcardsForAnimator(Arrays.asList(bean)).values().toArray()));
        assertEquals("data/MDI-0001.fits\ndata/EIT-0001.fits", SSAServiceClient.doRetrieveData(bean));
        // "Request 1" holds only while this is the first checkout the server has seen, because
        // each checkout adds one to the number.
        assertEquals("Request 1: 2 files", SSAServiceClient.doShoppingBasketCheckOut(bean));
    }
}

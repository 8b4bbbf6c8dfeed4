/*
 * Static facade that forwards login, registration, query, data-availability, retrieval, postcard
 * and shopping-basket check-out calls to an ISSAService held by one shared client instance. The
 * first call of any static operation finds that instance null and runs initialize, which builds a
 * Spring ClassPathXmlApplicationContext and takes the "ssaServiceClient" bean from it. The context
 * location is the appContextURL system property when that URL can be opened and has content, and
 * otherwise the default classpath file. Each static operation then logs and delegates straight to
 * the service, letting the service's declared exceptions pass through unchanged.
 */
package esac.archive.ssa.cl.remoting.client;

import esac.archive.absi.interfaces.cl.uiskeleton.exception.AppContextProcessingException;
import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.interfaces.ifcs.model.exceptions.ConnectionCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.DataBaseCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.EmptyResultCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.InvalidDataCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.InvalidPasswordCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.MaxResultsExceededCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.MissingDataCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.QueryManagerCommunicationCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.RemoteServicesCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.SDDCommunicationCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.UnknownUserCSException;
import esac.archive.absi.interfaces.ifcs.model.exceptions.UserAlreadyExistsCSException;
import esac.archive.absi.modules.common.querybean.QueryBean;
import esac.archive.absi.modules.common.resultbean.ResultBean;
import esac.archive.absi.modules.common.retrievalbean.RetrievalBean;
import esac.archive.ssa.ifcs.remoting.ISSAService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Callers use only the static methods; instances exist so Spring can create the bean and inject
 * its service.
 */
public class SSAServiceClient
{
    private static Logger logger = Logger.getLogger(SSAServiceClient.class);

    /**
     * SSA Interface.
     */
    private ISSAService ssaService;

    /**
     * Injector of the SSA service.
     * 
     * @param ssaService
     *            SSA service interface
     */
    public void setSsaService(ISSAService ssaService)
    {
        // Only the instance obtained from the context in initialize is read by the static methods,
        // so injecting into any other instance has no effect on them.
        this.ssaService = ssaService;
    }
    /**
     * Shared client instance, loaded lazily from the application context.
     */
    private static SSAServiceClient client;

    /**
     * If initialize fails, client stays null, so the next call of any operation tries to load the
     * context again.
     */
    public static UserTO doLogin(UserTO user) throws ConnectionCSException,
            InvalidDataCSException, MissingDataCSException,
            InvalidPasswordCSException, UnknownUserCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doLogin] about to perform doLogin");
        // The call relies on the context having set ssaService on the bean; an unset service would
        // fail here with a NullPointerException.
        return client.ssaService.doLogin(user);
    }

    public static UserTO doRegister(UserTO user) throws ConnectionCSException,
            InvalidDataCSException, MissingDataCSException,
            UserAlreadyExistsCSException, InvalidPasswordCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doRegister] about to perform doRegister");
        return client.ssaService.doRegister(user);
    }

    public static ResultBean doExecuteQuery(QueryBean query)
            throws ConnectionCSException, InvalidDataCSException,
            EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doExecuteQuery] about to perform doExecuteQuery");
        // The service's result is cast to ResultBean, so any other runtime type raises
        // ClassCastException here rather than one of the declared exceptions.
        return (ResultBean) client.ssaService.doExecuteQuery(query);
    }

    public static ResultBean doGetScienceDataAvailability()
            throws ConnectionCSException, DataBaseCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doGetScienceDataAvailability] about to perform doGetScienceDataAvailability");
        return (ResultBean) client.ssaService.doGetScienceDataAvailability();
    }

    public static String doRetrieveData(RetrievalBean retrievalBean)
            throws ConnectionCSException, InvalidDataCSException,
            EmptyResultCSException, DataBaseCSException,
            SDDCommunicationCSException, MissingDataCSException,
            MaxResultsExceededCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doRetrieveData] about to perform doRetrieveData");
        return client.ssaService.doRetrieveData(retrievalBean);
    }

    public static List doRetrievePostcards(RetrievalBean retrievalBean)
            throws ConnectionCSException, InvalidDataCSException,
            EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, MaxResultsExceededCSException,
            SDDCommunicationCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doRetrievePostcards] about to perform doRetrievePostcards");
        return client.ssaService.doRetrievePostcards(retrievalBean);
    }

    /**
     * Raw List and Map are passed through untouched; their element types are neither checked nor
     * converted here.
     */
    public static Map doRetrievePostcardsForAnimator(List retrievalBeanList)
            throws ConnectionCSException, InvalidDataCSException,
            EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, MaxResultsExceededCSException,
            SDDCommunicationCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doRetrievePostcardsForAnimator] about to perform doRetrievePostcardsForAnimator");
        return client.ssaService.doRetrievePostcardsForAnimator(retrievalBeanList);
    }

    public static String doShoppingBasketCheckOut(RetrievalBean retrievalBean)
            throws ConnectionCSException, InvalidDataCSException,
            EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, MaxResultsExceededCSException,
            SDDCommunicationCSException,
            QueryManagerCommunicationCSException,
            AppContextProcessingException, RemoteServicesCSException
    {

        if (client == null)
            initialize();
        logger.info("[doShoppingBasketCheckOut] about to perform doShoppingBasketCheckOut");
        return client.ssaService.doShoppingBasketCheckOut(retrievalBean);
    }

    /**
     * Assigns the static client, after which the null checks in the operations no longer trigger.
     */
    private static void initialize() throws AppContextProcessingException
    {

        logger.info("[SSAServiceClient.initialize] starting");
        String appContextLocation = getDefaultAppConfFile();
        // Null covers three cases: the property is unset, the URL cannot be opened or read, or its
        // content is empty.
        if (appContextLocation == null)
        {
            // No usable configuration file given by the appContextURL
            // system property; use the default configuration file.
            appContextLocation = "classpath:applicationContext.xml";
        }
        logger.info("[SSAServiceClient.initialize] Application Context file: "
                + appContextLocation);
        ClassPathXmlApplicationContext appContext = null;
        try
        {
            // The location is either the URL string from the property or the classpath: default;
            // Spring resolves either prefix form as the resource to load.
            appContext = new ClassPathXmlApplicationContext(appContextLocation);
            // Retrieve the bean from the context
            client = (SSAServiceClient) appContext.getBean("ssaServiceClient");

        }
        catch (Exception e)
        {
            // Any failure, including a missing bean or a bean of the wrong class failing the cast,
            // ends up here and is reported only as AppContextProcessingException with a message
            // key, without the original exception.
            logger.error("[SSAServiceClient.initialize] Error reading the appContextURL: "
                    + e);
            throw new AppContextProcessingException(
                    "app.context.error.processing");
        }
    }

    /**
     * Reads the whole resource only to decide whether it is non-empty; the content is discarded
     * and the URL string itself is returned.
     */
    private static String getDefaultAppConfFile()
    {

        logger.info("[SSAServiceClient.getDefaultAppConfFile] Starting");
        String line;
        // When the property is unset this is null, and new URL(null) throws MalformedURLException,
        // which is caught below so the method returns null.
        String urlAppCont = System.getProperty("appContextURL");

        try
        {
            URL url = new URL(urlAppCont);

            BufferedReader in = new BufferedReader(new InputStreamReader(url
                    .openStream()));

            StringBuffer sbuffer = new StringBuffer();
            try
            {
                // readLine drops line terminators, so a resource made only of blank lines leaves
                // the buffer empty and the method returns null.
                while ((line = in.readLine()) != null)
                {
                    sbuffer.append(line);
                }
            }
            finally
            {
                // Closing in finally releases the stream even when a read fails; that IOException
                // still reaches the outer catch.
                in.close();
            }

            // For example, a resource whose only content is "x" gives length 1, so the property's
            // URL string is returned; zero length falls through to null.
            if (sbuffer.toString().length() > 0)
            {
                return urlAppCont;
            }
            return null;

        }
        catch (MalformedURLException e)
        {
            logger.warn("[SSAServiceClient.getDefaultAppConfFile] MalformedURLException: "
                    + e);
        }
        catch (IOException e)
        {
            logger.warn("[SSAServiceClient.getDefaultAppConfFile] IOException: "
                    + e);
        }

        // Reached only after one of the two caught exceptions; an empty resource already returned
        // null above without this message.
        logger
                .info("[SSAServiceClient.getDefaultAppConfFile] File doesn't exist or is empty.");
        return null;
    }
}

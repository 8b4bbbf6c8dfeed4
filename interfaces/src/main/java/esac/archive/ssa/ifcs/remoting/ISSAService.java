/*
 * Declares the SSA archive's remote operations: registering and logging in users, querying the
 * catalogue, and, for a RetrievalBean's observations, retrieving postcards and data and checking
 * out a basket. Each method lists the checked exceptions it may raise, which the client test
 * expects to arrive with their own types. The two query methods are typed Object, so callers must
 * cast their answers.
 */
package esac.archive.ssa.ifcs.remoting;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.interfaces.ifcs.model.exceptions.*;
import esac.archive.absi.modules.common.querybean.QueryBean;
import esac.archive.absi.modules.common.retrievalbean.RetrievalBean;

import java.util.List;
import java.util.Map;

/**
 * The remote SSA archive service; doExecuteQuery and doGetScienceDataAvailability answer ResultBeans.
 */
public interface ISSAService
{
    /**
     * Unknown names and wrong passwords get separate exception types, so a caller can tell these
     * two failures apart.
     */
    UserTO doLogin(UserTO user) throws ConnectionCSException, InvalidDataCSException,
            MissingDataCSException, InvalidPasswordCSException, UnknownUserCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    UserTO doRegister(UserTO user) throws ConnectionCSException, InvalidDataCSException,
            MissingDataCSException, UserAlreadyExistsCSException, InvalidPasswordCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    /**
     * In the stub, a condition on an unknown column raises InvalidDataCSException, and a query
     * that matches nothing raises EmptyResultCSException instead of answering an empty ResultBean.
     */
    Object doExecuteQuery(QueryBean query) throws ConnectionCSException, InvalidDataCSException,
            EmptyResultCSException, DataBaseCSException, MissingDataCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    Object doGetScienceDataAvailability() throws ConnectionCSException, DataBaseCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    String doRetrieveData(RetrievalBean retrievalBean) throws ConnectionCSException,
            InvalidDataCSException, EmptyResultCSException, DataBaseCSException,
            SDDCommunicationCSException, MissingDataCSException, MaxResultsExceededCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    /**
     * The stub answers one postcard per id, in the bean's id order, and raises
     * MissingDataCSException when there are no ids.
     */
    List doRetrievePostcards(RetrievalBean retrievalBean) throws ConnectionCSException,
            InvalidDataCSException, EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, MaxResultsExceededCSException, SDDCommunicationCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    /**
     * The raw list must hold RetrievalBeans, since the stub casts each element; the answer maps
     * each observation id to its postcard.
     */
    Map doRetrievePostcardsForAnimator(List retrievalBeanList) throws ConnectionCSException,
            InvalidDataCSException, EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, MaxResultsExceededCSException, SDDCommunicationCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;

    /**
     * Answers a text summary of the checkout, such as "Request 1: 2 files", not the files
     * themselves.
     */
    String doShoppingBasketCheckOut(RetrievalBean retrievalBean) throws ConnectionCSException,
            InvalidDataCSException, EmptyResultCSException, DataBaseCSException,
            MissingDataCSException, MaxResultsExceededCSException, SDDCommunicationCSException,
            QueryManagerCommunicationCSException, RemoteServicesCSException;
}

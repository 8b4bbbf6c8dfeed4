/*
 * STAND-IN for the remote SSA archive server, which is not part of this project: an in-memory
 * ISSAService over the users registered while it runs and the observations of ssa-catalogue.csv.
 */
package esac.archive.ssa.stub;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.interfaces.ifcs.model.exceptions.*;
import esac.archive.absi.modules.common.querybean.QueryBean;
import esac.archive.absi.modules.common.resultbean.ResultBean;
import esac.archive.absi.modules.common.retrievalbean.RetrievalBean;
import esac.archive.ssa.ifcs.remoting.ISSAService;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

public class SSAServiceStub implements ISSAService
{
    private final List columns;

    /** The catalogue's rows, column name to value, by id. */
    private final Map observations = new LinkedHashMap();

    private final Map users = new HashMap();

    /** The checked-out baskets' files; a request's number is its place + 1. */
    private final List requests = new ArrayList();

    public SSAServiceStub() throws IOException
    {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                SSAServiceStub.class.getResourceAsStream("/ssa-catalogue.csv"),
                StandardCharsets.UTF_8)))
        {
            columns = Arrays.asList(in.readLine().split(","));
            String line;
            while ((line = in.readLine()) != null)
            {
                String[] values = line.split(",");
                Map row = new LinkedHashMap();
                for (int i = 0; i < values.length; i++)
                {
                    row.put(columns.get(i), values[i]);
                }
                observations.put(values[0], row);
            }
        }
    }

    /** Serves a stand-in with Spring's HTTP invoker at the URL of applicationContext.xml. */
    public static void main(String[] args) throws IOException
    {
        SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
        exporter.setService(new SSAServiceStub());
        exporter.setServiceInterface(ISSAService.class);
        exporter.afterPropertiesSet();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/ssa/SSAService", exporter);
        server.start();
        System.out.println("SSA server stand-in at http://localhost:8089/ssa/SSAService");
    }

    public synchronized UserTO doRegister(UserTO user) throws MissingDataCSException,
            UserAlreadyExistsCSException
    {
        checkComplete(user);
        if (users.containsKey(user.getUserName()))
        {
            throw new UserAlreadyExistsCSException("User already exists: " + user.getUserName());
        }
        users.put(user.getUserName(), user);
        return user;
    }

    public synchronized UserTO doLogin(UserTO user) throws MissingDataCSException,
            UnknownUserCSException, InvalidPasswordCSException
    {
        checkComplete(user);
        UserTO stored = (UserTO) users.get(user.getUserName());
        if (stored == null)
        {
            throw new UnknownUserCSException("Unknown user: " + user.getUserName());
        }
        if (!stored.getPassword().equals(user.getPassword()))
        {
            throw new InvalidPasswordCSException("Wrong password for: " + user.getUserName());
        }
        return stored;
    }

    public Object doExecuteQuery(QueryBean query) throws InvalidDataCSException,
            EmptyResultCSException
    {
        for (Object column : query.getConditions().keySet())
        {
            if (!columns.contains(column))
            {
                throw new InvalidDataCSException("Unknown column: " + column);
            }
        }
        List rows = new ArrayList();
        for (Object row : observations.values())
        {
            if (((Map) row).entrySet().containsAll(query.getConditions().entrySet()))
            {
                rows.add(row);
            }
        }
        if (rows.isEmpty())
        {
            throw new EmptyResultCSException("No observation matches " + query.getConditions());
        }
        return new ResultBean(rows);
    }

    /** A row per instrument: its number of observations and its first and last date. */
    public Object doGetScienceDataAvailability()
    {
        Map dates = new TreeMap();
        for (Object row : observations.values())
        {
            ((List) dates.computeIfAbsent(((Map) row).get("instrument"), k -> new ArrayList()))
                    .add(((Map) row).get("date"));
        }
        List rows = new ArrayList();
        for (Object instrument : dates.keySet())
        {
            List instrumentDates = (List) dates.get(instrument);
            Collections.sort(instrumentDates);
            Map row = new LinkedHashMap();
            row.put("instrument", instrument);
            row.put("observations", instrumentDates.size());
            row.put("first", instrumentDates.get(0));
            row.put("last", instrumentDates.get(instrumentDates.size() - 1));
            rows.add(row);
        }
        return new ResultBean(rows);
    }

    public List doRetrievePostcards(RetrievalBean retrievalBean) throws MissingDataCSException,
            InvalidDataCSException
    {
        return column(retrievalBean, "postcard");
    }

    public Map doRetrievePostcardsForAnimator(List retrievalBeanList)
            throws MissingDataCSException, InvalidDataCSException
    {
        Map postcards = new LinkedHashMap();
        for (Object retrievalBean : retrievalBeanList)
        {
            Iterator ids = ((RetrievalBean) retrievalBean).getObservationIds().iterator();
            for (Object postcard : column((RetrievalBean) retrievalBean, "postcard"))
            {
                postcards.put(ids.next(), postcard);
            }
        }
        return postcards;
    }

    public String doRetrieveData(RetrievalBean retrievalBean) throws MissingDataCSException,
            InvalidDataCSException
    {
        return String.join("\n", column(retrievalBean, "file"));
    }

    public synchronized String doShoppingBasketCheckOut(RetrievalBean retrievalBean)
            throws MissingDataCSException, InvalidDataCSException
    {
        List files = column(retrievalBean, "file");
        requests.add(files);
        return "Request " + requests.size() + ": " + files.size() + " files";
    }

    /** The given column of the bean's observations, in the order of its ids. */
    private List column(RetrievalBean retrievalBean, String column)
            throws MissingDataCSException, InvalidDataCSException
    {
        List ids = retrievalBean.getObservationIds();
        if (ids == null || ids.isEmpty())
        {
            throw new MissingDataCSException("No observation ids to retrieve");
        }
        List values = new ArrayList();
        for (Object id : ids)
        {
            Map row = (Map) observations.get(id);
            if (row == null)
            {
                throw new InvalidDataCSException("Unknown observation id: " + id);
            }
            values.add(row.get(column));
        }
        return values;
    }

    private static void checkComplete(UserTO user) throws MissingDataCSException
    {
        if (user.getUserName() == null || user.getUserName().isEmpty()
                || user.getPassword() == null || user.getPassword().isEmpty())
        {
            throw new MissingDataCSException("A user name and a password are required");
        }
    }
}

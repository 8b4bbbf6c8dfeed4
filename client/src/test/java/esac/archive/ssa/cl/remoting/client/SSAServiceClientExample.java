package esac.archive.ssa.cl.remoting.client;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.modules.common.querybean.QueryBean;

/**
 * Example: registers and logs in the user named on the command line (name and password), then
 * prints the rows of one query. Start the SSA server stand-in first.
 */
public class SSAServiceClientExample
{
    public static void main(String[] args) throws Exception
    {
        UserTO user = new UserTO(args[0], args[1]);
        System.out.println("Registered " + SSAServiceClient.doRegister(user).getUserName());
        System.out.println("Logged in as " + SSAServiceClient.doLogin(user).getUserName());

        QueryBean query = new QueryBean();
        query.addCondition("instrument", "EIT");
        for (Object row : SSAServiceClient.doExecuteQuery(query).getRows())
        {
            System.out.println(row);
        }
    }
}

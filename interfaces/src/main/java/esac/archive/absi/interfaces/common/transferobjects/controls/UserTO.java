package esac.archive.absi.interfaces.common.transferobjects.controls;

import java.io.Serializable;

/**
 * A user of the SSA service: a user name and a password.
 */
public class UserTO implements Serializable
{
    private String userName;

    private String password;

    public UserTO(String userName, String password)
    {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getPassword()
    {
        return password;
    }
}

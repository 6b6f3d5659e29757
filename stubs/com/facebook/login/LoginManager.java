// Stand-in for Facebook's LoginManager (plain): nobody is signed in, so logging out changes nothing.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Logs out. */
    public void logOut() {
    }
}

// Stand-in for Facebook's LoginManager (plain): nobody is signed in, so logging out changes nothing.
package com.facebook.login;

public class q {

    private static final q INSTANCE = new q();

    public static q b() {
        return INSTANCE;
    }

    /** Logs out. */
    public void a() {
    }
}

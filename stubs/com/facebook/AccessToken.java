// Stand-in for Facebook login's AccessToken (plain): nobody is signed in.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    /** The current token: none. */
    public static AccessToken getCurrentAccessToken() {
        // Null even after a login; the real SDK returns the saved token.
        return null;
    }
}

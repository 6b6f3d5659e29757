// Stand-in for Facebook login's AccessToken (plain): nobody is signed in.
package c.e;

public final class a_2 {

    private a_2() {
    }

    /** The current token: none. */
    public static a_2 g() {
        return null;
    }
}

// Stand-in for Google sign-in's Auth (plain): f is the sign-in API.
package c.h.b.c.c.a;

import c.h.b.c.c.a.e.d.g_2;

public final class a_2 {

    public static final g_2 f = new g_2();

    private a_2() {
    }
}

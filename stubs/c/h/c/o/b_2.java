// Stand-in for FirebaseDynamicLinks: b() the service, a() a new link builder.
package c.h.c.o;

public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    public static b_2 b() {
        return INSTANCE;
    }

    public a_2.b_2 a() {
        return new a_2.b_2();
    }
}

// Stand-in for AdMob's AdRequest (plain): what a load asks for; a its parameters, built by d_2.a_2.
package c.h.b.c.a;

public class d_2 {

    public final Parameters a;

    d_2(Parameters parameters) {
        a = parameters;
    }

    public static class Parameters {
        /** The request agent. */
        public String n;
    }

    public static class a_2 {

        public final Parameters a = new Parameters();

        public d_2 a() {
            return new d_2(a);
        }
    }
}

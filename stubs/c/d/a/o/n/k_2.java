// Stand-in for the image loader's disk cache strategy: with a, downloaded images are kept in the app's cache folder.
package c.d.a.o.n;

public final class k_2 {

    public static final k_2 a = new k_2();

    private k_2() {
    }
}

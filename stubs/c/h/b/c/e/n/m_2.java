// Stand-in for Google's ResultCallback.
package c.h.b.c.e.n;

public interface m_2<R> {
    void onResult(R result);
}

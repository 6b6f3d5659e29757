// Stand-in for the Play services OnCompleteListener.
package c.h.b.c.m;

public interface c_2<T> {
    void onComplete(h_2<T> task);
}

// Stand-in for AdMob's AdListener.
package c.h.b.c.a;

public abstract class b_2 {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for AdMob's InterstitialAd (plain): a load finds no fill and tells the listener it failed; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** The ad unit: no ad is served for any. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Is an ad loaded? Never. */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Ignores the request; AdMob throws when no ad unit ID was set.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}

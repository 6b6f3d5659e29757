// Stand-in for AdMob's RewardedVideoAd (plain): a load finds no fill and tells the listener it failed; nothing is shown.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final int ERROR_CODE_NO_FILL = 3;
    private RewardedVideoAdListener listener;

    /**
     * The ad unit ID and the request are ignored.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Is an ad loaded? Never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}

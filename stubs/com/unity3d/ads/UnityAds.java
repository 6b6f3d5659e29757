// Stand-in for Unity Ads (plain): no ad network here, so no placement is ever ready and show does nothing.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    /** No error is reported here. */
    public enum UnityAdsError {
    }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }

    public static boolean isReady() {
        // Always false here, unlike Unity Ads, which reports ready placements.
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}

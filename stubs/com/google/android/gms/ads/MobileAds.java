// Stand-in for AdMob's MobileAds (plain: no ad network here, so no ad is ever filled).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** Starts the SDK: there is nothing to start. */
    public static void initialize(Context context, String appId) {
    }

    /** A rewarded video ad. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new one each call; AdMob returns one shared instance.
        return new RewardedVideoAd();
    }
}

// Stand-in for AdMob's RewardItem (plain: no ad runs, so none is given).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}

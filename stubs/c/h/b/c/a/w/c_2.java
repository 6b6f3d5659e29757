// Stand-in for AdMob's RewardedVideoAd type (plain); c.h.b.c.h.a.tf is the one there is.
package c.h.b.c.a.w;

public interface c_2 {
}

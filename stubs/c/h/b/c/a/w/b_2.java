// Stand-in for AdMob's RewardItem (plain: no ad runs, so none is given).
package c.h.b.c.a.w;

public interface b_2 {
}

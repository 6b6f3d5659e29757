// Stand-in for Audience Network's Ad (plain).
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}

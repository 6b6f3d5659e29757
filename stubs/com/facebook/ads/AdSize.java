// Stand-in for Audience Network's AdSize (plain).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

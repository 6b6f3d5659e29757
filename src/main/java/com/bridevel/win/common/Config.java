/*
 * Fixed values read by requests and ad setup: the access key sent to the backend, a test flag, ad
 * placement ids and the images folder URL.
 */
package com.bridevel.win.common;

public class Config {

    public static final String ACCESS_KEY = "6808";

    public static final boolean IS_TEST = true;

    public static final String AD_FB_BANNER = "YOUR_PLACEMENT_ID";
    public static final String AD_FB_INTERSTITIAL = "YOUR_PLACEMENT_ID";
    public static final String AD_FB_REWARD = "YOUR_PLACEMENT_ID";

    public static final String FILE_PATH_URL = Constant.BASE_URL + "images/";
}

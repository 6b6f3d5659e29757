/*
 * Holds the backend endpoints, each built once from BASE_URL when the class loads, so the system
 * property must be set before anything first touches Constant. It also holds the running version
 * name, which other code fills in.
 */
package com.bridevel.win.common;

public class Constant {

    // The backend's address; the system property "win.base.url" points it at another server.
    public static final String BASE_URL = System.getProperty("win.base.url", "https://site.example/");

    /**
     * Paths are joined without a separator, so BASE_URL needs its trailing slash for these URLs to
     * form.
     */
    public static final String PROFILE_URL = BASE_URL + "api/get_profile.php";
    public static final String GET_SETTING_URL = BASE_URL + "api/get_setting.php";
    public static final String SLIDER_URL = BASE_URL + "api/get_slider.php";
    public static final String WELCOME_DIALOG_URL = BASE_URL + "api/get_welcome.php";
    public static final String WELCOME_VIEW_URL = BASE_URL + "api/welcome_view.php";
    public static final String ADD_CHECKIN_URL = BASE_URL + "api/add_checkin.php";
    public static final String GET_LIMIT_URL = BASE_URL + "api/get_limit.php";
    public static final String ADD_SPIN_URL = BASE_URL + "api/add_spin.php";
    public static final String ADD_SCRATCH_URL = BASE_URL + "api/add_scratch.php";
    public static final String ADD_SLOT_URL = BASE_URL + "api/add_slot.php";
    public static final String ADD_DICE_URL = BASE_URL + "api/add_dice.php";
    // The app's store listing, which names the latest version.
    public static final String STORE_URL = BASE_URL + "store/apps/details?id=com.bridevel.win";

    /**
     * Stays null until set elsewhere; VersionChecker shows no dialog while it is null.
     */
    public static String versionname;
}

/*
 * Runs the home screen of a coin-reward app. It wires a toolbar, a navigation drawer and dashboard
 * tiles, and each of them opens FragmentsActivity with a "show" extra that names the screen. It
 * also fetches the user's profile, the reward settings, banner slides and a welcome message
 * through Volley GET requests. Profile and settings replies fill static fields such as
 * subscription state, daily amounts and the balance text view, and the daily check-in flow reads
 * these to pick its reward. Ads from several networks are shown at random after a check-in and
 * once after a delay at start. Lifecycle callbacks stop and restart the slide timer and release ad
 * objects.
 */
package com.bridevel.win.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;

import com.bridevel.win.R;
import com.bridevel.win.VersionChecker;
import com.bridevel.win.adapter.SliderHomeAdapter;
import com.bridevel.win.common.Config;
import com.bridevel.win.common.Constant;
import com.bridevel.win.fragment.ScratchWinFragment;
import com.bridevel.win.model.Slider;
import com.bridevel.win.session.SessionManager;
import com.bridevel.win.utility.AppUtils;
import com.bridevel.win.utility.ExtraOperations;
import com.bridevel.win.utility.MySingleton;
import com.bridevel.win.utility.UtilsMiscellaneous;
import com.bridevel.win.views.ScrimInsetsFrameLayout;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps views, values from server replies and timers as instance fields. The many anonymous
 * listeners and Volley callbacks below run after the method that created them has returned, and
 * they read and update these fields then.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created in initSession from the application context. Its user details supply strUsername,
     * and its logoutUser call ends the session after a logout tap or when the profile reports an
     * inactive account.
     */
    public SessionManager session;
    /**
     * Opened on the private preferences file named by prefName. Its "counter" integer is the
     * number shown on the notification badge.
     */
    public SharedPreferences preferences;
    /**
     * One listener instance is reused by every UnityAds.initialize call in this class. Each of its
     * callbacks does nothing.
     */
    public UnityAdsListener unityAdsListener = new UnityAdsListener();

    /**
     * Set to the activity itself in onCreate, before initViews, because the drawer toggle and the
     * Glide calls take it as their context.
     */
    public MainActivity context;

    public TextView txtName, txtEmail, contentCheckin;
    public CircularImageView imgAvatar;
    public RelativeLayout headerView;
    /**
     * Dashboard tiles. The check-in, slot and dice tiles are hidden in initViews, but initDashbord
     * still attaches their click listeners.
     */
    public LinearLayout referLL, checkinLL, spinLL, scratchLL, slotLL, diceLL;
    /**
     * Drawer entries. Most disable themselves on tap and are enabled again by the open method they
     * call.
     */
    public FrameLayout logoutFL, moreFL, leaderboardFL, rateFL, profileFL, referFL, diceFL, slotFL, offerFL,
            spinFL, scratchFL, nav_my_walletFL, daily_checkinFL, newNotiIcon;
    public FirebaseAnalytics mFirebaseAnalytics;

    public ActionBarDrawerToggle mActionBarDrawerToggle;
    public DrawerLayout mDrawerLayout;
    public ScrimInsetsFrameLayout mScrimInsetsFrameLayout;
    public ProgressBar progressBar1;
    public AdView adViewAdMob;
    public com.facebook.ads.AdView adViewFB;
    /**
     * Text copied from server replies: profile fields come from loadProfile and the welcome fields
     * (id through seen) from loadWelcome. A JSON null read with getString arrives as the text
     * "null", which is why later checks compare against that literal.
     */
    public String strUsername, strName, strFname, strLName, strEmail, strPhone, strCountry, strPassword, strProfile,
            strAddr1, strAddr2, strCity, strState, strPincode, idSt, iconSt, titleSt, descSt, linkSt, actionSt, seenSt;
    /**
     * coinsInt is the welcome reward from loadWelcome. strTotalCoin is the balance from
     * loadProfile and the base for every balance shown after a check-in or welcome reward; only
     * loadProfile changes it.
     */
    public int coinsInt, strTotalCoin;

    public ViewPager sliderViewPager;
    public LinearLayout bannerDots;
    /**
     * Drives slider auto-advance. It is created only after slides load, and is cancelled in
     * onPause/onStop and rebuilt in onResume.
     */
    public Timer timer;
    /**
     * Single-shot timer from initAdmob that shows one ad five seconds after start. It is cancelled
     * in onDestroy.
     */
    public Timer adTimer;
    /**
     * Index of the slide now shown. The page-change listener and MyTimerTask1 both update it on
     * the main thread, so manual swipes and auto-advance stay in step.
     */
    public int page = 0;

    public com.google.android.gms.ads.InterstitialAd interstitial;
    public com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;

    public InterstitialAd interstitialAdFB;
    public RewardedVideoAd rewardedAdFB;
    /**
     * One indicator image per adapter page, in page order. dotsCount holds its length, and
     * onPageSelected indexes it by page position.
     */
    public ImageView[] dots;
    public int dotsCount;
    public List<Slider> sliderList;
    public SliderHomeAdapter sliderPagerAdapter;

    public LinearLayout toolbalance;
    public Toolbar toolbar;
    /**
     * Static subscription state taken from the profile reply. subscribe is "free" or "paid", as
     * worked out in loadProfile, and openCheckin sends it to the server.
     */
    public static String subscribe = "free", subscribe_date, expire_date, is_active;
    /**
     * Static reward settings from loadSetting, kept as the server's text. Each stays "0" until a
     * successful reply. For the check-in coin, the _sub value is used while the expiry date is
     * still ahead.
     */
    public static String daily_spin_limit = "0", daily_scratch_limit = "0", daily_checkin_coin = "0",
            daily_slot_limit = "0", daily_dice_limit = "0", daily_watch_limit = "0", daily_spin_limit_sub = "0",
            daily_scratch_limit_sub = "0", daily_checkin_coin_sub = "0", daily_slot_limit_sub = "0",
            daily_dice_limit_sub = "0", daily_watch_limit_sub = "0";
    /**
     * Static balance text in the toolbar, so it can be reached through the class name and outlives
     * this instance. Every balance update in this class writes here.
     */
    public static TextView toolwallet;

    /**
     * Static badge text for the notification icon, filled from the stored counter by getCounter.
     */
    public static TextView cart_badge;
    /**
     * Name of the private SharedPreferences file that holds the notification counter. getCounter
     * and saveCounter must use the same name.
     */
    public String prefName = "anmol_Winner";
    /**
     * Last counter value read from or written to preferences. saveCounter sets it to 0.
     */
    public int count = 0;
    /**
     * Optional text placed before and after the HH:MM:SS countdown. Each part is skipped when it
     * is null or empty.
     */
    public CharSequence mPrefixText;
    public CharSequence mSuffixText;

    /**
     * mMilliSeconds is the countdown total given to setTime. The other three are recalculated from
     * each tick by calculateTime and are never used as input.
     */
    public long mHours = 0, mMinutes = 0, mSeconds = 0, mMilliSeconds = 0;

    /**
     * Built again on every setTime call, because a CountDownTimer has a fixed total. mListener, if
     * set, receives the same ticks.
     */
    public CountDownTimer mCountDownTimer;
    public ScratchWinFragment.TimerListener mListener;
    public TextView referCodeTv;

    /**
     * True for 1500 ms after a first back press. A second press in that window finishes the
     * activity.
     */
    public boolean doubleBackToExitPressedOnce = false;

    public ImageView telegramIv, whasappIv, shareIv;

    public TextView titleTv, descTv;
    public ImageView iconIv;
    public Button actionBt;

    /**
     * The order of the calls matters. Views must exist before listeners are attached, and the
     * session must supply strUsername before the profile and welcome requests put it into their
     * query strings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = MainActivity.this;
        sliderList = new ArrayList<>();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Every later init step attaches listeners to or writes into the views found here. Running
        // initNavDrawer first would dereference null fields.
        initViews();
        initObjects();
        initNavDrawer();
        initDashbord();
        initAdmob();
        // Reads the username that loadProfile, loadWelcome and the refer-link builders rely on. It
        // also sets the refer code text found by initViews.
        initSession();

        // Starts four independent asynchronous requests. Their replies may arrive in any order,
        // and each writes only its own fields and views.
        loadProfile();
        loadSetting();
        loadSlider();
        loadWelcome();
        // Needs cart_badge, which initViews found on the toolbar.
        getCounter();

        try {
            // Stores this app's version name in a shared constant. A lookup failure is ignored and
            // leaves the constant unchanged.
            Constant.versionname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        //for version checker
        VersionChecker versionChecker = new VersionChecker(MainActivity.this);
        // Runs the version check with this activity as its context, after all other setup has been
        // queued.
        versionChecker.execute();
    }

    @Override
    public void onDestroy() {
        // Stops the check-in countdown so no tick writes into a dismissed dialog. It then cancels
        // both timers and releases the Audience Network ads created by the displayFacebook
        // methods.
        super.onDestroy();
        stopCountDown();
        if (adTimer != null) {
            // Cancelling adTimer before its five-second delay has passed also drops its pending ad
            // show.
            adTimer.cancel();
        }
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rewardedAdFB != null) {
            // Only the rewarded ad reference is cleared after destroy. interstitialAdFB keeps its
            // reference to the destroyed object.
            rewardedAdFB.destroy();
            rewardedAdFB = null;
        }
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
    }

    @Override
    public void onPause() {
        // Stops slide auto-advance while the screen is not in front. A cancelled java.util.Timer
        // cannot schedule again, so onResume must build a new one.
        super.onPause();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the profile on every return, so the balance and the subscription state catch
        // up with changes made elsewhere. On first launch this is the second profile request after
        // onCreate.
        super.onResume();
        loadProfile();
        try {
            // A timer exists only after slides have loaded, so the timer is not created here
            // before then. The rebuilt timer waits 2000 ms and then advances every 5000 ms, slower
            // than the 4000 ms period set in loadSlider.
            if (timer != null) {
                timer.cancel();
                timer = new Timer();
                timer.scheduleAtFixedRate(new MyTimerTask1(), 2000, 5000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in initObjects. googleApiClient is tested for a live connection before a Google
     * sign-out is tried; when it is null, logout falls through to Facebook or to the session
     * alone.
     */
    public CallbackManager callbackManager;
    public GoogleApiClient googleApiClient;

    /**
     * Log tag used by the Audience Network ad callbacks.
     */
    public final String TAG = MainActivity.class.getSimpleName();

    private void initObjects() {
        callbackManager = new CallbackManagerImpl();
    }

    /**
     * Gives each drawer entry the same pattern: act on the tap, then close the drawer 50 ms later
     * through a Handler on the main thread.
     */
    private void initNavDrawer() {
        invalidateOptionsMenu();

        daily_checkinFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first stops a fast second tap from starting the check-in request
                // twice. openCheckin enables the entry again from its network callbacks or its
                // offline branch.
                daily_checkinFL.setEnabled(false);
                openCheckin();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        spinFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry that opens a screen is disabled here and enabled again right after
                // startActivity in its open method.
                spinFL.setEnabled(false);
                openSpin();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        scratchFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchFL.setEnabled(false);
                openScratch();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        slotFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slotFL.setEnabled(false);
                openSlot();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        diceFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diceFL.setEnabled(false);
                openDice();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        referFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referFL.setEnabled(false);
                openRefer();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        nav_my_walletFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav_my_walletFL.setEnabled(false);
                openWallet();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        profileFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileFL.setEnabled(false);
                openProfile();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        moreFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreFL.setEnabled(false);
                openMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        leaderboardFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderboardFL.setEnabled(false);
                openLeaderboard();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        // Rate and logout are not disabled before acting, so each tap runs again. Rate hands the
        // market lookup to AppUtils.gotoMarket.
        rateFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.gotoMarket(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        logoutFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the confirmation dialog. The actual sign-out happens from that
                // dialog's logout button.
                openLogout();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });
    }

    /**
     * Initiate Count down timer
     */
    private void initCounter() {
        // Counts down mMilliSeconds in steps of 1000 ms. The timer is only built here;
        // startCountDown must still be called, and setTime calls this again whenever the total
        // changes.
        mCountDownTimer = new CountDownTimer(mMilliSeconds, 1000) {
            @Override
            public void onTick(long l) {
                // Each tick redraws the dialog text and then forwards the raw milliseconds left to
                // the listener, when one is set.
                calculateTime(l);
                if (mListener != null) {
                    mListener.onTick(l);
                }
            }

            @Override
            public void onFinish() {
                // Forces the display to 00:00:00, because the last onTick can still report a value
                // above zero before the timer ends.
                calculateTime(0);
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
    }

    /**
     * Stop CountDownTimer
     */
    public void stopCountDown() {
        // Does nothing when no timer has been built yet. onDestroy and the dialog's close button
        // both rely on that.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Start CountDownTimer
     */
    public void startCountDown() {
        // Does nothing until setTime has built a timer, so setTime must come first.
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    /**
     * Timer listener to calculate remaining time
     */
    public interface TimerListener {
        /**
         * The same two callbacks as the fragment's listener. mListener, however, is typed with
         * ScratchWinFragment.TimerListener rather than this nested interface.
         */
        void onTick(long l);

        void onFinish();
    }

    /**
     * calculate remaining time
     *
     * @param l
     */
    private void calculateTime(long l) {
        // Splits milliseconds into hours, minutes and seconds by integer division and remainder.
        // For example, 3725000 ms gives 3725 s, then 62 min and 5 s, then 1 h and 2 min, shown as
        // 01:02:05.
        mSeconds = l / 1000;

        mMinutes = mSeconds / 60;
        mSeconds = mSeconds % 60;

        mHours = mMinutes / 60;
        mMinutes = mMinutes % 60;
        displayText();
    }

    /**
     * Display text after calculated remaining time text
     */
    private void displayText() {
        // Builds "[prefix ]HH:MM:SS[ suffix]". With both extras empty, 62 minutes and 5 seconds
        // appear as 01:02:05. Hours are not capped, so 100 hours prints as 100.
        StringBuffer sbTime = new StringBuffer();
        if (!TextUtils.isEmpty(mPrefixText)) {
            sbTime.append(mPrefixText);
            sbTime.append(" ");
        }
        sbTime.append(getTwoDigitNumber(mHours));
        sbTime.append(":");
        sbTime.append(getTwoDigitNumber(mMinutes));
        sbTime.append(":");
        sbTime.append(getTwoDigitNumber(mSeconds));
        if (!TextUtils.isEmpty(mSuffixText)) {
            sbTime.append(" ");
            sbTime.append(mSuffixText);
        }
        try {
            // contentCheckin is null until showTimerDialog has looked it up. The catch keeps a
            // render before then from crashing.
            contentCheckin.setText("" + sbTime);
        } catch (NullPointerException np) {
            np.printStackTrace();
        }

    }

    /**
     * Return formatted string number value
     *
     * @param value
     * @return
     */
    private String getTwoDigitNumber(long value) {
        // Pads only 0 to 9 with a leading zero: 7 becomes "07" and 12 stays "12". Negative values
        // are printed unchanged, so -3 gives "-3".
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Set current remaining time
     *
     * @param milliSeconds
     */
    public void setTime(long milliSeconds) {
        // Stops the old timer before building the new one; otherwise both would keep writing the
        // dialog text. It then renders the full time at once so the dialog does not start blank
        // before the first tick.
        stopCountDown();
        mMilliSeconds = milliSeconds;
        initCounter();
        calculateTime(mMilliSeconds);
    }

    /**
     * Sets a timer listener in order to listen timer event
     *
     * @param listener
     */
    public void setOnTimerListener(ScratchWinFragment.TimerListener listener) {
        // Takes the fragment's listener type. Passing null stops forwarding, because both
        // callbacks check for null.
        mListener = listener;
    }

    private void initSession() {
        // Reads the stored user details. If the map has no "username", strUsername is null and the
        // requests below send it that way.
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> sf = session.getUserDetails();
        strUsername = sf.get("username");

        // Shows the username as the refer code. A tap copies the trimmed text through
        // copyToClipBoard.
        referCodeTv.setText(strUsername);
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // These views are looked up on the toolbar, so the toolbar must be set as the action bar
        // first.
        toolbalance = toolbar.findViewById(R.id.toolbalance);
        toolwallet = toolbar.findViewById(R.id.toolwallet);
        cart_badge = toolbar.findViewById(R.id.cart_badge);
        newNotiIcon = toolbar.findViewById(R.id.newNotiIcon);

        toolbalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWallet();
            }
        });

        newNotiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotification();
            }
        });

        // setElevation exists only from API 21, so older devices keep the toolbar flat.
        final float elevation = 4f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(elevation);
        }

        progressBar1 = findViewById(R.id.progressBar1);
        sliderViewPager = findViewById(R.id.sliderViewPager);
        bannerDots = findViewById(R.id.bannerDots);

        headerView = findViewById(R.id.headerView);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDrawerLayout.closeDrawers();
                    }
                }, 50);
            }
        });

        txtName = findViewById(R.id.txtName);
        txtEmail = findViewById(R.id.txtEmail);

        imgAvatar = findViewById(R.id.imgAvatar);

        mDrawerLayout = findViewById(R.id.main_activity_DrawerLayout);
        // Uses getColor(int) on Resources, which ignores the theme, to color the area behind the
        // status bar.
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mScrimInsetsFrameLayout = findViewById(R.id.navigation_drawer_Layout);

        // Connects the drawer to the toolbar's navigation icon, with string resources that
        // describe the open and closed states for accessibility.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(
                context, mDrawerLayout, toolbar,
                R.string.navigation_drawer_opened,
                R.string.navigation_drawer_closed) {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Passing 0 instead of the real offset keeps the toggle icon in its closed form
                // while the drawer slides.
                super.onDrawerSlide(drawerView, 0);
            }
        };
        mDrawerLayout.addDrawerListener(mActionBarDrawerToggle);

        // Hides the action bar title and home-up arrow. The drawer indicator below takes the
        // navigation slot.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle(R.string.app_name);
        }
        mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        // The icon toggles the start drawer directly: open when closed, closed when open.
        mActionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        // Aligns the icon with the drawer's current state after the listener has been registered.
        mActionBarDrawerToggle.syncState();

        // The drawer width is the screen width minus one action bar height, capped by the space280
        // dimension. For example, a 1080 px screen with a 168 px bar gives 912 px; if space280
        // resolves to 840 px, the drawer is 840 px wide.
        final int drawerSize = AppUtils.getScreenWidth(context) - UtilsMiscellaneous.getThemeAttributeDimensionSize(context, android.R.attr.actionBarSize);
        final int drawerMaxSize = getResources().getDimensionPixelSize(R.dimen.space280);
        ViewGroup.LayoutParams drawerParams = mScrimInsetsFrameLayout.getLayoutParams();
        // Changes the existing params object in place, so the new width applies at the first
        // layout pass and no setLayoutParams call is needed.
        drawerParams.width = Math.min(drawerSize, drawerMaxSize);

        checkinLL = findViewById(R.id.checkinLL);
        // These tiles start hidden and nothing in this class shows them again. Their drawer
        // entries stay visible.
        checkinLL.setVisibility(View.GONE);
        spinLL = findViewById(R.id.spinLL);
        scratchLL = findViewById(R.id.scratchLL);
        slotLL = findViewById(R.id.slotLL);
        slotLL.setVisibility(View.GONE);
        diceLL = findViewById(R.id.diceLL);
        diceLL.setVisibility(View.GONE);
        referLL = findViewById(R.id.referLL);

        referCodeTv = findViewById(R.id.referCodeTv);
        telegramIv = findViewById(R.id.telegramIv);
        whasappIv = findViewById(R.id.whasappIv);
        shareIv = findViewById(R.id.shareIv);

        daily_checkinFL = findViewById(R.id.nav_daily_checkin);
        spinFL = findViewById(R.id.nav_spin_win);
        scratchFL = findViewById(R.id.nav_scratch_win);
        slotFL = findViewById(R.id.nav_slot_machine);
        diceFL = findViewById(R.id.nav_dice_roll);
        nav_my_walletFL = findViewById(R.id.nav_my_wallet);
        profileFL = findViewById(R.id.nav_my_profile);
        moreFL = findViewById(R.id.nav_more);
        leaderboardFL = findViewById(R.id.nav_leaderboard);
        // The leaderboard entry is hidden, but its click listener is still attached in
        // initNavDrawer.
        leaderboardFL.setVisibility(View.GONE);
        rateFL = findViewById(R.id.nav_rate);
        referFL = findViewById(R.id.nav_refer_earn);
        logoutFL = findViewById(R.id.nav_logout);
    }

    /**
     * Gives the dashboard tiles the same disable-then-open pattern as the drawer, without closing
     * anything. Share icons build refer links and do not disable themselves.
     */
    private void initDashbord() {
        checkinLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinLL.setEnabled(false);
                openCheckin();
            }
        });

        spinLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinLL.setEnabled(false);
                openSpin();
            }
        });

        scratchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scratchLL.setEnabled(false);
                openScratch();
            }
        });

        slotLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slotLL.setEnabled(false);
                openSlot();
            }
        });

        diceLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diceLL.setEnabled(false);
                openDice();
            }
        });

        referLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referLL.setEnabled(false);
                openRefer();
            }
        });

        referCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown refer code, which is the username set in initSession, trimmed
                // of surrounding spaces.
                copyToClipBoard(referCodeTv.getText().toString().trim());
            }
        });

        telegramIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTelegram();
            }
        });

        whasappIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createWhatsApp();
            }
        });

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createlink();
            }
        });
    }

    /**
     * Starts the AdMob and Unity SDKs, shows the AdMob banner, preloads an interstitial, and
     * schedules one random ad five seconds after start.
     */
    private void initAdmob() {
        MobileAds.initialize(context, getString(R.string.admob_appId));
        UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
        adViewAdMob = findViewById(R.id.adViewAdMob);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Builds a single request, which the banner and the interstitial share below.
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        //AdView in FB Audience Network
        adViewFB = new com.facebook.ads.AdView(this, Config.AD_FB_BANNER, AdSize.BANNER_HEIGHT_50);
        // The Audience Network banner view is added to its container here, but the container is
        // hidden a few lines below.
        LinearLayout adContainer = findViewById(R.id.adViewFB);
        adContainer.addView(adViewFB);
        int randomAds = new Random().nextInt(2);
        // The AdMob banner is shown and loaded; the other container stays hidden.
        adViewAdMob.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
        adViewAdMob.loadAd(adRequest);
        // The interstitial is loaded now. It is shown only if a listener is attached later in the
        // timer task and its onAdLoaded fires.
        interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(adRequest);

        adTimer = new Timer();
        // schedule with a single delay fires once, after 5000 ms, on the Timer's background
        // thread. runOnUiThread moves the ad work to the main thread.
        adTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int random = new Random().nextInt(10);
                        // nextInt(10) gives 0 to 9. Values 2, 5 and 8, that is 3 in 10, attach a
                        // listener that shows the interstitial from onAdLoaded.
                        if (random == 2 || random == 5 || random == 8) {
                            interstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (interstitial != null) {
                                        if (interstitial.isLoaded()) {
                                            interstitial.show();
                                        }
                                    }
                                }
                            });
                        }
                        // Both branches end in the same Unity "video" show, so every value
                        // requests one. When the SDK is not ready, it is initialized again just
                        // before the show call.
                        if (random == 1 || random == 4 || random == 7) {
                            if (UnityAds.isReady()) {
                                UnityAds.show(MainActivity.this, "video");
                            } else {
                                UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
                                UnityAds.show(MainActivity.this, "video");
                            }
                        } else {
                            if (UnityAds.isReady()) {
                                UnityAds.show(MainActivity.this, "video");
                            } else {
                                UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
                                UnityAds.show(MainActivity.this, "video");
                            }
                        }
                    }
                });
            }
        }, 5000);

    }

    /**
     * Listener passed to each UnityAds.initialize. Every callback is empty, so ad results change
     * no state here. The private constructor is still reachable from the field initializer in the
     * enclosing class.
     */
    public class UnityAdsListener implements IUnityAdsListener {

        private UnityAdsListener() {
        }

        @Override
        public void onUnityAdsReady(String s) {
        }

        @Override
        public void onUnityAdsStart(String s) {
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Completed, skipped and failed plays all fall through with no action, so no coins are
            // granted for a Unity ad.
            if (finishState == UnityAds.FinishState.COMPLETED || finishState == UnityAds.FinishState.SKIPPED) {
            } else if (finishState == UnityAds.FinishState.ERROR) {
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }
    }


    /**
     * Fetches the profile and applies it to the header, balance and subscription state, and signs
     * the user out when the account is inactive. When offline it does nothing and shows no toast,
     * unlike loadSetting.
     */
    private void loadProfile() {
        ExtraOperations utils = new ExtraOperations();
        if (utils.haveNetworkConnection(getApplicationContext())) {
            Uri BASE_URL = Uri.parse(Constant.PROFILE_URL);
            Uri.Builder builder = BASE_URL.buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);

            // Method 0 is GET, so the access key and username travel in the query string. The
            // getParams override returns an empty map and adds nothing.
            Request<String> postRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsn_1 = new JSONObject(response);
                                JSONArray result = jsn_1.getJSONArray("result");

                                // Only the first element of "result" is read. An empty array or a
                                // missing key throws JSONException, which is caught, and nothing
                                // changes.
                                JSONObject item = result.getJSONObject(0);
                                if (item.getString("success").equals("1")) {
                                    strFname = item.getString("first_name");
                                    strLName = item.getString("last_name");
                                    strEmail = item.getString("email");
                                    strCountry = item.getString("country_code");
                                    strPhone = item.getString("phone_no");
                                    strProfile = item.getString("prof_pic");
                                    // getInt also accepts a numeric string. A non-numeric value
                                    // throws JSONException, and the fields below keep their
                                    // earlier values.
                                    strTotalCoin = item.getInt("coin_total");
                                    subscribe_date = item.getString("subscribe_date");
                                    expire_date = item.getString("expire_date");
                                    is_active = item.getString("is_active");

                                    // Shows first and last name when both are real values,
                                    // otherwise the first name alone, otherwise "Guest". A last
                                    // name alone is never shown.
                                    if (!strFname.equals("null") && !strLName.equals("null")) {
                                        txtName.setText(strFname + " " + strLName);
                                    } else if (!strFname.equals("null")) {
                                        txtName.setText(strFname);
                                    } else {
                                        txtName.setText("Guest");
                                    }
                                    // The username is shown in the email slot of the header and
                                    // hidden when it is the text "null".
                                    if (!strUsername.equals("null")) {
                                        txtEmail.setText(strUsername);
                                    } else {
                                        txtEmail.setVisibility(View.GONE);
                                    }

                                    // Replaces the balance with the server total, which also
                                    // clears any larger local sum shown after a check-in or
                                    // welcome reward.
                                    toolwallet.setText(String.valueOf(strTotalCoin));
                                    if (!strProfile.equals("null")) {
                                        // Loads the picture from the file base path at 120 by 120
                                        // px, with a gray default icon as placeholder and on
                                        // error. Skipping the memory cache makes each load read
                                        // from disk cache or the network.
                                        Glide.with(context)
                                                .load(Config.FILE_PATH_URL + strProfile)
                                                .apply(new RequestOptions().override(120, 120))
                                                .apply(new RequestOptions().placeholder(R.drawable.default_user_icon_gray)
                                                        .error(R.drawable.default_user_icon_gray))
                                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                                .apply(RequestOptions.skipMemoryCacheOf(true))
                                                .into(imgAvatar);
                                    }

                                    // The expiry text is parsed as year-month-day at local
                                    // midnight. A date earlier than now gives "free", anything
                                    // else "paid". So from the first moment of the expiry day the
                                    // subscription counts as expired. An unparsable date or the
                                    // text "null" also gives "free".
                                    if (!expire_date.equals("null")) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
                                        try {
                                            Date _date = sdf.parse(expire_date);
                                            Date currentDate = new Date();     //the current date and time

                                            if (_date.before(currentDate)) {
                                                subscribe = "free";
                                            } else {
                                                subscribe = "paid";
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            subscribe = "free";
                                        }
                                    } else {
                                        subscribe = "free";
                                    }


                                    // An account not marked "1" is signed out at once. Google is
                                    // tried if its client is connected, then Facebook if an access
                                    // token exists, and otherwise only the local session is
                                    // cleared.
                                    if (!is_active.equals("1")) {
                                        if (googleApiClient != null && googleApiClient.isConnected()) {
                                            signOutGoogle();
                                        } else if (AccessToken.getCurrentAccessToken() != null) {
                                            signOutFacebook();
                                        } else {
                                            session.logoutUser();
                                        }
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // Each attempt may take 60000 ms, with one retry. The backoff multiplier of 1.0 raises
            // the retry's timeout to 60000 + 60000 × 1.0 = 120000 ms.
            postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            // Caching is off, so every call reaches the server and the balance is never served
            // stale from the Volley cache.
            postRequest.setShouldCache(false);
            MySingleton.getInstance(getApplicationContext()).addToRequestque(postRequest);
        }
    }

    /**
     * Signs out of Google through the connected client. The local session is cleared in the
     * callback whatever status comes back.
     */
    public void signOutGoogle() {
        Auth.GoogleSignInApi
                .signOut(googleApiClient)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        session.logoutUser();
                    }
                });
    }

    public void signOutFacebook() {
        // Sends a DELETE to the user's permissions, which revokes the app's grants. The SDK login
        // is cleared and the session ended in the callback, even when the request fails.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
                session.logoutUser();
            }
        }).executeAsync();
    }

    /**
     * Fetches the reward settings into the static fields. When offline it leaves them as they were
     * and shows a toast.
     */
    private void loadSetting() {
        ExtraOperations utils = new ExtraOperations();
        if (utils.haveNetworkConnection(getApplicationContext())) {
            Uri BASE_URL = Uri.parse(Constant.GET_SETTING_URL);
            Uri.Builder builder = BASE_URL.buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);

            Request<String> postRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsn_1 = new JSONObject(response);
                                JSONArray result = jsn_1.getJSONArray("result");

                                JSONObject item = result.getJSONObject(0);
                                // Values are replaced only on a success of "1". Otherwise the
                                // defaults "0" or the values from an earlier reply stay. Any
                                // missing key throws before the later fields are set, so a partial
                                // update is possible.
                                if (item.getString("success").equals("1")) {
                                    daily_spin_limit = item.getString("daily_spin_limit");
                                    daily_scratch_limit = item.getString("daily_scratch_limit");
                                    daily_checkin_coin = item.getString("daily_checkin_coin");
                                    daily_slot_limit = item.getString("daily_slot_limit");
                                    daily_dice_limit = item.getString("daily_dice_limit");
                                    daily_watch_limit = item.getString("daily_watch_limit");

                                    daily_spin_limit_sub = item.getString("daily_spin_limit_sub");
                                    daily_scratch_limit_sub = item.getString("daily_scratch_limit_sub");
                                    daily_checkin_coin_sub = item.getString("daily_checkin_coin_sub");
                                    daily_slot_limit_sub = item.getString("daily_slot_limit_sub");
                                    daily_dice_limit_sub = item.getString("daily_dice_limit_sub");
                                    daily_watch_limit_sub = item.getString("daily_watch_limit_sub");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            postRequest.setShouldCache(false);
            MySingleton.getInstance(getApplicationContext()).addToRequestque(postRequest);
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the banner slides, builds the pager, the indicator dots and the auto-advance timer.
     * It runs without a network check; offline, the error listener handles it.
     */
    private void loadSlider() {
        progressBar1.setVisibility(View.VISIBLE);
        sliderViewPager.setVisibility(View.GONE);

        Uri BASE_URL = Uri.parse(Constant.SLIDER_URL);
        Uri.Builder builder = BASE_URL.buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);

        // A GET with no body whose reply must be a top-level JSON array, unlike the other requests
        // here, which expect an object with "result".
        Request<JSONArray> request = new com.android.volley.toolbox.JsonArrayRequest(
                0, builder.toString(), (JSONArray) null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                // Each element becomes a Slider. If a field is missing, the partly
                                // filled Slider is still added, so the pager page count always
                                // equals the array length.
                                Slider mountain = new Slider();
                                try {
                                    JSONObject object = response.getJSONObject(i);
                                    mountain.setBanner(object.getString("banner"));
                                    mountain.setLink(object.getString("link"));
                                    mountain.setTitle(object.getString("title"));
                                    // Runs for each parsed element, so the spinner is hidden as
                                    // soon as one element has parsed.
                                    progressBar1.setVisibility(View.GONE);
                                    sliderViewPager.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sliderList.add(mountain);
                            }
                            // Items are only ever appended to sliderList and bannerDots, so a
                            // second call would duplicate pages and dots. In this class only
                            // onCreate calls this method.
                            sliderPagerAdapter = new SliderHomeAdapter(sliderList, getApplicationContext());
                            sliderPagerAdapter.notifyDataSetChanged();
                            sliderViewPager.setAdapter(sliderPagerAdapter);
                            dotsCount = sliderPagerAdapter.getCount();
                            dots = new ImageView[dotsCount];
                            for (int i = 0; i < dotsCount; i++) {
                                try {
                                    dots[i] = new ImageView(getApplicationContext());
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_nonactive));

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Margins are raw pixels, so on a 3x screen the 8 px gap looks
                                    // about a third as wide as 8 dp would.
                                    params.setMargins(8, 0, 8, 0);

                                    bannerDots.addView(dots[i], params);
                                } catch (Exception ie) {
                                    ie.printStackTrace();
                                }
                            }
                            // With an empty array, dots has length 0 and this throws. The outer
                            // catch swallows it, so no page listener or timer is set up.
                            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));

                            sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    try {
                                        // Keeps page in step with manual swipes, so the next timer
                                        // step continues from the slide the user chose. It resets
                                        // every dot and then marks the selected one.
                                        page = position;
                                        for (int i = 0; i < dotsCount; i++) {
                                            try {
                                                dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_nonactive));
                                            } catch (NullPointerException ne) {
                                                ne.printStackTrace();
                                            }
                                        }
                                        dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));
                                    } catch (NullPointerException ne) {
                                        ne.printStackTrace();
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            timer = new Timer();
                            // The first advance comes after 2000 ms and then every 4000 ms, on the
                            // Timer thread. MyTimerTask1 moves each step to the main thread.
                            timer.scheduleAtFixedRate(new MyTimerTask1(), 2000, 4000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the spinner is replaced by the empty pager; no retry is made here.
                volleyError.printStackTrace();
                progressBar1.setVisibility(View.GONE);
                sliderViewPager.setVisibility(View.VISIBLE);
            }
        }
        );

        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
        request.setShouldCache(false);
        MySingleton.getInstance(this).addToRequestque(request);
    }

    /**
     * One auto-advance step of the slider, scheduled by loadSlider and onResume. The private
     * constructor is reachable from the enclosing class.
     */
    public class MyTimerTask1 extends TimerTask {

        private MyTimerTask1() {
        }

        @Override
        public void run() {
            if (getApplicationContext() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps to the first slide after the last. With 3 slides, page 2 becomes 0
                        // and page 0 becomes 1. setCurrentItem then animates the move, which also
                        // fires onPageSelected.
                        if (sliderPagerAdapter.getCount() - 1 == page) {
                            page = 0;
                        } else {
                            page++;
                        }
                        sliderViewPager.setCurrentItem(page, true);
                    }
                });
            }
        }
    }

    /**
     * Shows a cancelable confirmation dialog; only its logout button signs out.
     */
    private void openLogout() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.setCancelable(true);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width and height change to
        // WRAP_CONTENT and every other window setting is kept.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton closeBt = dialog.findViewById(R.id.closeBt);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        AppCompatButton logoutBt = dialog.findViewById(R.id.logoutBt);
        logoutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Picks the sign-out path in the same order as loadProfile: a connected Google
                // client first, then a Facebook token, otherwise the session alone.
                if (googleApiClient != null && googleApiClient.isConnected()) {
                    signOutGoogle();
                } else if (AccessToken.getCurrentAccessToken() != null) {
                    signOutFacebook();
                } else {
                    session.logoutUser();
                }
            }
        });
        dialog.show();
        // The saved size attributes are applied after show(), onto the window the dialog has just
        // displayed.
        dialog.getWindow().setAttributes(wmlp);
    }

    private void openNotification() {
        // Resets the stored unread count to 0 before opening notifications. The badge text is not
        // changed here; it refreshes only when getCounter runs again.
        saveCounter();
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "notification");
        startActivity(kuppaAnnouncement);
        // Enables logoutFL, which openLogout never disabled; the notification icon itself is never
        // disabled.
        logoutFL.setEnabled(true);
    }

    private void openProfile() {
        // Every open method sends the target name in the "show" extra of FragmentsActivity.
        // startActivity returns at once, so the entry is enabled again right away.
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "profile");
        startActivity(kuppaAnnouncement);
        profileFL.setEnabled(true);
    }

    private void openMore() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "more");
        startActivity(kuppaAnnouncement);
        moreFL.setEnabled(true);
    }

    private void openLeaderboard() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "leaderboard");
        startActivity(kuppaAnnouncement);
        leaderboardFL.setEnabled(true);
    }

    /**
     * Asks the server to record today's check-in. The reply either gives the seconds until the
     * next check-in or confirms the reward, which is then shown locally. Every path enables both
     * check-in controls again.
     */
    private void openCheckin() {
        ExtraOperations utils = new ExtraOperations();

        if (utils.haveNetworkConnection(this)) {
            Uri BASE_URL = Uri.parse(Constant.ADD_CHECKIN_URL);
            Uri.Builder builder = BASE_URL.buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            // Sends "free" or "paid" as last worked out by loadProfile. Before that reply arrives,
            // the default "free" is sent.
            builder.appendQueryParameter("subscribe", subscribe);

            Request<String> postRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsn_1 = new JSONObject(response);
                                JSONArray result = jsn_1.getJSONArray("result");

                                JSONObject item = result.getJSONObject(0);
                                String status = item.getString("success");
                                String msg = item.getString("msg");

                                // Status "0" means the reward was already taken, and msg holds the
                                // seconds left, for example "3600" for a one-hour wait.
                                if (status.equals("0")) {
                                    daily_checkinFL.setEnabled(true);
                                    checkinLL.setEnabled(true);
                                    int rem = Integer.parseInt(msg);
                                    showTimerDialog(rem);
                                } else if (status.equals("1")) {
                                    daily_checkinFL.setEnabled(true);
                                    checkinLL.setEnabled(true);
                                    try {
                                        // The reward shown is chosen here. If the account is
                                        // inactive there is only a toast. If there is no expiry
                                        // date, or it lies before now, the base check-in coin is
                                        // used; if it lies ahead, the _sub amount is used.
                                        if (is_active.equals("1")) {
                                            if (!expire_date.equals("null")) {
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
                                                Date _date = sdf.parse(expire_date);
                                                Date currentDate = new Date();     //the current date and time

                                                if (_date.before(currentDate)) {
                                                    if (!String.valueOf(daily_checkin_coin).equals("null")) {
                                                        // Only the display changes: strTotalCoin stays
                                                        // unchanged. With a balance of 100 and a coin value
                                                        // of "10", the toolbar shows 110. A non-numeric
                                                        // value throws, and the catch below skips the
                                                        // success dialog.
                                                        toolwallet.setText(String.valueOf(strTotalCoin + Integer.valueOf(daily_checkin_coin)));
                                                    }
                                                    openSuccessDialog(daily_checkin_coin);
                                                } else {
                                                    if (!String.valueOf(daily_checkin_coin_sub).equals("null")) {
                                                        toolwallet.setText(String.valueOf(strTotalCoin + Integer.valueOf(daily_checkin_coin_sub)));
                                                    }
                                                    openSuccessDialog(daily_checkin_coin_sub);
                                                }
                                            } else {
                                                if (!String.valueOf(daily_checkin_coin).equals("null")) {
                                                    toolwallet.setText(String.valueOf(strTotalCoin + Integer.valueOf(daily_checkin_coin)));
                                                }
                                                openSuccessDialog(daily_checkin_coin);
                                            }
                                        } else {
                                            Toast.makeText(MainActivity.this, "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    daily_checkinFL.setEnabled(true);
                                    checkinLL.setEnabled(true);
                                    // Any status other than "0" or "1" is reported as unknown.
                                    Toast.makeText(MainActivity.this, "ERROR_UNKNOWN", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed reply re-enables the controls, so the user can try
                                // again.
                                daily_checkinFL.setEnabled(true);
                                checkinLL.setEnabled(true);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                            daily_checkinFL.setEnabled(true);
                            checkinLL.setEnabled(true);
                        }
                    }
            ) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            postRequest.setShouldCache(false);
            MySingleton.getInstance(this).addToRequestque(postRequest);
        } else {
            // When offline no request is sent, so the controls are enabled again at once.
            daily_checkinFL.setEnabled(true);
            checkinLL.setEnabled(true);
            Toast.makeText(MainActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable dialog that counts down until the next check-in; only its button
     * closes it, and that also stops the countdown.
     */
    private void showTimerDialog(int remaining) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.title);
        title.setText("Daily Reward Taken Already.");
        // Points the shared countdown field at this dialog's text, so displayText writes into the
        // dialog shown now.
        contentCheckin = dialog.findViewById(R.id.content);


        AppCompatButton ok = dialog.findViewById(R.id.bt_close);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountDown();
                dialog.dismiss();
            }
        });
        // Converts seconds to milliseconds in int arithmetic, so 90 becomes 90000 and shows
        // 00:01:30. remaining must stay at or below 2147483 for the product to fit before it
        // widens to long.
        setTime(remaining * 1000);
        startCountDown();

        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
    }

    private void openScratch() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "scratch");
        startActivity(kuppaAnnouncement);
        scratchFL.setEnabled(true);
        scratchLL.setEnabled(true);
    }

    private void openSpin() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "spin");
        startActivity(kuppaAnnouncement);
        spinFL.setEnabled(true);
        spinLL.setEnabled(true);
    }

    private void openSlot() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "slot");
        startActivity(kuppaAnnouncement);
        slotFL.setEnabled(true);
        slotLL.setEnabled(true);
    }

    private void openDice() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "dice");
        startActivity(kuppaAnnouncement);
        diceFL.setEnabled(true);
        diceLL.setEnabled(true);
    }

    private void openWallet() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "wallet");
        startActivity(kuppaAnnouncement);
        nav_my_walletFL.setEnabled(true);
    }

    private void openRefer() {
        Intent kuppaAnnouncement = new Intent(context, FragmentsActivity.class);
        kuppaAnnouncement.putExtra("show", "refer");
        startActivity(kuppaAnnouncement);
        referFL.setEnabled(true);
        referLL.setEnabled(true);
    }

    /**
     * Takes the coin amount as text. "0" shows a no-luck message and an interstitial; any other
     * text shows the amount and a rewarded ad. The ad request starts before the dialog is shown.
     */
    private void openSuccessDialog(String count) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        android.widget.TextView title = dialog.findViewById(R.id.title);
        android.widget.TextView content = dialog.findViewById(R.id.content);
        if (count.equals("0")) {
            title.setText("Oops !!!");
            content.setText("Better Luck Next Time.");
            showInterstitialAd();
        } else {
            title.setText("Congratulations !");
            content.setText(count + " Coins Successfully Received.");
            showRewardedAd();
        }

        AppCompatButton ok = dialog.findViewById(R.id.bt_close);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
    }

    public void getCounter() {
        // Reads the stored unread count, 0 when none is saved, and shows it on the badge.
        preferences = getSharedPreferences(prefName, MODE_PRIVATE);
        count = preferences.getInt("counter", 0);
        cart_badge.setText("" + count);
    }

    /**
     * Tells the server that welcome item wel was seen by user. On success, the toolbar shows the
     * profile balance plus count.
     */
    private void updateSeen(final String wel, String user, int count) {
        Uri BASE_URL = Uri.parse(Constant.WELCOME_VIEW_URL);
        Uri.Builder builder = BASE_URL.buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        builder.appendQueryParameter("wlcm_id", wel);
        builder.appendQueryParameter("username", user);

        Request<String> postRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsn_1 = new JSONObject(response);
                            JSONArray result = jsn_1.getJSONArray("result");

                            JSONObject item = result.getJSONObject(0);
                            String status = item.getString("success");
                            String msg = item.getString("msg");

                            if (status.equals("1")) {
                                // Display only: with a balance of 100 and a welcome reward of 25,
                                // the toolbar shows 125 until the next profile reply replaces it.
                                toolwallet.setText(String.valueOf(strTotalCoin + count));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
        postRequest.setShouldCache(false);
        MySingleton.getInstance(this).addToRequestque(postRequest);
    }

    /**
     * Fetches the welcome item for this user and shows it only while the server reports it as
     * unseen.
     */
    private void loadWelcome() {
        ExtraOperations utils = new ExtraOperations();
        if (utils.haveNetworkConnection(getApplicationContext())) {
            Uri BASE_URL = Uri.parse(Constant.WELCOME_DIALOG_URL);
            Uri.Builder builder = BASE_URL.buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);

            Request<String> postRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsn_1 = new JSONObject(response);
                                JSONArray result = jsn_1.getJSONArray("result");

                                JSONObject item = result.getJSONObject(0);
                                if (item.getString("success").equals("1")) {
                                    idSt = item.getString("id");
                                    iconSt = item.getString("icon");
                                    titleSt = item.getString("title");
                                    descSt = item.getString("description");
                                    linkSt = item.getString("external_link");
                                    actionSt = item.getString("button_text");
                                    seenSt = item.getString("is_seen");
                                    // A missing or non-numeric "coins" value throws JSONException
                                    // here, so the dialog is not shown even when the item is
                                    // unseen.
                                    coinsInt = item.getInt("coins");

                                    // is_seen being the text "null" means the server has no seen
                                    // record for this user.
                                    if (seenSt.equals("null")) {
                                        checkFirstRun(idSt, iconSt, titleSt, descSt, linkSt, actionSt, coinsInt);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            postRequest.setShouldCache(false);
            MySingleton.getInstance(getApplicationContext()).addToRequestque(postRequest);
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the welcome dialog from the given values. A tap on its body or on its button marks it
     * seen, dismisses it and opens the link when one is given.
     */
    public void checkFirstRun(final String id, final String icon, final String title, String desc, final String link, String action, int coins) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_subscribe, null);
        alertDialog.setView(dialogView);

        iconIv = dialogView.findViewById(R.id.iconIv);
        titleTv = dialogView.findViewById(R.id.titleTv);
        descTv = dialogView.findViewById(R.id.descTv);
        actionBt = dialogView.findViewById(R.id.actionBt);
        LinearLayout dialogWelcome = dialogView.findViewById(R.id.dialog_welcome);

        final AlertDialog dialogW = alertDialog.create();

        titleTv.setText(title);
        descTv.setText(desc);
        // A "null" button text falls back to "OK". A "null" icon keeps the layout's own image,
        // because Glide is skipped.
        if (!action.equals("null")) {
            actionBt.setText(action);
        } else {
            actionBt.setText("OK");
        }
        if (!icon.equals("null")) {
            Glide.with(this)
                    .load(Config.FILE_PATH_URL + icon)
                    .apply(new RequestOptions().override(100, 100))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_logo)
                            .error(R.drawable.ic_logo))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(iconIv);
        }

        // Each tap sends its own updateSeen request, so repeated taps on the body and the button
        // each ask the server to mark the item seen again.
        dialogWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSeen(id, strUsername, coins);
                if (!link.equals("null")) {
                    dialogW.dismiss();
                    Uri uri = Uri.parse(link);
                    // The link opens in any app that handles ACTION_VIEW. If none can, the
                    // exception is logged and the dialog is already gone.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogW.dismiss();
                }
            }
        });

        actionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSeen(id, strUsername, coins);
                if (!link.equals("null")) {
                    dialogW.dismiss();
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogW.dismiss();
                }
            }
        });

        dialogW.show();
    }

    @Override
    public void onBackPressed() {
        // The second press within 1500 ms finishes the activity. Otherwise the first press only
        // arms the flag and shows a hint.
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }

        this.context.doubleBackToExitPressedOnce = true;
        AppUtils.toastShort(this.context, getString(R.string.click_back_again));

        // Clears the flag after 1500 ms, so presses further apart each count as a first press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 1500);
    }

    public void openWebPage(String url) {
        try {
            Uri webpage = Uri.parse(url);
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                webpage = Uri.parse("http://" + url);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught; any other failure propagates to the caller.
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void copyToClipBoard(String copyText) {
        // When the clipboard service is unavailable it returns quietly, with no toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(MainActivity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copyText);

        //Copy a text to the Clipboard
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        else return;
        Toast.makeText(getApplicationContext(), "Code Copied", Toast.LENGTH_SHORT).show();
    }

    public void showInterstitialAd() {
        // nextInt(10) gives 0 to 9. 1, 4 and 7 pick Unity; the other seven values pick AdMob, so
        // AdMob is chosen 7 times in 10.
        int random = new Random().nextInt(10);
        if (random == 2 || random == 5 || random == 9) {
            displayAdMobInterstitial();
        } else if (random == 1 || random == 4 || random == 7) {
            displayUnityInterstitial();
        } else {
            displayAdMobInterstitial();
        }
    }

    public void showRewardedAd() {
        // Same split as showInterstitialAd, but with the rewarded placements: Unity 3 in 10, AdMob
        // 7 in 10.
        int random = new Random().nextInt(10);
        if (random == 2 || random == 5 || random == 9) {
            displayAdMobReward();
        } else if (random == 1 || random == 4 || random == 7) {
            displayUnityReward();
        } else {
            displayAdMobReward();
        }
    }

    /**
     * Initializes AdMob again and requests a rewarded video. It is shown only from
     * onRewardedVideoAdLoaded; none of the other callbacks grants coins or changes state.
     */
    public void displayAdMobReward() {
        MobileAds.initialize(context, getString(R.string.admob_appId));
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id),
                new AdRequest.Builder().build());
        mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows only when the instance still exists and reports a loaded ad, so a late
                // callback after failure does nothing.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Uses the "rewardedVideo" placement. When the SDK is not ready, it is initialized again right
     * before the show call.
     */
    public void displayUnityReward() {
        if (UnityAds.isReady()) {
            UnityAds.show(MainActivity.this, "rewardedVideo");
        } else {
            UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
            UnityAds.show(MainActivity.this, "rewardedVideo");
        }
    }

    public void displayAdMobInterstitial() {
        MobileAds.initialize(context, getString(R.string.admob_appId));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        // A new interstitial replaces the one in the field on each call, and the listener shows it
        // as soon as its load finishes.
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial != null) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
            }
        });
    }

    public void displayUnityInterstitial() {
        if (UnityAds.isReady()) {
            // Uses the "video" placement, the same as the start-up ad in initAdmob.
            UnityAds.show(MainActivity.this, "video");
        } else {
            UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
            UnityAds.show(MainActivity.this, "video");
        }
    }

    public void displayFacebookRewarded() {
        //Rewarded Ad - FB
        rewardedAdFB = new RewardedVideoAd(this, Config.AD_FB_REWARD);

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it loads. The other callbacks only log.
                rewardedAdFB.show();
                // Rewarded video ad is loaded and ready to be displayed
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded video played to the end
                Log.d(TAG, "Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                // Rewarded video ad closed
                Log.d(TAG, "Rewarded video ad closed!");
            }
        };
        rewardedAdFB.setAdListener(rewardedVideoAdListener);

        rewardedAdFB.loadAd();
    }

    public void displayFacebookInterstitial() {
        // Creates a new interstitial on each call. It is shown from onAdLoaded and released in
        // onDestroy.
        interstitialAdFB = new InterstitialAd(this, Config.AD_FB_INTERSTITIAL);

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAdFB.setAdListener(interstitialAdListener);

        // load the ad
        interstitialAdFB.loadAd();
    }

    public void saveCounter() {
        // Stores 0 under "counter" with apply, which writes in the background. getCounter reads
        // the same key.
        count = 0;
        preferences = getSharedPreferences(prefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("counter", count);
        editor.apply();
    }

    /**
     * Builds a dynamic link from a fixed base and logs its long form only. Sharing goes through
     * createReferlink with the current username.
     */
    public void createlink() {
        Log.e("main", "create link ");
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLink(Uri.parse("https://site.example/"));
        builder.setDomainUriPrefix("share.example");
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        DynamicLink builterLink = builder.buildDynamicLink();

        Uri longLink = builterLink.getUri();
        Log.e("main", "  Long refer " + longLink);
        createReferlink(strUsername);
    }

    /**
     * Shortens a refer link for the given code through Firebase Dynamic Links and offers the short
     * link to any app that accepts plain-text ACTION_SEND.
     */
    public void createReferlink(String refer) {
        String desc = "";
        try {
            // Encodes the fixed description for the query string. If encoding fails, desc stays
            // empty and the link carries an empty sd value.
            desc = URLEncoder.encode("\u0905\u092a\u0928\u0947 \u092e\u093f\u0924\u094d\u0930\u094b\u0902 \u0915\u094b \u090f\u092a \u092a\u0930 \u0906\u092e\u0902\u0924\u094d\u0930\u093f\u0924 \u0915\u0930\u0947, \u0906\u091c \u0939\u0940 \u0932\u093f\u0902\u0915 \u092d\u0947\u091c\u0947\u0902 ", "utf-8");
        } catch (Exception e) {
        }
        // The long link is built as text. refer goes into the target link's refercode query, apn
        // carries this app's package name, and st, sd and si give the preview title, description
        // and image.
        String urlLong = "https://share.example/?link=https://site.example/admin/myrefer.php?refercode="+refer+"&apn="+getPackageName()+"&st=Refer More To Earn More.&sd="+desc+"&si=https://site.example/icon80.png";
        Log.e("mainactivity", "sharelink - " + urlLong);
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLongLink(Uri.parse(urlLong));
        // Registering the listener with the activity means it is removed when the activity stops,
        // so a late result does not start a share from a stopped screen.
        builder.buildShortDynamicLink().addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {


                    // Short link created
                    Uri shortLink = task.getResult().getShortLink();
                    // Only the short link is used; the preview link is read and then dropped.
                    Uri previewLink = task.getResult().getPreviewLink();
                    Log.e("main ", "short link " + shortLink.toString());
                    // share app dialog

                    Intent intent = new Intent();
                    // No chooser wraps the intent, so the system's default handling for plain-text
                    // ACTION_SEND applies.
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                    intent.setType("text/plain");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "No application can handle this request.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On failure only the exception is logged, and the user sees nothing.
                    Log.e("main", " error " + task.getException());
                }
            }
        });
    }

    /**
     * Same steps as createlink, ending in the share that is limited to one package.
     */
    public void createTelegram(){
        Log.e("main", "create link ");
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLink(Uri.parse("https://site.example/"));
        builder.setDomainUriPrefix("share.example");
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        DynamicLink builterLink = builder.buildDynamicLink();

        Uri longLink = builterLink.getUri();
        Log.e("main", "  Long refer " + longLink);
        createReferTelegram(strUsername);
    }

    /**
     * Same steps as createlink, ending in the share that is limited to the other package.
     */
    public void createWhatsApp(){
        Log.e("main", "create link ");
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLink(Uri.parse("https://site.example/"));
        builder.setDomainUriPrefix("share.example");
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        DynamicLink builterLink = builder.buildDynamicLink();

        Uri longLink = builterLink.getUri();
        Log.e("main", "  Long refer " + longLink);
        createReferWhatsApp(strUsername);
    }

    /**
     * Like createReferlink, but the share is limited to a single app package. Its title text
     * differs from the other builders only by trailing periods.
     */
    public void createReferTelegram(String refer) {
        String desc = "";
        try {
            desc = URLEncoder.encode("\u0905\u092a\u0928\u0947 \u092e\u093f\u0924\u094d\u0930\u094b\u0902 \u0915\u094b \u090f\u092a \u092a\u0930 \u0906\u092e\u0902\u0924\u094d\u0930\u093f\u0924 \u0915\u0930\u0947, \u0906\u091c \u0939\u0940 \u0932\u093f\u0902\u0915 \u092d\u0947\u091c\u0947\u0902 ", "utf-8");
        } catch (Exception e) {
        }
        String urlLong = "https://share.example/?link=https://site.example/admin/myrefer.php?refercode="+refer+"&apn="+getPackageName()+"&st=Refer More To Earn More..&sd="+desc+"&si=https://site.example/icon80.png";
        Log.e("mainactivity", "sharelink - " + urlLong);
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLongLink(Uri.parse(urlLong));
        builder.buildShortDynamicLink().addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {


                    // Short link created
                    Uri shortLink = task.getResult().getShortLink();
                    Uri previewLink = task.getResult().getPreviewLink();
                    Log.e("main ", "short link " + shortLink.toString());
                    // share app dialog

                    try {
                        Intent Shareintent = new Intent();
                        Shareintent.setAction(Intent.ACTION_SEND);
                        Shareintent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                        Shareintent.setType("text/plain");
                        // setPackage limits delivery to that one package. If it is not installed,
                        // startActivity throws ActivityNotFoundException, which is shown as a
                        // toast.
                        Shareintent.setPackage("org.telegram.messenger"); // Telegram package name
                        startActivity(Shareintent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Application not installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("main", " error " + task.getException());
                }
            }
        });
    }

    //refer WhatsApp app
    public void createReferWhatsApp(String refer) {
        String desc = "";
        try {
            desc = URLEncoder.encode("\u0905\u092a\u0928\u0947 \u092e\u093f\u0924\u094d\u0930\u094b\u0902 \u0915\u094b \u090f\u092a \u092a\u0930 \u0906\u092e\u0902\u0924\u094d\u0930\u093f\u0924 \u0915\u0930\u0947, \u0906\u091c \u0939\u0940 \u0932\u093f\u0902\u0915 \u092d\u0947\u091c\u0947\u0902 ", "utf-8");
        } catch (Exception e) {
        }
        // The link parameters are the same as in createReferTelegram; only the st title text
        // differs.
        String urlLong = "https://share.example/?link=https://site.example/admin/myrefer.php?refercode="+refer+"&apn="+getPackageName()+"&st=Refer More To Earn More...&sd="+desc+"&si=https://site.example/icon80.png";
        Log.e("mainactivity", "sharelink - " + urlLong);
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLongLink(Uri.parse(urlLong));
        builder.buildShortDynamicLink().addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {


                    // Short link created
                    Uri shortLink = task.getResult().getShortLink();
                    Uri previewLink = task.getResult().getPreviewLink();
                    Log.e("main ", "short link " + shortLink.toString());
                    // share app dialog

                    try {
                        Intent Shareintent = new Intent();
                        Shareintent.setAction(Intent.ACTION_SEND);
                        Shareintent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                        Shareintent.setType("text/plain");
                        // Limits the share to this package. A missing app leads to the same toast
                        // as in createReferTelegram.
                        Shareintent.setPackage("com.whatsapp"); // WhatsApp package name
                        startActivity(Shareintent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Application not installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("main", " error " + task.getException());
                }
            }
        });
    }

}

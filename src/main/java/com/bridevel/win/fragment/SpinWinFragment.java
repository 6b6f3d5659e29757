/*
 * Runs a prize-wheel screen. A button press spins the wheel image to a random stop, maps the final
 * angle to one of 37 sector labels, and sends that label to the server as the coins won. During
 * setup, onCreateView reads the username from the session, fetches today's spin allowance (only
 * for an active account) and the user's coin total, and fills the counters. The spin request
 * either credits the coins and updates the counters, or returns a wait time that a countdown
 * dialog displays. An ad follows each credited result, chosen at random between AdMob and Unity;
 * the button is disabled on tap and re-enabled by the result request's handlers.
 */
package com.bridevel.win.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;


import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;

import com.bridevel.win.R;
import com.bridevel.win.activity.MainActivity;
import com.bridevel.win.common.Config;
import com.bridevel.win.common.Constant;
import com.bridevel.win.session.SessionManager;
import com.bridevel.win.utility.ExtraOperations;
import com.bridevel.win.utility.MySingleton;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinWinFragment extends Fragment {

    /**
     * Sector labels indexed by angle on the unrotated wheel image: index i covers angles from
     * (2i+1)·HALF_SECTOR up to (2i+3)·HALF_SECTOR, so "32" starts at about 4.86° and the last
     * label, "0", reaches 360°. Each label is also the coin amount sent to the server and shown to
     * the user.
     */
    public static final String[] sectors = {
            "32", "15", "19", "4", "21", "2", "25", "17", "34", "6",
            "27", "13", "36", "11", "30", "8", "23", "10", "5", "24",
            "16", "33", "1", "20", "14", "31", "9", "22", "18", "29",
            "7", "28", "12", "35", "3", "26", "0"};
    /**
     * One shared generator for spin targets; the ad pickers create their own Random on each call.
     */
    public static final Random RANDOM = new Random();
    /**
     * degree is the end angle of the latest spin, kept between spins so the next animation can
     * start from degree % 360; degreeOld holds that start angle.
     */
    public int degree = 0, degreeOld = 0;
    // half of one of the 37 wheel sectors, in degrees
    public static final float HALF_SECTOR = 4.864865F;

    public View view;
    public ImageView luckyWheel;
    public Button luckyButton;
    public TextView countTv, totalTv, coinTv;


    /**
     * Passed to every UnityAds.initialize call in this class.
     */
    public UnityAdsListener unityAdsListener = new UnityAdsListener();

    //AdMob Interstitial
    public InterstitialAd interstitial;

    //AdMob Reward
    public com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;

    //Facebook Interstitial
    public com.facebook.ads.InterstitialAd interstitialAdFB;

    //Facebook Rewarded Task
    public RewardedVideoAd rewardedAdFB;

    public SessionManager session;
    /**
     * Filled by initSession and sent with each of the three server requests in this class.
     */
    public String strUsername;

    /**
     * Wallet total from the profile response, also copied into MainActivity.toolwallet.
     */
    public int coin_total = 0;

    public final String TAG = SpinWinFragment.class.getSimpleName();

    /**
     * initView must run before loadStatus and loadProfile, because their callbacks write to the
     * counter views. initSession must also run before them, because both requests send
     * strUsername.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_spin_win, container, false);

        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);

        initView();
        initSession();

        loadStatus();
        loadProfile();

        // The button is disabled first, so a second tap cannot start another spin while this one
        // animates and its result request is pending; the handlers in openSpinWheel turn it back
        // on.
        luckyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    luckyButton.setEnabled(false);
                    // The remaining-spins counter must parse as an integer; an empty or
                    // non-numeric value throws, and the catch below re-enables the button.
                    if(Integer.parseInt(countTv.getText().toString().trim()) >= 0) {
                        // The spin starts from the previous stop reduced to one turn. With
                        // fillAfter, the wheel still shows that angle, so it does not jump back to
                        // zero before spinning.
                        degreeOld = degree % 360;
                        // Two full turns plus 0–359 degrees, so the rolled end angle is 720–1079
                        // before the remapping below.
                        degree = RANDOM.nextInt(360) + 720;
                        // Some rolled ranges are replaced by fixed end angles, so those fixed
                        // stops come up instead of the sectors under the ranges. For example, a
                        // roll of 952 becomes 960: 960 % 360 = 240, and getSector(120) picks index
                        // 11 because 23·4.8649 ≈ 111.9 ≤ 120 < 25·4.8649 ≈ 121.6, giving "13".
                        if (degree <= 955 && degree >= 950 || degree <= 750 && degree >= 745) {
                            degree = 960;
                        }
                        // This chain is checked after the if above; a value already set to 960
                        // matches none of these ranges and is kept. Where two ranges share an
                        // endpoint, the earlier branch wins: 880 becomes 775, not 1020, and 1075
                        // becomes 905.
                        if (degree <= 995 && degree >= 990 || degree <= 935 && degree >= 930) {
                            degree = 940;
                        } else if (degree <= 790 && degree >= 785 || degree <= 1075 && degree >= 1065) {
                            degree = 905;
                        } else if (degree <= 770 && degree >= 765 || degree <= 975 && degree >= 970) {
                            degree = 820;
                        } else if (degree <= 885 && degree >= 880 || degree <= 730 && degree >= 725) {
                            degree = 775;
                        } else if (degree <= 920 && degree >= 915 || degree <= 810 && degree >= 805) {
                            degree = 885;
                        } else if (degree <= 870 && degree >= 865 || degree <= 830 && degree >= 825) {
                            degree = 895;
                        } else if (degree <= 850 && degree >= 845 || degree <= 1015 && degree >= 1005) {
                            degree = 1040;
                        } else if (degree <= 1055 && degree >= 1050 || degree <= 800 && degree >= 795) {
                            degree = 740;
                        } else if (degree <= 1035 && degree >= 1030 || degree <= 880 && degree >= 870) {
                            degree = 1020;
                        } else if (degree <= 1005 && degree >= 1000 || degree <= 1065 && degree >= 1060) {
                            degree = 860;
                        } else if (degree >= 1075) {
                            degree = 720;
                        }
                        // Pivot at the image centre, half of its own width and height; positive
                        // angles turn clockwise on Android.
                        RotateAnimation rotateAnimation = new RotateAnimation(degreeOld, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                        // The spin lasts 3.6 s with a decelerating interpolator. fillAfter keeps
                        // the final angle on screen after the animation ends, which the next
                        // spin's degreeOld relies on.
                        rotateAnimation.setDuration(3600);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setInterpolator(new DecelerateInterpolator());
                        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Rotating the image clockwise by r brings the point at 360 − r,
                                // measured clockwise, to the 0° position, so that complement is
                                // what getSector maps to a label. degree % 360 is 0–359, so the
                                // argument is 1–360.
                                openSpinWheel(getSector(360 - (degree % 360)));
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        luckyWheel.startAnimation(rotateAnimation);
                    }
                } catch (Exception e) {
                    // An exception before the animation starts, including a parse failure, leaves
                    // no result request pending, so the button is re-enabled here.
                    e.printStackTrace();
                    luckyButton.setEnabled(true);
                }
            }
        });

        return view;
    }

    /**
     * Cancels a running countdown so its ticks stop writing to the dialog text, and releases the
     * Facebook ad objects if they were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
        if (rewardedAdFB != null) {
            rewardedAdFB.destroy();
            rewardedAdFB = null;
        }
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
    }

    /**
     * Walks the bands in index order and stops at the first one that contains degrees. Angles
     * below HALF_SECTOR (under about 4.86°) match no band, so the loop runs through all 37 and
     * text stays null. Example: 140 / 4.8649 ≈ 28.8, which lies between 27 and 29, so i = 13 and
     * the label is "11".
     */
    private String getSector(int degrees) {
        int i = 0;
        String text = null;
        do {
            if (degrees >= (2 * i + 1) * HALF_SECTOR && degrees < (2 * i + 3)
                    * HALF_SECTOR)
                text = sectors[i];
            i++;
        } while ((text == null) && (i < sectors.length));
        Log.d("zzzzzzzzzzzz2", text);
        return text;
    }


    /**
     * Looks up views in the layout inflated in onCreateView; this must run after inflation and
     * before anything writes to the counters.
     */
    private void initView() {
        luckyWheel = (ImageView) view.findViewById(R.id.luckyWheel);
        luckyButton = (Button) view.findViewById(R.id.luckyButton);
        countTv = (TextView) view.findViewById(R.id.countTv);
        totalTv = (TextView) view.findViewById(R.id.totalTv);
        coinTv = (TextView) view.findViewById(R.id.coinTv);
    }


    /**
     * Reads the stored user details map; strUsername is null when the map has no "username" entry.
     */
    private void initSession() {
        session = new SessionManager(getActivity());
        HashMap<String, String> user = session.getUserDetails();
        strUsername = user.get("username");
    }

    /**
     * Only an active account ("1" in MainActivity.is_active) fetches its spin allowance; otherwise
     * the counters are not filled from the server and a toast is shown.
     */
    private void loadStatus() {
        if (MainActivity.is_active.equals("1")) {
            loadLimit(MainActivity.subscribe);
        } else {
            Toast.makeText(getActivity(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Today's spin count and coins earned, taken from the limit response.
     */
    public String today_tried, today_earn;
    /**
     * Sends a GET (Volley method 0) with the key, username and credit type in the query, then
     * fills the counters from result[0]. Remaining spins are the plan's daily limit plus spins
     * bought today minus spins used: limit 10, purchased 2 and tried 5 give 7. A subscribe value
     * of "free" uses MainActivity.daily_spin_limit; any other value uses daily_spin_limit_sub.
     */
    private void loadLimit(final String subscribe) {
        if (new ExtraOperations().haveNetworkConnection( getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.GET_LIMIT_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            builder.appendQueryParameter("type", "Spin Wheel Credit");

            Request<String> request = new com.android.volley.toolbox.StringRequest(0, builder.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        JSONArray jsonArray = jsonObj.getJSONArray("result");
                        JSONObject jsonResult = jsonArray.getJSONObject(0);
                        String success = jsonResult.getString("success");
                        if (success.equals("1")) {
                            // The server sends the text "null" when no spins have been used today;
                            // it becomes "0" so the subtraction below can parse it.
                            today_tried = jsonResult.getString("count").equals("null") ? "0" : jsonResult.getString("count");
                            today_earn = jsonResult.getString("coins");
                            String purchased_today = jsonResult.getString("purchased");

                            try {
                                if (subscribe.equals("free")) {
                                    // A limit of "null" skips both counters, leaving countTv and
                                    // totalTv unchanged.
                                    if (!MainActivity.daily_spin_limit.equals("null")) {
                                        int today_remain = (Integer.parseInt(MainActivity.daily_spin_limit) + Integer.parseInt(purchased_today)) - Integer.parseInt(today_tried);
                                        int today_total = Integer.parseInt(MainActivity.daily_spin_limit);
                                        int today_pur = Integer.parseInt(purchased_today);

                                        // A negative remainder (more spins used than allowed plus
                                        // bought) is shown as 0.
                                        if (today_remain >= 0) {
                                            countTv.setText(String.valueOf(today_remain));
                                            totalTv.setText(MainActivity.daily_spin_limit);
                                        } else {
                                            countTv.setText("0");
                                            totalTv.setText(MainActivity.daily_spin_limit);
                                        }
                                    }
                                    // coinTv shows today's earned coins, not the wallet total, and
                                    // is left unchanged when the server sends "null".
                                    if (!today_earn.equals("null")) {
                                        coinTv.setText(today_earn);
                                    }

                                } else {
                                    if (!MainActivity.daily_spin_limit_sub.equals("null")) {
                                        int today_remain = (Integer.parseInt(MainActivity.daily_spin_limit_sub) + Integer.parseInt(purchased_today)) - Integer.parseInt(today_tried);
                                        int today_total = Integer.parseInt(MainActivity.daily_spin_limit_sub);
                                        int today_pur = Integer.parseInt(purchased_today);

                                        if (today_remain >= 0) {
                                            countTv.setText(String.valueOf(today_remain));
                                            totalTv.setText(MainActivity.daily_spin_limit_sub);
                                        } else {
                                            countTv.setText("0");
                                            totalTv.setText(MainActivity.daily_spin_limit_sub);
                                        }
                                    }
                                    if (!today_earn.equals("null")) {
                                        coinTv.setText(today_earn);
                                    }
                                }

                            } catch (NullPointerException e) {
                                // Reached when subscribe or one of the MainActivity limit fields
                                // is null; the counters then keep their current text.
                                e.printStackTrace();
                            }


                        } else {
                            // Any success value other than "1" only shows a toast; the counters
                            // are untouched.
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {
                // Volley builds a form body only from a non-empty map, so this request has none;
                // every value travels in the URL query.
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };

            // 60 s timeout, one retry, and a backoff multiplier of 1, so the retry keeps the same
            // timeout. Caching is off so each load sees the current counts.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1));
            request.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(request);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a POST (Volley method 1) with the key and username in the query and no body. On
     * success it stores coin_total and writes it to MainActivity.toolwallet; any other success
     * value or malformed JSON leaves both unchanged.
     */
    private void loadProfile() {
        if (new ExtraOperations().haveNetworkConnection( getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);

            Request<String> request = new com.android.volley.toolbox.StringRequest(1, builder.toString(), new Response.Listener<String>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        JSONArray jsonArray = jsonObj.getJSONArray("result");
                        JSONObject jsonResult = jsonArray.getJSONObject(0);
                        String success = jsonResult.getString("success");
                        if (success.equals("1")) {
                            coin_total = jsonResult.getInt("coin_total");
                            MainActivity.toolwallet.setText(String.valueOf(coin_total));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };

            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1));
            request.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(request);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports the landed label as the coins won, together with the user's plan, and handles three
     * outcomes from result[0]. "0" means no spins are left and msg holds the seconds to wait; "1"
     * means the coins were credited; anything else shows an error toast. The button is re-enabled
     * on each of these paths and also on no network, a JSON error or a Volley error.
     */
    private void openSpinWheel(final String COINS) {
        if (new ExtraOperations().haveNetworkConnection( getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.ADD_SPIN_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            // The sector label doubles as the coin amount; the server's success value decides
            // whether it is credited.
            builder.appendQueryParameter("coins", COINS);
            builder.appendQueryParameter("subscribe", MainActivity.subscribe);

            Request<String> request = new com.android.volley.toolbox.StringRequest(0, builder.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        JSONObject jsonResult = jsonArray.getJSONObject(0);

                        String success = jsonResult.getString("success");
                        String message = jsonResult.getString("msg");

                        if (success.equals("0")) {
                            luckyButton.setEnabled(true);
                            showTimerDialog(Integer.parseInt(message));
                        } else if (success.equals("1")) {
                            luckyButton.setEnabled(true);
                            // This local variable shadows the coin_total field, so only the
                            // displayed today-earned figure changes: "40" shown plus a win of "13"
                            // gives 53. A "0" label adds nothing.
                            int coin_total = Integer.parseInt(coinTv.getText().toString().trim()) + Integer.parseInt(COINS);
                            coinTv.setText(String.valueOf(coin_total));

                            // One spin is used, so the remaining counter drops by one locally, for
                            // example from 5 to 4, without refetching the limit.
                            int today_remain = Integer.parseInt(countTv.getText().toString().trim()) - 1;
                            countTv.setText(String.valueOf(today_remain));

                            openSuccessDialog(COINS);
                        } else {
                            luckyButton.setEnabled(true);
                            Toast.makeText(getActivity(), "ERROR_UNKNOWN", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        luckyButton.setEnabled(true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    luckyButton.setEnabled(true);
                }
            }) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };

            // No retries, so a timed-out credit request is not sent a second time.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1));
            request.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(request);
        } else {
            luckyButton.setEnabled(true);
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A "0" label shows a no-win message and an interstitial ad; any other label names the coins
     * received and shows a rewarded ad. The dialog closes only through its button, and any
     * exception while building or showing it is swallowed.
     */
    private void openSuccessDialog(final String coin) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_success);
            dialog.setCancelable(false);

            // The copy keeps the window's other attributes; only width and height become
            // WRAP_CONTENT, and they are applied after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView bt_yes = (TextView) dialog.findViewById(R.id.title);
            TextView tv_description = (TextView) dialog.findViewById(R.id.content);

            if (coin.equals("0")) {
                bt_yes.setText("Oops !!!");
                tv_description.setText("Better Luck Next Time.");
                showInterstitialAd();
            } else {
                bt_yes.setText("Congratulations !");
                tv_description.setText(coin + " Coins Successfully Received.");
                showRewardedAd();
            }

            AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
            bt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * Takes the wait in seconds from the server and shows it as a live HH:MM:SS countdown.
     * contentSpin must point at this dialog's text before setTime, because setTime already writes
     * the first value through displayText. setTime must also come before startCountDown, which
     * does nothing until a timer exists. Closing the dialog cancels the timer.
     */
    private void showTimerDialog(int milliSeconds) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView bt_yes = (TextView) dialog.findViewById(R.id.title);
        contentSpin = (TextView) dialog.findViewById(R.id.content);
        bt_yes.setText("You Have Used All Spins.");

        // Converts seconds to milliseconds: a wait of 90 becomes 90000 ms, shown first as
        // 00:01:30.
        setTime(milliSeconds * 1000);
        startCountDown();

        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCountDown();
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    // ---------------------------------------------
    // We are going to create a pseudo countdown timer
    // ---------------------------------------------
    public long mHours = 0;
    /**
     * Broken-down remaining time, written by calculateTime and read by displayText; hours are not
     * capped at 24.
     */
    public long mMinutes = 0;
    public long mSeconds = 0;
    public long mMilliSeconds = 0;
    /**
     * Optional text placed before and after the time, each separated from it by a space; nothing
     * in this class sets them, so only the time shows by default.
     */
    public CharSequence mPrefixText;
    public CharSequence mSuffixText;
    /**
     * Rebuilt by every setTime call; null until the first one.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * Optional tick and finish callback, typed with ScratchWinFragment's interface; when it is
     * null, the timer only updates the text.
     */
    public ScratchWinFragment.TimerListener mListener;

    public interface TimerListener {
        public void onTick(long milliSeconds);

        public void onFinish();
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnTimerListener(ScratchWinFragment.TimerListener listener) {
        this.mListener = listener;
    }

    /**
     * The countdown dialog's text view, set by showTimerDialog. displayText writes here and
     * catches the NullPointerException thrown while it is still null.
     */
    public TextView contentSpin;

    /**
     * Cancels any running timer before replacing it, so the old one stops writing to the view. The
     * new duration is displayed at once, but counting waits for startCountDown.
     */
    public void setTime(long milliSeconds) {
        stopCountDown();
        mMilliSeconds = milliSeconds;
        initCounter();
        calculateTime(milliSeconds);
    }

    /**
     * Does nothing until setTime has built a timer.
     */
    public void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    /**
     * Does nothing when no timer exists; called by onDestroy, setTime and the dialog's close
     * button.
     */
    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Builds a timer for mMilliSeconds that ticks once per second. Each tick recomputes the
     * display from the time left, and the finish callback writes 00:00:00 explicitly.
     */
    private void initCounter() {
        mCountDownTimer = new CountDownTimer(mMilliSeconds, 1000) {
            public void onTick(long millisUntilFinished) {
                calculateTime(millisUntilFinished);
                if (mListener != null) {
                    mListener.onTick(millisUntilFinished);
                }
            }

            public void onFinish() {
                calculateTime(0);
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
    }

    /**
     * Integer division truncates at each step: 3723000 ms gives 3723 s, then 62 min 3 s, then 1 h
     * 2 min, shown as 01:02:03. Milliseconds under a full second are dropped.
     */
    private void calculateTime(long milliSeconds) {
        mSeconds = milliSeconds / 1000;

        mMinutes = mSeconds / 60;
        mSeconds = mSeconds % 60;

        mHours = mMinutes / 60;
        mMinutes = mMinutes % 60;

        displayText();
    }

    /**
     * Joins the optional prefix, the HH:MM:SS time and the optional suffix, with a single space
     * between the parts that are present.
     */
    private void displayText() {
        StringBuffer timeBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(mPrefixText)) {
            timeBuffer.append(mPrefixText);
            timeBuffer.append(" ");
        }
        timeBuffer.append(getTwoDigitNumber(mHours));
        timeBuffer.append(":");
        timeBuffer.append(getTwoDigitNumber(mMinutes));
        timeBuffer.append(":");
        timeBuffer.append(getTwoDigitNumber(mSeconds));
        if (!TextUtils.isEmpty(mSuffixText)) {
            timeBuffer.append(" ");
            timeBuffer.append(mSuffixText);
        }

        try {
            contentSpin.setText(timeBuffer + "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads 0–9 with a leading zero; values of 10 or more, and negatives, are returned as they are,
     * so 125 hours shows as 125.
     */
    private String getTwoDigitNumber(long number) {
        if (number >= 0 && number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }


    /**
     * nextInt(10) yields 0–9. The values 2, 5 and 9 (3 in 10) pick AdMob; every other value picks
     * Unity, since both remaining branches call the same method.
     */
    private void showInterstitialAd() {
        Random rand = new Random();
        int random = rand.nextInt(10);

        if (random == 2 || random == 5 || random == 9) {
            displayAdMobInterstitial();
        } else if (random == 1 || random == 4 || random == 7) {
            displayUnityInterstitial();
        } else {
            displayUnityInterstitial();
        }
    }

    /**
     * Builds a new interstitial on each call and shows it from onAdLoaded, once loading has
     * finished; the isLoaded check guards that show.
     */
    private void displayAdMobInterstitial() {
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();

        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    /**
     * Receives Unity Ads events for this fragment; every callback, including each finish state,
     * takes no action, so an ad's outcome does not change any coins.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        private UnityAdsListener() {
        }

        public void onUnityAdsReady(String placementId) {
        }

        public void onUnityAdsStart(String placementId) {
        }

        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }

        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            if (finishState == UnityAds.FinishState.COMPLETED) {
            } else if (finishState == UnityAds.FinishState.SKIPPED) {
            } else if (finishState == UnityAds.FinishState.ERROR) {
            }
        }
    }

    /**
     * Shows the "video" placement. When the SDK reports it is not ready, it initializes again with
     * the same listener and still calls show right away.
     */
    private void displayUnityInterstitial() {
        if (UnityAds.isReady()) {
            UnityAds.show(getActivity(), "video");
        } else {
            UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
            UnityAds.show(getActivity(), "video");
        }
    }

    /**
     * Creates a new Facebook interstitial and stores it in interstitialAdFB, so onDestroy can
     * release it; it is shown as soon as it loads, and the other callbacks only log.
     */
    private void displayFacebookInterstitial() {
        interstitialAdFB = new com.facebook.ads.InterstitialAd(getActivity(), Config.AD_FB_INTERSTITIAL);
        interstitialAdFB.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        interstitialAdFB.loadAd();
    }

    /**
     * Same 3-in-10 AdMob split as showInterstitialAd, with Unity's rewarded placement for the
     * other seven values.
     */
    private void showRewardedAd() {
        Random rand = new Random();
        int random = rand.nextInt(10);

        if (random == 2 || random == 5 || random == 9) {
            displayAdMobReward();
        } else if (random == 1 || random == 4 || random == 7) {
            displayUnityReward();
        } else {
            displayUnityReward();
        }
    }

    /**
     * Uses the SDK's shared rewarded-video instance, loads the reward unit and shows it once
     * loaded; the reward and close callbacks are empty, so watching grants nothing here.
     */
    private void displayAdMobReward() {
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build());

        mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() {
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }

            public void onRewardedVideoAdOpened() {
            }

            public void onRewardedVideoStarted() {
            }

            public void onRewardedVideoAdClosed() {
            }

            public void onRewarded(RewardItem rewardItem) {
            }

            public void onRewardedVideoAdLeftApplication() {
            }

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            public void onRewardedVideoCompleted() {
            }
        });
    }

    /**
     * Same readiness handling as displayUnityInterstitial, for the "rewardedVideo" placement.
     */
    private void displayUnityReward() {
        if (UnityAds.isReady()) {
            UnityAds.show(getActivity(), "rewardedVideo");
        } else {
            UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
            UnityAds.show(getActivity(), "rewardedVideo");
        }
    }

    /**
     * Creates the rewarded ad in rewardedAdFB, which onDestroy destroys and sets to null, and
     * shows it from onAdLoaded; completion and close are only logged.
     */
    private void displayFacebookRewarded() {
        rewardedAdFB = new RewardedVideoAd(getActivity(), Config.AD_FB_REWARD);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad was loaded, show the ad
                rewardedAdFB.show();
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
            }
        };
        rewardedAdFB.setAdListener(rewardedVideoAdListener);
        rewardedAdFB.loadAd();
    }
}

/*
 * Runs a three-by-three slot machine screen that spins nine scrolling reels, scores only the
 * middle row, and reports the result to a server. onCreateView reads the user's name from the
 * session, then fetches the remaining daily spins and today's coins (loadLimit, only for active
 * accounts) and the wallet total (loadProfile). A button press disables the button and starts
 * every reel; the middle-row end callbacks are counted, and the third one picks a payout of 0, 10
 * or 30 coins that openSlotMachine sends as a GET request. The server's answer either updates the
 * counters and shows a result dialog followed by a randomly chosen AdMob, Unity or Facebook ad, or
 * opens a countdown dialog driven by the shared timer fields.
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;


import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;

import com.bridevel.win.R;
import com.bridevel.win.activity.MainActivity;
import com.bridevel.win.common.Config;
import com.bridevel.win.common.Constant;
import com.bridevel.win.session.SessionManager;
import com.bridevel.win.utility.ExtraOperations;
import com.bridevel.win.utility.MySingleton;
import com.bridevel.win.views.IEventEndBottom;
import com.bridevel.win.views.IEventEndMiddle;
import com.bridevel.win.views.IEventEndTop;
import com.bridevel.win.views.ImageViewScrollingBottom;
import com.bridevel.win.views.ImageViewScrollingMiddle;
import com.bridevel.win.views.ImageViewScrollingTop;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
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

/**
 * Implements all three reel end interfaces so every reel can report back to the same fragment; the
 * reels are wired to it in onCreateView.
 */
public class SlotMachineFragment extends Fragment implements IEventEndTop, IEventEndMiddle, IEventEndBottom {

    /**
     * Log tag used by the Facebook ad callbacks.
     */
    public final String TAG = SlotMachineFragment.class.getSimpleName();

    public View view;
    public Button slotButton;
    /**
     * countTv holds the remaining spins and coinTv today's coins, both as integer text that the
     * click handler and openSlotMachine parse back with Integer.parseInt; totalTv shows the daily
     * limit and contentSlot is the countdown text inside the timer dialog.
     */
    public TextView countTv, totalTv, coinTv, slotCoin, contentSlot;
    public ImageViewScrollingTop image1, image2, image3;
    public ImageViewScrollingMiddle image4, image5, image6;
    public ImageViewScrollingBottom image7, image8, image9;

    public String strUsername;
    public int coin_total;
    /**
     * Middle-reel completions seen in the current spin, kept between 0 and 2; the third completion
     * resets it to 0 and triggers scoring.
     */
    public int count_done = 0;
    /**
     * Raw strings from the limit response; a "count" of "null" is stored as "0", while "coins" is
     * kept as given and checked for "null" before use.
     */
    public String today_tried, today_earn;
    
    public SessionManager session;

    /**
     * Countdown state shared by setTime, initCounter, calculateTime and displayText; only one
     * timer exists at a time because setTime cancels the old one before building a new one.
     */
    public CountDownTimer mCountDownTimer;
    public ScratchWinFragment.TimerListener mListener;
    public long mHours = 0;
    public long mMinutes = 0;
    public long mSeconds = 0;
    /**
     * Full duration of the current countdown in milliseconds, read by initCounter when it builds
     * the timer.
     */
    public long mMilliSeconds = 0;
    /**
     * Optional text placed before and after the clock; empty or null values are left out together
     * with their separating space.
     */
    public CharSequence mPrefixText;
    public CharSequence mSuffixText;

    public InterstitialAd interstitialAdFB;
    public com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;
    public com.google.android.gms.ads.InterstitialAd interstitial;
    public RewardedVideoAd rewardedAdFB;
    /**
     * Created with the fragment and passed to each UnityAds.initialize call in this class.
     */
    public UnityAdsListener unityAdsListener = new UnityAdsListener();
    
    public SlotMachineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_slot_machine, container, false);
        // Both ad SDKs are initialized here, before any dialog can ask for an ad; the Unity call
        // uses Config.IS_TEST as its test-mode flag.
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);

        // Order matters: the views must exist before loadLimit writes countTv, totalTv and coinTv,
        // and initSession must set strUsername before loadStatus and loadProfile put it in their
        // URLs.
        initView();
        initSession();
        loadStatus();
        loadProfile();

        // Each reel is given this fragment so that its end event reaches eventEndTop,
        // eventEndMiddle or eventEndBottom; scoring depends on image4 to image6 reporting here.
        image1.setEventEnd(this);
        image2.setEventEnd(this);
        image3.setEventEnd(this);
        image4.setEventEnd(this);
        image5.setEventEnd(this);
        image6.setEventEnd(this);
        image7.setEventEnd(this);
        image8.setEventEnd(this);
        image9.setEventEnd(this);

        slotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Disabled first so repeated taps cannot start another spin while reels turn;
                    // every outcome of openSlotMachine and the catch below turn it back on.
                    slotButton.setEnabled(false);

                    // Remaining spins are read back from countTv; text that is not an integer
                    // throws NumberFormatException, which the catch below handles by re-enabling
                    // the button.
                    int isLimit = Integer.parseInt(countTv.getText().toString().trim());

                    // Any parsed count of zero or more starts the spin.
                    if(isLimit >= 0) {
                        // Each call builds a fresh Random; the first argument comes from
                        // nextInt(6), so 0 to 5, and the second from nextInt(11) + 5, so 5 to 15.
                        image1.setValueRandomTop(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image2.setValueRandomTop(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image3.setValueRandomTop(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image4.setValueRandomMiddle(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image5.setValueRandomMiddle(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image6.setValueRandomMiddle(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image7.setValueRandomBottom(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image8.setValueRandomBottom(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        image9.setValueRandomBottom(new Random().nextInt(6), new Random().nextInt(11) + 5);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    slotButton.setEnabled(true);
                }
            }
        });
            
        return view;
    }

    private void initSession() {
        session = new SessionManager(getActivity());
        strUsername = (String) session.getUserDetails().get("username");
    }
    
    private void initView() {
        image1 = (ImageViewScrollingTop) view.findViewById(R.id.image1);
        image2 = (ImageViewScrollingTop) view.findViewById(R.id.image2);
        image3 = (ImageViewScrollingTop) view.findViewById(R.id.image3);

        image4 = (ImageViewScrollingMiddle) view.findViewById(R.id.image4);
        image5 = (ImageViewScrollingMiddle) view.findViewById(R.id.image5);
        image6 = (ImageViewScrollingMiddle) view.findViewById(R.id.image6);

        image7 = (ImageViewScrollingBottom) view.findViewById(R.id.image7);
        image8 = (ImageViewScrollingBottom) view.findViewById(R.id.image8);
        image9 = (ImageViewScrollingBottom) view.findViewById(R.id.image9);

        slotButton = (Button) view.findViewById(R.id.slotButton);
        countTv = (TextView) view.findViewById(R.id.countTv);
        totalTv = (TextView) view.findViewById(R.id.totalTv);
        coinTv = (TextView) view.findViewById(R.id.coinTv);
    }

    @Override
    public void eventEndTop(int item, int value) {
        // The button comes back when the middle row's play is answered.
    }

    /**
     * Called as each middle reel stops; the first two calls only count, so the payout is chosen
     * only after the third, which relies on image4, image5 and image6 each reporting once per
     * spin.
     */
    @Override
    public void eventEndMiddle(int item, int value) {
        if (count_done < 2) {
            // Keeps the button off while the remaining middle reels are still turning.
            slotButton.setEnabled(false);
            count_done++;
        }
        else {
            count_done = 0;
            // All three middle values equal pays "30"; for example 3, 3, 3 passes both equality
            // tests.
            if (image4.getValue() == image5.getValue() && image5.getValue() == image6.getValue()) {
                openSlotMachine("30");
            }
            else if (image4.getValue() != image5.getValue() && image5.getValue() != image6.getValue() && image4.getValue() != image6.getValue()) {
                openSlotMachine("0");
            }
            else {
                openSlotMachine("10");
            }
        }
    }

    @Override
    public void eventEndBottom(int item, int value) {
        // The button comes back when the middle row's play is answered.
    }

    /**
     * Reports the chosen payout, a decimal string "0", "10" or "30", for the current user; every
     * branch, including no network, errors and bad JSON, turns the spin button back on.
     */
    private void openSlotMachine(final String coin) {
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {

            // All parameters go in the query string, including the subscription type held in
            // MainActivity.subscribe.
            Uri.Builder builder = Uri.parse(Constant.ADD_SLOT_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            builder.appendQueryParameter("coins", coin);
            builder.appendQueryParameter("subscribe", MainActivity.subscribe);

            // method 0 = GET
            Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Expects an object whose "result" array holds one object with "success"
                        // and "msg"; a missing key or array throws JSONException, handled below.
                        JSONObject jObj_main = new JSONObject(response);
                        JSONArray jarray_result = jObj_main.getJSONArray("result");
                        JSONObject jobj_coins = jarray_result.getJSONObject(0);

                        String success = jobj_coins.getString("success");
                        String msg = jobj_coins.getString("msg");
                        // "0" means the spin was refused and "msg" carries seconds to wait, which
                        // showTimerDialog turns into a countdown.
                        if (success.equals("0")) {
                            slotButton.setEnabled(true);
                            showTimerDialog(Integer.parseInt(msg));
                        }
                        else if (success.equals("1")) {
                            slotButton.setEnabled(true);

                            //Get Coin And Update coinTv And CountTv
                            int getTV = Integer.parseInt(coinTv.getText().toString().trim());
                            int getCoin = Integer.parseInt(coin);
                            int getTotal = getTV + getCoin;
                            coinTv.setText(String.valueOf(getTotal));

                            int getCount = Integer.parseInt(countTv.getText().toString().trim());
                            int getCountTotal = getCount - 1;
                            countTv.setText(String.valueOf(getCountTotal));

                            // The payout string decides whether the dialog shows a win or a loss
                            // and which kind of ad follows.
                            openSuccessDialog(coin);
                        }
                        else {
                            // Any other "success" value shows a generic error toast.
                            slotButton.setEnabled(true);
                            Toast.makeText(getActivity(), "ERROR_UNKNOWN", Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                        slotButton.setEnabled(true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    slotButton.setEnabled(true);
                }
            }) {
                // Returns an empty map; the request carries its data only in the URL.
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };

            // 60-second timeout with zero retries, so a timed-out spin report is sent only once.
            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
            // Caching is turned off so each request goes to the server rather than reusing an
            // earlier reply.
            stringRequest.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringRequest);
        }
        else {
            slotButton.setEnabled(true);
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Spin limits are loaded only when MainActivity.is_active is "1"; otherwise a toast is shown
     * and the counters keep their layout values.
     */
    private void loadStatus() {
        if (MainActivity.is_active.equals("1")) {
            loadLimit(MainActivity.subscribe);
        }
        else {
            Toast.makeText(getActivity(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the user's coin total and writes it to the shared wallet view
     * MainActivity.toolwallet; any "success" other than "1" and any network error leave it
     * unchanged without a message.
     */
    private void loadProfile() {
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {

            Uri.Builder builder = Uri.parse(Constant.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);

            // method 1 = POST
            Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(1, builder.toString(), new Response.Listener<String>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jObj_main = new JSONObject(response);
                        JSONArray jarray_result = jObj_main.getJSONArray("result");
                        JSONObject jobj_profile = jarray_result.getJSONObject(0);

                        String success = jobj_profile.getString("success");
                        if (success.equals("1")) {
                            coin_total = jobj_profile.getInt("coin_total");
                            MainActivity.toolwallet.setText(String.valueOf(coin_total));
                        }

                    }
                    catch (JSONException e) {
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

            // One retry after the 60-second timeout, unlike the single-attempt spin report.
            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            stringRequest.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringRequest);
        }
        else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the remaining-spins, daily-limit and today's-coins views; subscribe selects the limit,
     * "free" using MainActivity.daily_slot_limit and any other value daily_slot_limit_sub.
     */
    private void loadLimit(final String subscribe) {
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {

            Uri.Builder builder = Uri.parse(Constant.GET_LIMIT_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            // The "type" value tells the server which game's usage to count.
            builder.appendQueryParameter("type", "Slot Machine Credit");

            // method 0 = GET
            Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jObj_main = new JSONObject(response);
                        JSONArray jarray_result = jObj_main.getJSONArray("result");
                        JSONObject jobj_slot = jarray_result.getJSONObject(0);

                        String success = jobj_slot.getString("success");
                        if (success.equals("1")) {
                            // The server sends the text "null" when nothing was tried today, so it
                            // is turned into "0" before the subtraction below.
                            today_tried = jobj_slot.getString("count").equals("null") ? "0" : jobj_slot.getString("count");
                            today_earn = jobj_slot.getString("coins");

                            try {
                                if (subscribe.equals("free")) {
                                    if (!MainActivity.daily_slot_limit.equals("null")) {
                                        // Remaining spins are the limit minus today's tries: a
                                        // limit of 10 with 3 tries shows 7 of 10, while 12 tries
                                        // gives -5 and is shown as 0.
                                        int getCount = Integer.parseInt(MainActivity.daily_slot_limit) - Integer.parseInt(today_tried);
                                        int getLimit = Integer.parseInt(MainActivity.daily_slot_limit);
                                        if(getCount >= 0) {
                                            countTv.setText(String.valueOf(getCount));
                                            totalTv.setText(MainActivity.daily_slot_limit);
                                        }
                                        else {
                                            countTv.setText("0");
                                            totalTv.setText(MainActivity.daily_slot_limit);
                                        }
                                    }

                                    // Today's coins are shown only when the server sent a value;
                                    // "null" leaves coinTv as it was.
                                    if (!today_earn.equals("null")) {
                                        coinTv.setText(today_earn);
                                    }
                                }
                                else {
                                    // Same computation as the free branch, using the subscriber
                                    // limit.
                                    if (!MainActivity.daily_slot_limit_sub.equals("null")) {
                                        int getCount = Integer.parseInt(MainActivity.daily_slot_limit_sub) - Integer.parseInt(today_tried);
                                        int getLimit = Integer.parseInt(MainActivity.daily_slot_limit_sub);
                                        if(getCount >= 0) {
                                            countTv.setText(String.valueOf(getCount));
                                            totalTv.setText(MainActivity.daily_slot_limit_sub);
                                        }
                                        else {
                                            countTv.setText("0");
                                            totalTv.setText(MainActivity.daily_slot_limit_sub);
                                        }
                                    }

                                    if (!today_earn.equals("null")) {
                                        coinTv.setText(today_earn);
                                    }
                                }
                            }
                            catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // Shown when the limit lookup answers with any "success" other than
                            // "1".
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (JSONException e) {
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

            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            stringRequest.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringRequest);
        }
        else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a non-cancelable dialog counting down getTime seconds; only its close button dismisses
     * it.
     */
    private void showTimerDialog(int getTime) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTv = (TextView) dialog.findViewById(R.id.title);
        titleTv.setText("You Have Used All Spins.");

        // contentSlot must be assigned before setTime, because setTime renders the starting time
        // at once through calculateTime and displayText.
        contentSlot = (TextView) dialog.findViewById(R.id.content);
        // Seconds are converted to milliseconds, e.g. 90 becomes 90000 and first shows 00:01:30;
        // setTime only builds the timer and startCountDown runs it.
        setTime(getTime * 1000);
        startCountDown();
        
        AppCompatButton btn_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped before dismissing so no further ticks write to the closed
                // dialog's text view.
                stopCountDown();
                dialog.dismiss();
            }
        });

        dialog.show();
        // Applies the copied window attributes with WRAP_CONTENT width and height after the dialog
        // is shown.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows the spin result and then requests an ad: a loss leads to an interstitial, a win to a
     * rewarded ad.
     */
    private void openSuccessDialog(String coin) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTv = (TextView) dialog.findViewById(R.id.title);
        TextView contentTv = (TextView) dialog.findViewById(R.id.content);

        // Only the exact string "0" counts as a loss; "10" and "30" both take the winning branch.
        if (coin.equals("0")) {
            titleTv.setText("Oops !!!");
            contentTv.setText("Better Luck Next Time.");
            showInterstitialAd();
        }
        else {
            titleTv.setText("Congratulations !");
            contentTv.setText(coin + " Coins Successfully Received.");
            showRewardedAd();
        }

        AppCompatButton btn_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3725000 gives 3725 s, then 62 min and 5
     * s, then 1 h and 2 min, shown as 01:02:05; hours are not wrapped, so 100 hours shows as 100.
     */
    private void calculateTime(long milliSeconds) {
        mSeconds = (milliSeconds / 1000);
        mMinutes = mSeconds / 60;
        mSeconds = mSeconds % 60;
        mHours = mMinutes / 60;
        mMinutes = mMinutes % 60;

        displayText();
    }

    /**
     * Builds the clock text, padded to two digits per field, with optional prefix and suffix, and
     * writes it to contentSlot.
     */
    private void displayText() {
        StringBuffer text = new StringBuffer();
        if (!TextUtils.isEmpty(mPrefixText)) {
            text.append(mPrefixText).append(" ");
        }

        text.append(getTwoDigitNumber(mHours)).append(":").append(getTwoDigitNumber(mMinutes))
                .append(":").append(getTwoDigitNumber(mSeconds));

        if (!TextUtils.isEmpty(mSuffixText)) {
            text.append(" ").append(mSuffixText);
        }

        // contentSlot is null until showTimerDialog has run, so a NullPointerException here is
        // caught and logged.
        try {
            contentSlot.setText(text + "");
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads only 0 to 9 with a leading zero; 10 and above, and negative values, are returned
     * unchanged.
     */
    private String getTwoDigitNumber(long digit) {
        if (digit >= 0 && digit < 10)
            return "0" + digit;
        else
            return String.valueOf(digit);
    }

    /**
     * The listener receives every tick and the finish event of the countdown built by initCounter.
     */
    public void setOnTimerListener(ScratchWinFragment.TimerListener listener) {
        mListener = listener;
    }

    /**
     * Cancels any running timer, stores the new duration, builds a fresh timer and shows the
     * starting value; the new timer does not run until startCountDown is called.
     */
    public void setTime(long milliSeconds) {
        stopCountDown();
        mMilliSeconds = milliSeconds;
        initCounter();
        calculateTime(milliSeconds);
    }

    /**
     * Does nothing when no timer has been built by setTime yet.
     */
    public void startCountDown() {
        if (mCountDownTimer != null)
            mCountDownTimer.start();
    }

    /**
     * Cancels the current timer if any; called from setTime, the dialog's close button and
     * onDestroy.
     */
    public void stopCountDown() {
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    /**
     * Ticks every 1000 ms for mMilliSeconds; each tick reformats the remaining time, and onFinish
     * renders calculateTime(0), shown as 00:00:00, before notifying the listener.
     */
    private void initCounter() {
        mCountDownTimer = new CountDownTimer(mMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                calculateTime(millisUntilFinished);
                if (mListener != null) {
                    mListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                calculateTime(0);
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
    }

    /**
     * Picks a network with nextInt(10): 2, 5 or 9 choose AdMob (3 in 10), 1, 4 or 7 choose Unity
     * (3 in 10), and 0, 3, 6 or 8 choose Facebook (4 in 10).
     */
    private void showInterstitialAd() {
        Random rnd = new Random();
        int number = rnd.nextInt(10);

        if (number == 2 || number == 5 || number == 9) {
            displayAdMobInterstitial();
        }
        else if (number == 1 || number == 4 || number == 7) {
            displayUnityInterstitial();
        }
        else {
            displayFacebookInterstitial();
        }
    }

    /**
     * Same split as showInterstitialAd, but for rewarded formats.
     */
    private void showRewardedAd() {
        Random rnd = new Random();
        int number = rnd.nextInt(10);

        if (number == 2 || number == 5 || number == 9) {
            displayAdMobReward();
        }
        else if (number == 1 || number == 4 || number == 7) {
            displayUnityReward();
        }
        else {
            displayFacebookRewarded();
        }
    }

    //---------------------- AdMob Ads ----------------------//
    private void displayAdMobReward() {
        // Initializes AdMob again and loads a rewarded ad into the shared instance; it is shown
        // from onRewardedVideoAdLoaded after isLoaded() confirms it, and the other callbacks take
        // no action.
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build());
        mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (mRewardedVideoAd != null) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem reward) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Creates a new interstitial on each call, replacing the field, and shows it from onAdLoaded
     * once isLoaded() confirms it.
     */
    private void displayAdMobInterstitial() {
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        final AdRequest adRequest = adRequestBuilder.build();
        interstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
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

    //---------------------- Facebook Ads ----------------------//
    private void displayFacebookInterstitial() {
        // The previous Facebook interstitial is destroyed before a new one is created, so the
        // field holds only one live instance.
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(getActivity(), Config.AD_FB_INTERSTITIAL);
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shown as soon as loading completes; a load error is only logged.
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }
        });
        interstitialAdFB.loadAd();
    }

    /**
     * Creates a new Facebook rewarded ad, stored in rewardedAdFB for onDestroy, and shows it as
     * soon as it loads; the other callbacks only log.
     */
    private void displayFacebookRewarded() {
        rewardedAdFB = new RewardedVideoAd(getActivity(), Config.AD_FB_REWARD);
        rewardedAdFB.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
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
        });

        rewardedAdFB.loadAd();
    }

    //---------------------- Unity Ads ----------------------//
    private void displayUnityInterstitial() {
        // Shows the "video" placement when Unity reports an ad ready; otherwise it re-initializes
        // with the shared listener and calls show straight away.
        if (UnityAds.isReady()) {
            UnityAds.show(getActivity(), "video");
        }
        else {            
            UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
            UnityAds.show(getActivity(), "video");
        }
    }

    private void displayUnityReward() {
        // Same ready check and fallback as displayUnityInterstitial, for the "rewardedVideo"
        // placement.
        if (UnityAds.isReady()) {
            UnityAds.show(getActivity(), "rewardedVideo");
        }
        else {            
            UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);
            UnityAds.show(getActivity(), "rewardedVideo");
        }
    }

    /**
     * Listener handed to every UnityAds.initialize call here; none of its callbacks changes
     * fragment state.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        private UnityAdsListener() {
        }

        @Override
        public void onUnityAdsReady(String zoneId) {

        }

        @Override
        public void onUnityAdsStart(String zoneId) {

        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState state) {
            if (state != UnityAds.FinishState.COMPLETED && state != UnityAds.FinishState.SKIPPED) {
                UnityAds.FinishState errorState = UnityAds.FinishState.ERROR;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }
    }

    /**
     * Stops the countdown so no tick touches the dialog after the fragment is gone, and destroys
     * both Facebook ads; the rewarded field is also cleared.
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
     * Declares the two countdown callbacks that initCounter invokes on mListener: onTick with the
     * milliseconds left each second, and onFinish once at zero.
     */
    public interface TimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
    
}

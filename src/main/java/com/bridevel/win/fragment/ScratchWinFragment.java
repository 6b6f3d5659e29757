/*
 * Runs a scratch-card screen: a random angle picks a coin value from a fixed table, the value is
 * shown under a scratchable cover, and it is sent to the server once half the cover is cleared. On
 * creation the fragment binds its views, reads the username, asks the server for today's remaining
 * cards and earned coins, loads the wallet total, and draws the first angle. The field degree
 * links these steps: loadRandomNumber sets it and the text under the cover, and the reveal handler
 * turns the same value into the coins sent to the server, so the shown and the submitted prize
 * match. A refusal from the server opens a countdown dialog driven by a CountDownTimer and the
 * mHours, mMinutes and mSeconds fields. A credit updates the on-screen counters and opens a result
 * dialog, which then picks an ad network at random.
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
import com.anupkumarpanwar.scratchview.ScratchView;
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
 * Views, ad objects and timer values are kept in fields so the anonymous listeners and network
 * callbacks below can still reach them after onCreateView has returned.
 */
public class ScratchWinFragment extends Fragment {
    public View view;
    public ScratchView scratchCard;
    /**
     * Fraction of the cover cleared, from 0 to 1, as last reported by ScratchView; set back to 0
     * when a new card is masked.
     */
    public float visibleCard = 0f;

    /**
     * Optional observer of the countdown; both timer callbacks check it for null before calling
     * it.
     */
    public TimerListener mListener;
    /**
     * Replaced on every setTime call; while it is still null, startCountDown and stopCountDown do
     * nothing.
     */
    public CountDownTimer mCountDownTimer;
    /**
     * Recomputed by calculateTime from the remaining milliseconds on every tick; displayText
     * formats these three values.
     */
    public long mHours = 0;
    public long mMinutes = 0;
    public long mSeconds = 0;

    /**
     * Length of the countdown in milliseconds, as passed to setTime.
     */
    public long mMilliSeconds = 0;

    /**
     * Written around the formatted time only when non-empty; a null value counts as empty.
     */
    public CharSequence mPrefixText;
    public CharSequence mSuffixText;

    /**
     * Created together with the fragment and passed to every UnityAds.initialize call made here.
     */
    public UnityAdsListener unityAdsListener = new UnityAdsListener();

    public TextView scratchCoin;
    public Button scratchButton;
    public TextView countTv;
    public TextView totalTv;
    public TextView coinTv;
    /**
     * Content view of the most recently opened countdown dialog; displayText writes the time here.
     * Before the first dialog it is null, and displayText catches the resulting
     * NullPointerException.
     */
    public TextView contentScratch;

    /**
     * Kept in fields so onDestroy can destroy whichever of them were created.
     */
    public RewardedVideoAd rewardedAdFB;
    public InterstitialAd interstitialAdFB;

    public com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;
    public com.google.android.gms.ads.InterstitialAd interstitial;

    /**
     * Both come from the limit response as text; the server sends the literal string "null" when
     * there is no value.
     */
    public String today_earn;
    public String today_tried;
    /**
     * Wallet total from the profile response, copied into MainActivity.toolwallet.
     */
    public int coin_total;

    public SessionManager session;

    /**
     * Read once in initSession and sent as the username parameter on every request.
     */
    public String strUsername;

    public final String TAG = ScratchWinFragment.class.getSimpleName();

    /**
     * Width of half of one table entry in degrees: 37 entries times 2 times 4.864865 gives about
     * 360, so each entry covers a band of about 9.73 degrees.
     */
    public static final float HALF_SECTOR = 4.864865F;
    /**
     * Coin values kept as strings because they go into the coins query parameter unchanged; the
     * entry "0" leads to the losing dialog in openScratchCard's success path.
     */
    public static final String[] sectors = new String[]{"2", "5", "16", "4", "0", "2", "5", "7", "9", "6", "10", "0", "6", "11", "12", "8", "11", "0", "5", "8", "6", "18", "1", "0", "14", "19", "0", "20", "8", "9", "7", "4", "12", "15", "3", "1", "0"};
    /**
     * One generator shared by all instances for drawing the angle.
     */
    public static final Random RANDOM = new Random();
    /**
     * After loadRandomNumber, degree lies between 720 and 1079; only degree % 360 affects which
     * table entry is chosen.
     */
    public int degree = 0, degreeOld = 0;

    /**
     * Callback for code that wants the countdown's progress in addition to the dialog text.
     */
    public interface TimerListener {
        void onTick(long milliseconds);

        void onFinish();
    }

    public ScratchWinFragment() {
        // Required empty public constructor
    }

    /**
     * Maps an angle from 0 to 360 to a table entry by testing each band in turn and stopping at
     * the first match. Band i runs from (2i+1)*HALF_SECTOR up to (2i+3)*HALF_SECTOR, so angles
     * below about 4.86 match no band and the method returns null. Example: 120 lies between
     * 23*4.86=111.9 and 25*4.86=121.6, so i=11 and the result is sectors[11], "0".
     */
    private String getSector(int degrees) {
        int i = 0;
        String text = null;

        do {
            if (degrees >= (2 * i + 1) * HALF_SECTOR && degrees < (2 * i + 3) * HALF_SECTOR) {
                text = sectors[i];
            }
            i++;
        } while (text == null && i < sectors.length);

        return text;
    }

    /**
     * Call order matters here: initView must run before loadRandomNumber, which writes to
     * scratchCoin, and initSession must run before loadLimit and loadProfile, which read
     * strUsername. The network calls return at once, and their replies fill in the views later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_scratch_win, container, false);

        // Both ad SDKs are initialised here, before any display method can be reached from a
        // reveal.
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);

        initView();

        initSession();

        loadStatus();

        loadProfile();

        loadRandomNumber();

        // The cover view is looked up here rather than in initView; it must be bound before the
        // reveal listener below is attached.
        scratchCard = (ScratchView) view.findViewById(R.id.scratchCard);
        scratchCard.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView siv, float percent) {
                // Each progress report from ScratchView is stored, even when it is below the
                // threshold.
                visibleCard = percent;
                // Clearing half the cover counts as a reveal: the cover is hidden, the next card
                // becomes possible, and the prize is submitted.
                if (percent >= 0.5) {
                    scratchCard.setVisibility(View.GONE);
                    scratchButton.setEnabled(true);
                    // Uses the same formula that loadRandomNumber uses to fill scratchCoin, so the
                    // value submitted equals the value the user saw.
                    openScratchCard(getSector(360 - degree % 360));
                } else {
                    // While less than half of the card is cleared, the user cannot request a new
                    // card.
                    scratchButton.setEnabled(false);
                }
            }
        });


        // Starts a new card. The button stays disabled until the next reveal passes the half-way
        // mark or the count text fails to parse.
        scratchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    scratchButton.setEnabled(false);
                    // If countTv does not hold a number, parseInt throws, the catch block below
                    // logs the error and re-enables the button, and no new card is masked.
                    int total = Integer.parseInt(countTv.getText().toString().trim());
                    // A count of 0 also passes this check, so a new card is masked even then; what
                    // follows depends on the server reply handled in openScratchCard.
                    if (total >= 0) {
                        loadRandomNumber();
                        visibleCard = 0f;
                        // Re-covers the card before it is shown again, so the new value in
                        // scratchCoin stays hidden until it is scratched.
                        scratchCard.mask();
                        scratchCard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    scratchButton.setEnabled(true);
                }
            }
        });

        return view;
    }

    /**
     * Binds the labels that the network callbacks and loadRandomNumber write to.
     */
    private void initView() {
        scratchCoin = view.findViewById(R.id.scratchCoin);
        scratchButton = view.findViewById(R.id.scratchButton);
        countTv = view.findViewById(R.id.countTv);
        totalTv = view.findViewById(R.id.totalTv);
        coinTv = view.findViewById(R.id.coinTv);
    }

    /**
     * Draws a new angle and writes the matching coin value into scratchCoin. The checks below are
     * plain ifs, not else-ifs, so a remapped value is tested again by every later check, and the
     * last text written wins.
     */
    private void loadRandomNumber() {
        // nextInt(360) gives 0 to 359, so degree starts between 720 and 1079.
        degree = RANDOM.nextInt(360) + 720;

        // Example: a draw of 952 becomes 960; 960 % 360 = 240 and 360 - 240 = 120, which getSector
        // maps to "0". No later range contains 960, so 960 is final.
        if (degree <= 955 && degree >= 950) {
            degree = 960;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 750 && degree >= 745) {
            degree = 960;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 995 && degree >= 990) {
            degree = 940;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 935 && degree >= 930) {
            degree = 940;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 790 && degree >= 785) {
            degree = 905;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 1075 && degree >= 1065) {
            degree = 905;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 770 && degree >= 765) {
            degree = 820;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 975 && degree >= 970) {
            degree = 820;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 885 && degree >= 880) {
            degree = 775;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 730 && degree >= 725) {
            degree = 775;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 920 && degree >= 915) {
            degree = 885;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 810 && degree >= 805) {
            degree = 885;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 870 && degree >= 865) {
            degree = 895;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 830 && degree >= 825) {
            degree = 895;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 850 && degree >= 845) {
            degree = 1040;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 1015 && degree >= 1005) {
            degree = 1040;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 1055 && degree >= 1050) {
            degree = 740;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 800 && degree >= 795) {
            degree = 740;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 1035 && degree >= 1030) {
            degree = 1020;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        // Only 871 to 879 reach this branch, because 870 was already moved to 895 by the 865-870
        // check above and 880 to 775 by the 880-885 check.
        if (degree <= 880 && degree >= 870) {
            degree = 1020;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        if (degree <= 1005 && degree >= 1000) {
            degree = 860;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        // 1065 was already moved to 905 by the 1065-1075 check, so only 1060 to 1064 get here.
        if (degree <= 1065 && degree >= 1060) {
            degree = 860;
            scratchCoin.setText(getSector(360 - degree % 360));
        }

        // 1075 was already moved to 905 above, so only 1076 to 1079 become 720. Both branches of
        // this if set the text, so this last write decides what scratchCoin shows.
        if (degree >= 1075) {
            degree = 720;
            scratchCoin.setText(getSector(360 - degree % 360));
        } else {
            scratchCoin.setText(getSector(360 - degree % 360));
        }
    }

    /**
     * The counters are loaded only when MainActivity.is_active holds the string "1"; otherwise the
     * user only sees a toast.
     */
    private void loadStatus() {
        if (MainActivity.is_active.equals("1")) {
            loadLimit(MainActivity.subscribe);
        } else {
            Toast.makeText(getActivity(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The username from the session map is cast to String and reused by every request in this
     * fragment.
     */
    private void initSession() {
        session = new SessionManager(getActivity());
        strUsername = (String) session.getUserDetails().get("username");
    }

    /**
     * Fetches today's scratch count, earned coins and purchased extra cards, and shows the
     * remaining cards against the daily limit for the plan named in subscribe.
     */
    private void loadLimit(String subscribe) {
        ExtraOperations getSet = new ExtraOperations();
        if (getSet.haveNetworkConnection(getActivity())) {
            // Uri.Builder encodes each value, so usernames with spaces or symbols stay valid in
            // the query string.
            Uri.Builder builder = Uri.parse(Constant.GET_LIMIT_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            builder.appendQueryParameter("type", "Scratch Card Credit");

            // Method 0 is Volley's GET; all parameters travel in the query string built above.
            Request<String> stringReq = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONArray result = obj.getJSONArray("result");
                                JSONObject c = result.getJSONObject(0);
                                if (c.getString("success").equals("1")) {
                                    // A "null" count from the server is treated as zero tries.
                                    today_tried = c.getString("count").equals("null") ? "0" : c.getString("count");
                                    today_earn = c.getString("coins");
                                    String purchasedStr = c.getString("purchased");
                                    try {
                                        // The value "free" selects the free daily limit; any other
                                        // plan selects MainActivity.daily_scratch_limit_sub.
                                        if (subscribe.equals("free")) {

                                            if (!MainActivity.daily_scratch_limit.equals("null")) {
                                                // Remaining cards = daily limit + purchased - tried.
                                                // Example: limit 10, purchased 2, tried 5 gives 7.
                                                int total = (Integer.parseInt(MainActivity.daily_scratch_limit) + Integer.parseInt(purchasedStr)) - Integer.parseInt(today_tried);
                                                Integer.parseInt(MainActivity.daily_scratch_limit);
                                                Integer.parseInt(purchasedStr);
                                                // A negative remainder, for example limit 3 and
                                                // tried 5, is shown as 0, while the total label
                                                // still shows the limit.
                                                if (total >= 0) {
                                                    countTv.setText(String.valueOf(total));
                                                    totalTv.setText(MainActivity.daily_scratch_limit);
                                                } else {
                                                    countTv.setText("0");
                                                    totalTv.setText(MainActivity.daily_scratch_limit);
                                                }
                                            }
                                            // Earned coins are shown only when the server sends a
                                            // value other than the text "null".
                                            if (!today_earn.equals("null")) {
                                                coinTv.setText(today_earn);
                                            }
                                        } else {
                                            // Same calculation as in the free branch, but against
                                            // the subscriber limit.
                                            if (!MainActivity.daily_scratch_limit_sub.equals("null")) {
                                                int total = (Integer.parseInt(MainActivity.daily_scratch_limit_sub) + Integer.parseInt(purchasedStr)) - Integer.parseInt(today_tried);
                                                Integer.parseInt(MainActivity.daily_scratch_limit_sub);
                                                Integer.parseInt(purchasedStr);
                                                if (total >= 0) {
                                                    countTv.setText(String.valueOf(total));
                                                    totalTv.setText(MainActivity.daily_scratch_limit_sub);
                                                } else {
                                                    countTv.setText("0");
                                                    totalTv.setText(MainActivity.daily_scratch_limit_sub);
                                                }
                                            }
                                            if (!today_earn.equals("null")) {
                                                coinTv.setText(today_earn);
                                            }
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                        }
                    }) {
                // The request sends no form parameters; everything is already in the URL.
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    return new HashMap<String, String>();
                }
            };

            // Timeout of 60000 ms, with one retry and a backoff multiplier of 1.0, so the same
            // timeout is used again.
            stringReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            stringReq.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringReq);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the user's wallet total and shows it in the activity's toolbar field.
     */
    private void loadProfile() {
        ExtraOperations getSet = new ExtraOperations();
        if (getSet.haveNetworkConnection(getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);

            // Method 1 is Volley's POST, but the body is empty because getParams returns an empty
            // map; the parameters still travel in the query string.
            Request<String> stringReq = new com.android.volley.toolbox.StringRequest(1, builder.toString(),
                    new Response.Listener<String>() {
                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONArray result = obj.getJSONArray("result");
                                JSONObject c = result.getJSONObject(0);
                                if (c.getString("success").equals("1")) {
                                    // getInt throws JSONException if coin_total is missing or not
                                    // numeric; the catch below only logs it.
                                    coin_total = c.getInt("coin_total");

                                    MainActivity.toolwallet.setText(String.valueOf(coin_total));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                        }
                    }) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    return new HashMap<String, String>();
                }
            };
            stringReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            stringReq.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringReq);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Submits a revealed prize. The server reply either credits the coins or refuses with a wait
     * time.
     */
    private void openScratchCard(String sector) {
        ExtraOperations getSet = new ExtraOperations();
        if (getSet.haveNetworkConnection(getActivity())) {
            String coins = sector;
            Uri.Builder builder = Uri.parse(Constant.ADD_SCRATCH_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            // The coin value goes to the server as the exact table string, for example "5" or "0".
            builder.appendQueryParameter("coins", coins);
            builder.appendQueryParameter("subscribe", MainActivity.subscribe);

            Request<String> stringReq = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONArray result = obj.getJSONArray("result");
                                JSONObject c = result.getJSONObject(0);
                                String success = c.getString("success");
                                String msg = c.getString("msg");
                                // A success value of "0" is read as a refusal: msg then holds the
                                // wait time, which is passed to the countdown dialog.
                                if (success.equals("0")) {
                                    int time = Integer.parseInt(msg);
                                    showTimerDialog(time);
                                } else if (success.equals("1")) {
                                    // Adds the prize to the coins shown on screen. Example: coinTv
                                    // showing "12" and coins "5" gives "17". countTv is then
                                    // lowered by one.
                                    coinTv.setText(String.valueOf(Integer.parseInt(coinTv.getText().toString().trim()) + Integer.parseInt(coins)));
                                    countTv.setText(String.valueOf(Integer.parseInt(countTv.getText().toString().trim()) - 1));
                                    openSuccessDialog(coins);
                                } else {
                                    // Any success value other than "0" or "1" only shows a toast.
                                    Toast.makeText(getActivity(), "ERROR_UNKNOWN", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                        }
                    }) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    return new HashMap<String, String>();
                }
            };

            // With zero retries, Volley sends this crediting request at most once for each reveal.
            stringReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
            stringReq.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringReq);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog that can only be closed with its button, with a live countdown in its content
     * view.
     */
    private void showTimerDialog(int minute) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the current window attributes first so that only the width and height change.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTv = (TextView) dialog.findViewById(R.id.title);
        titleTv.setText("You Have Used All Scratch Cards.");
        // contentScratch must be bound before setTime, because setTime immediately formats the
        // time and writes it to this view.
        contentScratch = (TextView) dialog.findViewById(R.id.content);

        // The value is multiplied by 1000 to give milliseconds; for example, 90 becomes 90000 ms,
        // first shown as 00:01:30.
        long time = minute * 1000;
        setTime(time);
        startCountDown();

        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer before closing, so no tick writes to the closed dialog's view.
                stopCountDown();
                dialog.dismiss();
            }
        });

        dialog.show();
        // The saved width and height are applied once the dialog is showing.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows either a losing or a winning message, then starts an ad: an interstitial after "0"
     * coins, a rewarded ad otherwise.
     */
    private void openSuccessDialog(String coins) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTv = (TextView) dialog.findViewById(R.id.title);
        TextView contentTv = (TextView) dialog.findViewById(R.id.content);

        if (coins.equals("0")) {
            titleTv.setText("Oops !!!");
            contentTv.setText("Better Luck Next Time.");
            showInterstitialAd();
        } else {
            titleTv.setText("Congratulations !");
            contentTv.setText(coins + " Coins Successfully Received.");
            showRewardedAd();
        }

        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * nextInt(10) gives 0 to 9; 2, 5 and 9 (3 out of 10) pick AdMob, and every other value (7 out
     * of 10) picks Unity.
     */
    private void showInterstitialAd() {
        Random random = new Random();
        int coin = random.nextInt(10);
        if (coin == 2 || coin == 5 || coin == 9) {
            displayAdMobInterstitial();
        } else if (coin == 1 || coin == 4 || coin == 7) {
            displayUnityInterstitial();
        } else {
            displayUnityInterstitial();
        }
    }

    /**
     * 1, 4 and 7 (3 out of 10) pick Unity; every other value (7 out of 10) picks AdMob.
     */
    private void showRewardedAd() {
        Random random = new Random();
        int coin = random.nextInt(10);
        if (coin == 2 || coin == 5 || coin == 9) {
            displayAdMobReward();
        } else if (coin == 1 || coin == 4 || coin == 7) {
            displayUnityReward();
        } else {
            displayAdMobReward();
        }
    }

    /**
     * Builds a new AdMob interstitial on every call and shows it as soon as it has loaded.
     */
    private void displayAdMobInterstitial() {
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adRequestBuilder.build();

        interstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing inside onAdLoaded means nothing appears if loading fails.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    /**
     * Requests a rewarded video from the shared AdMob instance and shows it once it has loaded;
     * the other callbacks do nothing.
     */
    private void displayAdMobReward() {
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id),
                new AdRequest.Builder().build());

        mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The isLoaded check guards the show call in case the instance is not ready.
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
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Creates a Facebook rewarded video and shows it from onAdLoaded; a load error is only logged.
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
        // Loading starts only after the listener is attached, so the load callback always reaches
        // it.
        rewardedAdFB.loadAd();
    }

    /**
     * Creates a Facebook interstitial and shows it as soon as it has loaded; a load error is only
     * logged.
     */
    private void displayFacebookInterstitial() {
        interstitialAdFB = new InterstitialAd(getActivity(), Config.AD_FB_INTERSTITIAL);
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
     * Shows the "video" placement. If Unity is not ready, it initialises Unity again and calls
     * show right away.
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
     * Same as the interstitial path, but for the "rewardedVideo" placement.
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
     * Receives the Unity Ads callbacks for every initialize call in this fragment; the constructor
     * is private, so the instance is created by the outer class's field.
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
            if (finishState == UnityAds.FinishState.COMPLETED) {

            } else if (finishState == UnityAds.FinishState.SKIPPED) {

            } else if (finishState == UnityAds.FinishState.ERROR) {

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    /**
     * Cancels the countdown, so its ticks stop writing to a dialog that outlives the fragment, and
     * releases the Facebook ads that were created.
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
     * Registers an optional observer; pass null to stop receiving the callbacks.
     */
    public void setOnTimerListener(TimerListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Cancels any running timer before replacing it, so at most one CountDownTimer from this
     * fragment is ticking. It formats the full time right away, but the timer does not start until
     * startCountDown is called.
     */
    public void setTime(long milliSeconds) {
        stopCountDown();
        this.mMilliSeconds = milliSeconds;
        initCounter();
        calculateTime(this.mMilliSeconds);
    }

    /**
     * Creates a timer that ticks once per second for mMilliSeconds; each tick passes the remaining
     * milliseconds.
     */
    private void initCounter() {
        mCountDownTimer = new CountDownTimer(mMilliSeconds, 1000) {
            @Override
            public void onTick(long l) {
                calculateTime(l);

                if (mListener != null) {
                    mListener.onTick(l);
                }
            }

            @Override
            public void onFinish() {
                // Writes 00:00:00 when the timer ends, since the last tick may have fired with up
                // to a second still left.
                calculateTime(0);

                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
    }

    /**
     * Splits milliseconds into hours, minutes and seconds using integer division. Example: 3725000
     * ms is 3725 s, which is 62 min 5 s, which is 1 h 2 min 5 s and shows as 01:02:05.
     */
    private void calculateTime(long l) {
        mSeconds = l / 1000;

        mMinutes = mSeconds / 60;
        mSeconds = mSeconds % 60;

        mHours = mMinutes / 60;
        mMinutes = mMinutes % 60;

        displayText();
    }

    /**
     * Builds the text as HH:MM:SS, with the optional prefix and suffix separated by single spaces.
     */
    private void displayText() {
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(mPrefixText)) {
            stringBuffer.append(mPrefixText).append(" ");
        }

        stringBuffer.append(getTwoDigitNumber(mHours))
                .append(":")
                .append(getTwoDigitNumber(mMinutes))
                .append(":")
                .append(getTwoDigitNumber(mSeconds));

        if (!TextUtils.isEmpty(mSuffixText)) {
            stringBuffer.append(" ").append(mSuffixText);
        }

        try {
            // Catches the NullPointerException thrown when no countdown dialog has bound
            // contentScratch yet.
            contentScratch.setText("" + stringBuffer);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads 0 to 9 with a leading zero; 10 and above, and negative numbers, are returned unchanged,
     * so 100 hours shows as "100".
     */
    private String getTwoDigitNumber(long number) {
        if (number >= 0 && number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Does nothing until setTime has created a timer.
     */
    public void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    /**
     * Safe to call repeatedly; cancelling an idle or finished timer has no effect.
     */
    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}

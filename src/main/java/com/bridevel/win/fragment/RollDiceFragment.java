/*
 * Runs an eight-dice roll game that loads the user's daily roll allowance and coin balance from a
 * server, rolls the dice on the device, maps the total to a coin prize and sends it to the server
 * to be credited. A click plays a 100 ms image animation and schedules a Roll task on a
 * java.util.Timer. That task messages a main-thread Handler, which picks the faces and calls
 * openDiceRoll. The server reply either credits coins and opens a result dialog that shows a
 * randomly chosen ad, or returns a wait in seconds that is shown as a live countdown.
 */
package com.bridevel.win.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RollDiceFragment extends Fragment {

    /**
     * One Timer serves every roll; each click schedules a fresh Roll on it, and onDestroy cancels
     * it so a pending Roll cannot fire after the fragment is gone.
     */
    public Timer timer = new Timer();
    public Button rollButton;
    public TextView contentRoll, countTv, totalTv, coinTv;
    /**
     * Set to true when a roll starts and back to false at the end of the Handler callback, so a
     * second click cannot start an overlapping animation and Roll task.
     */
    public boolean rolling = false;
    /**
     * Each of the eight dice draws from its own Random; face values come from nextInt(6) + 1 in
     * the Handler callback.
     */
    public Random rng1 = new Random(), rng2 = new Random(), rng3 = new Random(),
            rng4 = new Random(), rng5 = new Random(), rng6 = new Random(), rng7 = new Random(), rng8 = new Random();

    /**
     * Face values of the latest roll, each 1 to 6 once a roll has run, and their sum;
     * diceCountTotal is also read later by the success dialog to show the rolled total.
     */
    public int diceCount1 = 0, diceCount2 = 0, diceCount3 = 0, diceCount4 = 0, diceCount5 = 0, diceCount6 = 0, diceCount7 = 0, diceCount8 = 0, diceCountTotal = 0;
    /**
     * Built in onCreateView with the shared callback; because it is created on the main thread,
     * messages sent to it from the Timer thread are handled on the main thread.
     */
    public Handler handler;
    public ImageView dice1, dice2, dice3, dice4, dice5, dice6, dice7, dice8;
    /**
     * Twelve animation frames that alternate a face drawable with the dice3droll drawable; the
     * roll animation steps through this array, one frame every 100 ms.
     */
    public int[] imageArray = {R.drawable.one, R.drawable.dice3droll, R.drawable.three, R.drawable.dice3droll, R.drawable.five, R.drawable.dice3droll, R.drawable.two, R.drawable.dice3droll, R.drawable.four, R.drawable.dice3droll, R.drawable.six, R.drawable.dice3droll};

    public InterstitialAd interstitial;
    public com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;

    public View view;
    /**
     * coin_total holds the wallet balance from the profile response; sound_id is not set anywhere
     * in this class.
     */
    public int sound_id, coin_total;
    public SessionManager session;
    /**
     * strUsername comes from the stored session and is sent with every server request; today_tried
     * and today_earn hold the raw strings from the limit response.
     */
    public String strUsername, today_tried, today_earn;
    public SoundPool dice_sound;
    /**
     * Optional text placed before and after the hh:mm:ss countdown; each is added with a
     * separating space only when it is not empty.
     */
    public CharSequence mPrefixText;
    public CharSequence mSuffixText;

    /**
     * Countdown split into parts by calculateTime; mMilliSeconds is the starting duration passed
     * to the CountDownTimer built in initCounter.
     */
    public long mHours = 0;
    public long mMinutes = 0;
    public long mSeconds = 0;
    public long mMilliSeconds = 0;

    /**
     * Optional receiver of countdown ticks and the finish call; it stays null unless
     * setOnTimerListener is called, and the countdown checks for null before each call.
     */
    public ScratchWinFragment.TimerListener mListener;
    public CountDownTimer mCountDownTimer;

    /**
     * Passed to every UnityAds.initialize call in this class.
     */
    public UnityAdsListener unityAdsListener = new UnityAdsListener();
    public com.facebook.ads.InterstitialAd interstitialAdFB;
    public RewardedVideoAd rewardedAdFB;

    public final String TAG = RollDiceFragment.class.getSimpleName();

    /**
     * Receives Unity Ads lifecycle events; every callback, including each branch on the finish
     * state, takes no action.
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
     * The order matters: initView must run before the requests are fired because their callbacks
     * write to countTv, totalTv and coinTv, and initSession must run before them because both
     * requests put strUsername in the URL.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_roll_dice, container, false);

        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        // Initialises Unity Ads up front so that displayUnityInterstitial and displayUnityReward
        // can find an ad ready later.
        UnityAds.initialize(getActivity(), "YOUR_UNITY_GAME_ID", unityAdsListener, Config.IS_TEST);

        initView();
        initSession();
        loadStatus();
        loadProfile();

        // The Handler is created after the click listener is set, but a Roll message can only be
        // sent 1.2 s after a click, so the Handler exists by then.
        rollButton.setOnClickListener(new HandleClick());

        handler = new Handler(callback);
        return view;
    }

    private void initView() {
        dice1 = (ImageView) view.findViewById(R.id.dice1);
        dice2 = (ImageView) view.findViewById(R.id.dice2);
        dice3 = (ImageView) view.findViewById(R.id.dice3);
        dice4 = (ImageView) view.findViewById(R.id.dice4);
        dice5 = (ImageView) view.findViewById(R.id.dice5);
        dice6 = (ImageView) view.findViewById(R.id.dice6);
        dice7 = (ImageView) view.findViewById(R.id.dice7);
        dice8 = (ImageView) view.findViewById(R.id.dice8);

        rollButton = (Button) view.findViewById(R.id.rollButton);
        countTv = (TextView) view.findViewById(R.id.countTv);
        totalTv = (TextView) view.findViewById(R.id.totalTv);
        coinTv = (TextView) view.findViewById(R.id.coinTv);
    }

    /**
     * Reads the username from the stored session map; if no username is stored, the value is null
     * and is sent as-is in later requests.
     */
    private void initSession() {
        session = new SessionManager(getActivity());
        HashMap<String, String> user = session.getUserDetails();
        strUsername = user.get("username");
    }

    /**
     * Builds a SoundPool for short UI sounds on API 21 and above; on older versions dice_sound
     * stays null.
     */
    public void InitSound() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            dice_sound = new SoundPool.Builder().setAudioAttributes(audioAttrib).build();
        }
    }

    /**
     * Fetches the wallet balance and writes it into the activity's toolbar wallet text. The
     * request is method 1 (POST), but every value travels in the URL query and getParams returns
     * an empty map, so the body carries no form fields.
     */
    private void loadProfile() {
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(1, builder.toString(),
                    new Response.Listener<String>() {
                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public void onResponse(String response) {
                            try {
                                final JSONObject jsonRootObject = new JSONObject(response);
                                JSONArray jsonArray = jsonRootObject.getJSONArray("result");
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                String code = jsonObject.getString("success");
                                // Only a success value of "1" updates the wallet; any other value
                                // leaves the displayed balance unchanged with no message.
                                if (code.equals("1")) {
                                    coin_total = jsonObject.getInt("coin_total");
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
                    return new HashMap<>();
                }
            };
            // 60 s timeout with one retry and a backoff multiplier of 1, so a slow server can get
            // the request twice, each attempt waiting up to a minute.
            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            // Caching is disabled so every screen opening shows the current server balance rather
            // than a stored response.
            stringRequest.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringRequest);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the roll limit only when the activity has marked the account active with "1";
     * otherwise the counters keep their layout values and a toast is shown.
     */
    private void loadStatus() {
        if (MainActivity.is_active.equals("1")) {
            loadLimit(MainActivity.subscribe);
        } else {
            Toast.makeText(getActivity(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches today's roll count and earnings for the "Dice Roll Credit" type with a GET (method
     * 0). It then fills the remaining-rolls, total-rolls and earned-coins views, choosing between
     * the free and subscriber limits by the subscribe value.
     */
    private void loadLimit(final String subscribe) {
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.GET_LIMIT_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            builder.appendQueryParameter("type", "Dice Roll Credit");
            builder.appendQueryParameter("subscribe", subscribe);

            Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonRootObject = new JSONObject(response);
                                JSONArray jsonArray = jsonRootObject.getJSONArray("result");
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                String code = jsonObject.getString("success");
                                if (code.equals("1")) {
                                    // The server may send the literal string "null" when nothing
                                    // has been played today; it is treated as zero tries.
                                    today_tried = jsonObject.getString("count").equals("null") ? "0" : jsonObject.getString("count");
                                    today_earn = jsonObject.getString("coins");

                                    try {
                                        // "free" accounts use daily_dice_limit; any other
                                        // subscribe value uses daily_dice_limit_sub. A limit of
                                        // "null" skips the counter update and leaves countTv and
                                        // totalTv as they were.
                                        if (subscribe.equals("free")) {
                                            if (!MainActivity.daily_dice_limit.equals("null")) {
                                                // Remaining rolls are limit minus tries; for example
                                                // a limit of 10 with 3 tries shows 7 of 10.
                                                int limit = Integer.parseInt(MainActivity.daily_dice_limit) - Integer.parseInt(today_tried);
                                                int total = Integer.parseInt(MainActivity.daily_dice_limit);
                                                if (limit >= 0) {
                                                    countTv.setText(String.valueOf(limit));
                                                    totalTv.setText(MainActivity.daily_dice_limit);
                                                } else {
                                                    countTv.setText("0");
                                                    totalTv.setText(MainActivity.daily_dice_limit);
                                                }
                                            }

                                            // Today's coins are shown only when the server sent a
                                            // real value; "null" leaves coinTv with its layout
                                            // text.
                                            if (!today_earn.equals("null")) {
                                                coinTv.setText(today_earn);
                                            }
                                        } else {
                                            if (!MainActivity.daily_dice_limit_sub.equals("null")) {
                                                int limit = Integer.parseInt(MainActivity.daily_dice_limit_sub) - Integer.parseInt(today_tried);
                                                int total = Integer.parseInt(MainActivity.daily_dice_limit_sub);
                                                if (limit >= 0) {
                                                    countTv.setText(String.valueOf(limit));
                                                    totalTv.setText(MainActivity.daily_dice_limit_sub);
                                                } else {
                                                    countTv.setText("0");
                                                    totalTv.setText(MainActivity.daily_dice_limit_sub);
                                                }
                                            }

                                            if (!today_earn.equals("null")) {
                                                coinTv.setText(today_earn);
                                            }
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }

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
                    return new HashMap<>();
                }
            };
            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
            stringRequest.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringRequest);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts one roll per click: it checks that the remaining-roll text parses as a number, starts
     * the frame animation and schedules Roll 1.2 s later. The button stays disabled until the
     * Handler callback finishes.
     */
    public class HandleClick implements View.OnClickListener {

        private HandleClick() {
        }

        @Override
        public void onClick(View arg0) {
            try {
                // Disabled first so a quick second tap cannot reach the roll logic; every exit
                // path either leaves this to the Handler callback or turns the button back on.
                rollButton.setEnabled(false);
                // parseInt throws when countTv does not hold a number, for example before the
                // limit response arrives; the catch below then turns the button back on.
                if (Integer.parseInt(countTv.getText().toString().trim()) >= 0) {
                    if (rolling == false) {
                        rollButton.setEnabled(false);
                        rolling = true;
                        final Handler handler = new Handler();
                        final int delay = 100; //milliseconds

                        // Cycle the dice images as a rolling animation until the result arrives
                        handler.postDelayed(new Runnable() {
                            public int index = 0;
                            public void run() {
                                if (index == 10) {
                                    handler.removeCallbacks(this);
                                    Log.d("Runnable", "ok");
                                } else {
                                    dice1.setImageResource(imageArray[index]);
                                    dice2.setImageResource(imageArray[index]);
                                    dice3.setImageResource(imageArray[index]);
                                    dice4.setImageResource(imageArray[index]);
                                    dice5.setImageResource(imageArray[index]);
                                    dice6.setImageResource(imageArray[index]);
                                    dice7.setImageResource(imageArray[index]);
                                    dice8.setImageResource(imageArray[index]);
                                    index++;

                                    // Keeps index inside the 12-entry frame array.
                                    if (index > imageArray.length - 1) {
                                        index = 0;
                                    }
                                    handler.postDelayed(this, delay);
                                }
                            }
                        }, delay);
                        // Roll fires 1200 ms after the click, after the animation has stopped, so
                        // the final faces set by the callback are not overwritten by a late frame.
                        timer.schedule(new Roll(), 1200L);
                    } else {
                        rollButton.setEnabled(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                rollButton.setEnabled(true);
            }
        }
    }

    /**
     * Runs on the Timer's background thread and only posts an empty message, so all view changes
     * happen in the Handler callback on the main thread.
     */
    public class Roll extends TimerTask {
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Picks each die's face, shows its drawable, sums the eight values and sends the matching
     * prize to the server. With eight dice of 1 to 6 the total always lies from 8 to 48, and each
     * total in that range has a branch, so every roll calls openDiceRoll exactly once.
     */
    public Handler.Callback callback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (rng1.nextInt(6) + 1) {
                case 1:
                    dice1.setImageResource(R.drawable.one);
                    diceCount1 = 1;
                    break;
                case 2:
                    dice1.setImageResource(R.drawable.two);
                    diceCount1 = 2;
                    break;
                case 3:
                    dice1.setImageResource(R.drawable.three);
                    diceCount1 = 3;
                    break;
                case 4:
                    dice1.setImageResource(R.drawable.four);
                    diceCount1 = 4;
                    break;
                case 5:
                    dice1.setImageResource(R.drawable.five);
                    diceCount1 = 5;
                    break;
                case 6:
                    dice1.setImageResource(R.drawable.six);
                    diceCount1 = 6;
                    break;
            }

            switch (rng2.nextInt(6) + 1) {
                case 1:
                    dice2.setImageResource(R.drawable.one);
                    diceCount2 = 1;
                    break;
                case 2:
                    dice2.setImageResource(R.drawable.two);
                    diceCount2 = 2;
                    break;
                case 3:
                    dice2.setImageResource(R.drawable.three);
                    diceCount2 = 3;
                    break;
                case 4:
                    dice2.setImageResource(R.drawable.four);
                    diceCount2 = 4;
                    break;
                case 5:
                    dice2.setImageResource(R.drawable.five);
                    diceCount2 = 5;
                    break;
                case 6:
                    dice2.setImageResource(R.drawable.six);
                    diceCount2 = 6;
                    break;
            }


            switch (rng3.nextInt(6) + 1) {
                case 1:
                    dice3.setImageResource(R.drawable.one);
                    diceCount3 = 1;
                    break;
                case 2:
                    dice3.setImageResource(R.drawable.two);
                    diceCount3 = 2;
                    break;
                case 3:
                    dice3.setImageResource(R.drawable.three);
                    diceCount3 = 3;
                    break;
                case 4:
                    dice3.setImageResource(R.drawable.four);
                    diceCount3 = 4;
                    break;
                case 5:
                    dice3.setImageResource(R.drawable.five);
                    diceCount3 = 5;
                    break;
                case 6:
                    dice3.setImageResource(R.drawable.six);
                    diceCount3 = 6;
                    break;
            }

            switch (rng4.nextInt(6) + 1) {
                case 1:
                    dice4.setImageResource(R.drawable.one);
                    diceCount4 = 1;
                    break;
                case 2:
                    dice4.setImageResource(R.drawable.two);
                    diceCount4 = 2;
                    break;
                case 3:
                    dice4.setImageResource(R.drawable.three);
                    diceCount4 = 3;
                    break;
                case 4:
                    dice4.setImageResource(R.drawable.four);
                    diceCount4 = 4;
                    break;
                case 5:
                    dice4.setImageResource(R.drawable.five);
                    diceCount4 = 5;
                    break;
                case 6:
                    dice4.setImageResource(R.drawable.six);
                    diceCount4 = 6;
                    break;
            }

            switch (rng5.nextInt(6) + 1) {
                case 1:
                    dice5.setImageResource(R.drawable.one);
                    diceCount5 = 1;
                    break;
                case 2:
                    dice5.setImageResource(R.drawable.two);
                    diceCount5 = 2;
                    break;
                case 3:
                    dice5.setImageResource(R.drawable.three);
                    diceCount5 = 3;
                    break;
                case 4:
                    dice5.setImageResource(R.drawable.four);
                    diceCount5 = 4;
                    break;
                case 5:
                    dice5.setImageResource(R.drawable.five);
                    diceCount5 = 5;
                    break;
                case 6:
                    dice5.setImageResource(R.drawable.six);
                    diceCount5 = 6;
                    break;
            }

            switch (rng6.nextInt(6) + 1) {
                case 1:
                    dice6.setImageResource(R.drawable.one);
                    diceCount6 = 1;
                    break;
                case 2:
                    dice6.setImageResource(R.drawable.two);
                    diceCount6 = 2;
                    break;
                case 3:
                    dice6.setImageResource(R.drawable.three);
                    diceCount6 = 3;
                    break;
                case 4:
                    dice6.setImageResource(R.drawable.four);
                    diceCount6 = 4;
                    break;
                case 5:
                    dice6.setImageResource(R.drawable.five);
                    diceCount6 = 5;
                    break;
                case 6:
                    dice6.setImageResource(R.drawable.six);
                    diceCount6 = 6;
                    break;
            }

            switch (rng7.nextInt(6) + 1) {
                case 1:
                    dice7.setImageResource(R.drawable.one);
                    diceCount7 = 1;
                    break;
                case 2:
                    dice7.setImageResource(R.drawable.two);
                    diceCount7 = 2;
                    break;
                case 3:
                    dice7.setImageResource(R.drawable.three);
                    diceCount7 = 3;
                    break;
                case 4:
                    dice7.setImageResource(R.drawable.four);
                    diceCount7 = 4;
                    break;
                case 5:
                    dice7.setImageResource(R.drawable.five);
                    diceCount7 = 5;
                    break;
                case 6:
                    dice7.setImageResource(R.drawable.six);
                    diceCount7 = 6;
                    break;
            }

            switch (rng8.nextInt(6) + 1) {
                case 1:
                    dice8.setImageResource(R.drawable.one);
                    diceCount8 = 1;
                    break;
                case 2:
                    dice8.setImageResource(R.drawable.two);
                    diceCount8 = 2;
                    break;
                case 3:
                    dice8.setImageResource(R.drawable.three);
                    diceCount8 = 3;
                    break;
                case 4:
                    dice8.setImageResource(R.drawable.four);
                    diceCount8 = 4;
                    break;
                case 5:
                    dice8.setImageResource(R.drawable.five);
                    diceCount8 = 5;
                    break;
                case 6:
                    dice8.setImageResource(R.drawable.six);
                    diceCount8 = 6;
                    break;
            }

            // For example faces 1,2,3,4,5,6,1,2 give 24, which maps to "0" coins; all ones give 8
            // and all sixes give 48, both worth "35".
            diceCountTotal = diceCount1 + diceCount2 + diceCount3 + diceCount4 + diceCount5 + diceCount6 + diceCount7 + diceCount8;
            // The prize table is indexed by total; the extreme totals pay most (8, 9, 47, 48 pay
            // 35; 10, 11, 45, 46 pay 25), while many middle totals such as 24, 25, 27 and 28 pay
            // 0.
            if (diceCountTotal == 8) {
                openDiceRoll("35");
            } else if (diceCountTotal == 9) {
                openDiceRoll("35");
            } else if (diceCountTotal == 10) {
                openDiceRoll("25");
            } else if (diceCountTotal == 11) {
                openDiceRoll("25");
            } else if (diceCountTotal == 12) {
                openDiceRoll("10");
            } else if (diceCountTotal == 13) {
                openDiceRoll("15");
            } else if (diceCountTotal == 14) {
                openDiceRoll("5");
            } else if (diceCountTotal == 15) {
                openDiceRoll("10");
            } else if (diceCountTotal == 16) {
                openDiceRoll("20");
            } else if (diceCountTotal == 17) {
                openDiceRoll("15");
            } else if (diceCountTotal == 18) {
                openDiceRoll("1");
            } else if (diceCountTotal == 19) {
                openDiceRoll("10");
            } else if (diceCountTotal == 20) {
                openDiceRoll("1");
            } else if (diceCountTotal == 21) {
                openDiceRoll("5");
            } else if (diceCountTotal == 22) {
                openDiceRoll("15");
            } else if (diceCountTotal == 23) {
                openDiceRoll("20");
            } else if (diceCountTotal == 24) {
                openDiceRoll("0");
            } else if (diceCountTotal == 25) {
                openDiceRoll("0");
            } else if (diceCountTotal == 26) {
                openDiceRoll("5");
            } else if (diceCountTotal == 27) {
                openDiceRoll("0");
            } else if (diceCountTotal == 28) {
                openDiceRoll("0");
            } else if (diceCountTotal == 29) {
                openDiceRoll("15");
            } else if (diceCountTotal == 30) {
                openDiceRoll("0");
            } else if (diceCountTotal == 31) {
                openDiceRoll("0");
            } else if (diceCountTotal == 32) {
                openDiceRoll("0");
            } else if (diceCountTotal == 33) {
                openDiceRoll("0");
            } else if (diceCountTotal == 34) {
                openDiceRoll("0");
            } else if (diceCountTotal == 35) {
                openDiceRoll("1");
            } else if (diceCountTotal == 36) {
                openDiceRoll("5");
            } else if (diceCountTotal == 37) {
                openDiceRoll("1");
            } else if (diceCountTotal == 38) {
                openDiceRoll("20");
            } else if (diceCountTotal == 39) {
                openDiceRoll("0");
            } else if (diceCountTotal == 40) {
                openDiceRoll("10");
            } else if (diceCountTotal == 41) {
                openDiceRoll("1");
            } else if (diceCountTotal == 42) {
                openDiceRoll("5");
            } else if (diceCountTotal == 43) {
                openDiceRoll("10");
            } else if (diceCountTotal == 44) {
                openDiceRoll("5");
            } else if (diceCountTotal == 45) {
                openDiceRoll("25");
            } else if (diceCountTotal == 46) {
                openDiceRoll("25");
            } else if (diceCountTotal == 47) {
                openDiceRoll("35");
            } else if (diceCountTotal == 48) {
                openDiceRoll("35");
            }

            // The roll ends here, before the server replies, so the user can roll again while the
            // award request is still in flight.
            rollButton.setEnabled(true);
            rolling = false;
            return true;
        }
    };

    /**
     * Reports a roll's prize and applies the server's decision. "0" means no roll is allowed now
     * and msg holds a wait in seconds for the countdown dialog. "1" means the coins were credited,
     * so the local counters are updated and the result dialog opened. Any other code shows a
     * generic error toast.
     */
    private void openDiceRoll(final String coins) {
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.ADD_DICE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);
            // The prize amount is sent as a query parameter; a prize of "0" is still reported,
            // which counts the roll on the server.
            builder.appendQueryParameter("coins", coins);
            builder.appendQueryParameter("subscribe", MainActivity.subscribe);

            Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(0, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonRootObject = new JSONObject(response);
                                JSONArray jsonArray = jsonRootObject.getJSONArray("result");
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                String code = jsonObject.getString("success");
                                String msg = jsonObject.getString("msg");

                                if (code.equals("0")) {
                                    showTimerDialog(Integer.parseInt(msg));
                                } else if (code.equals("1")) {
                                    // Updates the counters locally instead of reloading them:
                                    // coins shown go up by the prize and remaining rolls go down
                                    // by one. For example 40 coins and 5 rolls become 55 and 4
                                    // after a 15-coin roll.
                                    coinTv.setText(String.valueOf(Integer.parseInt(coinTv.getText().toString().trim()) + Integer.parseInt(coins)));
                                    countTv.setText(String.valueOf(Integer.parseInt(countTv.getText().toString().trim()) - 1));
                                    openSuccessDialog(coins);
                                } else {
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
                    return new HashMap<>();
                }
            };
            // Zero retries, unlike the lookups above, so a timed-out award request is sent only
            // once by this client.
            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
            stringRequest.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(stringRequest);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the listener that the countdown calls with the remaining milliseconds on each tick
     * and once at the end.
     */
    public void setOnTimerListener(ScratchWinFragment.TimerListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback shape with onTick carrying the remaining time in milliseconds and onFinish for
     * completion.
     */
    public interface TimerListener {

        public abstract void onTick(long time);

        public abstract void onFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer write to the dialog text after the
        // fragment is destroyed.
        stopCountDown();
        // Cancels any Roll still scheduled; the Timer cannot accept new tasks after this.
        timer.cancel();

        // Releases the Facebook ads that are still held; the rewarded reference is also cleared.
        if (rewardedAdFB != null) {
            rewardedAdFB.destroy();
            rewardedAdFB = null;
        }

        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a modal countdown while the server blocks further rolls. value is in seconds and is
     * converted to milliseconds before the timer is built; for example 3725 seconds shows 01:02:05
     * and counts down once a second.
     */
    private void showTimerDialog(int value) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        // Not cancelable, so the dialog closes only through its button, which also stops the
        // countdown.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText("You Have Used All Spins.");
        // contentRoll must be set before setTime, because setTime calls displayText right away and
        // writes into this view.
        contentRoll = (TextView) dialog.findViewById(R.id.content);
        setTime(value * 1000);
        startCountDown();
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopCountDown();
                dialog.dismiss();
            }
        });
        dialog.show();
        // The size attributes are applied after show(); both dimensions are wrap-content.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the result of a credited roll with the rolled total from diceCountTotal. A zero prize
     * shows a "better luck" message and an interstitial ad; any other prize shows a
     * congratulations message and a rewarded ad.
     */
    private void openSuccessDialog(final String coins) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        if (coins.equals("0")) {
            title.setText("Oops !!!");
            content.setText("Better Luck Next Time." + "\n Dice no is:" + String.valueOf(diceCountTotal));
            showInterstitialAd();
        } else {
            title.setText("Congratulations !");
            content.setText(coins + " Coins Successfully Received." + "\n Dice no is:" + String.valueOf(diceCountTotal));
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
    }

    /**
     * Chooses one of three ad networks from a draw of 0 to 9: values 2, 5 and 9 use AdMob (30%),
     * 1, 4 and 7 use Unity (30%), and 0, 3, 6 and 8 use Facebook (40%).
     */
    private void showInterstitialAd() {
        Random random = new Random();
        int val = random.nextInt(10);

        if (val == 2 || val == 5 || val == 9) {
            displayAdMobInterstitial();
        } else if (val == 1 || val == 4 || val == 7) {
            displayUnityInterstitial();
        } else {
            displayFacebookInterstitial();
        }
    }

    /**
     * Same 30/30/40 split as the interstitial choice, but shows each network's rewarded format;
     * nothing in this class acts on a reward being earned.
     */
    private void showRewardedAd() {
        Random random = new Random();
        int val = random.nextInt(10);

        if (val == 2 || val == 5 || val == 9) {
            displayAdMobReward();
        } else if (val == 1 || val == 4 || val == 7) {
            displayUnityReward();
        } else {
            displayFacebookRewarded();
        }
    }

    /**
     * Builds a new AdMob interstitial on each call, replacing the previous one in the field, and
     * shows it from onAdLoaded as soon as loading finishes.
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
            @Override
            public void onAdLoaded() {
                // Re-checks that the ad is present and loaded before showing it.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    /**
     * Uses the activity's shared AdMob rewarded instance and shows it once loaded. Every other
     * listener callback, including onRewarded and the load failure, takes no action.
     */
    private void displayAdMobReward() {
        MobileAds.initialize(getActivity(), getString(R.string.admob_appId));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build());
        com.google.android.gms.ads.reward.RewardedVideoAdListener adLoadListener = new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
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
        };
        mRewardedVideoAd.setRewardedVideoAdListener(adLoadListener);
    }

    /**
     * Shows the "video" placement when Unity reports an ad ready; otherwise it initialises Unity
     * again and asks to show the placement straight away.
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
     * Same flow as the Unity interstitial but with the "rewardedVideo" placement.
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
     * Replaces the countdown: any running timer is stopped first, a new CountDownTimer is built
     * for the given milliseconds and the starting time is drawn at once. The timer does not run
     * until startCountDown is called.
     */
    public void setTime(long time) {

        stopCountDown();
        mMilliSeconds = time;
        initCounter();
        calculateTime(time);

    }

    /**
     * Does nothing when no timer has been built yet.
     */
    public void startCountDown() {
        if (mCountDownTimer != null) {

            mCountDownTimer.start();

        }
    }

    public void stopCountDown() {
        if (mCountDownTimer != null) {

            mCountDownTimer.cancel();

        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and redraws the text. For 3725000 ms:
     * seconds 3725, minutes 62, seconds 3725 % 60 = 5, hours 62 / 60 = 1, minutes 62 % 60 = 2,
     * giving 01:02:05. Hours are not wrapped, so 100 hours show as 100.
     */
    private void calculateTime(long time) {

        mSeconds = time / 1000;

        mMinutes = mSeconds / 60;

        mSeconds = mSeconds % 60;

        mHours = mMinutes / 60;

        mMinutes = mMinutes % 60;

        displayText();
    }

    private void initCounter() {

        // Ticks every 1000 ms. Each tick redraws from the remaining time and forwards it to the
        // listener, and onFinish draws 00:00:00 before calling the listener.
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
     * Builds "[prefix ]hh:mm:ss[ suffix]" from the current time fields and writes it into the
     * countdown dialog's content view.
     */
    private void displayText() {

        StringBuffer displayText = new StringBuffer();

        if (!TextUtils.isEmpty(mPrefixText)) {

            displayText.append(mPrefixText).append(" ");

        }

        displayText.append(getTwoDigitNumber(mHours)).append(":");

        displayText.append(getTwoDigitNumber(mMinutes)).append(":");

        displayText.append(getTwoDigitNumber(mSeconds));

        if (!TextUtils.isEmpty(mSuffixText)) {

            displayText.append(" ").append(mSuffixText);

        }

        // contentRoll is null until a countdown dialog has been opened; the catch keeps an early
        // call from crashing.
        try {
            contentRoll.setText("" + displayText);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Pads 0 to 9 with a leading zero (5 becomes "05"); values of 10 and over and negative values
     * are returned unchanged.
     */
    private String getTwoDigitNumber(long number) {

        if (number >= 0 & number < 10) {

            return "0" + number;

        } else {

            return String.valueOf(number);

        }

    }

    /**
     * Destroys any earlier Facebook interstitial before making a new one, then shows it from
     * onAdLoaded. A load error is only logged, so no ad appears in that case.
     */
    private void displayFacebookInterstitial() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        // Instantiate the interstitial ad
        interstitialAdFB = new com.facebook.ads.InterstitialAd(getActivity(), Config.AD_FB_INTERSTITIAL);

        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load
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
     * Creates a new Facebook rewarded ad in the field and shows it as soon as it loads. The
     * listener only logs clicks, impressions, completion and closing, and grants nothing.
     */
    private void displayFacebookRewarded() {
        // Instantiate the rewarded video ad
        rewardedAdFB = new RewardedVideoAd(getActivity(), Config.AD_FB_REWARD);

        rewardedAdFB.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed

                // Show the ad
                rewardedAdFB.show();

                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression logged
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
        });

        rewardedAdFB.loadAd();
    }
}

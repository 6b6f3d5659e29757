/*
 * Plays the four games in FragmentsActivity, each reached by clicking its card on a MainActivity
 * started through AppRun, and checks the coins each play credits on screen and in the backend.
 * Every test starts from a backend reset. Tests that change the user edit the backend before
 * building the dashboard, which clears two static MainActivity fields and waits for them to refill
 * so the games read current values. Randomness is pinned in three ways: seeding a fragment's
 * static RANDOM, replacing the dice fragment's per-die Random fields, or stopping slot reels
 * directly; private members are reached by reflection. dialogAfter runs a play, gives animations
 * four seconds of looper time, and returns the result dialog.
 */
package com.bridevel.win.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import backend.BackendServer;

import com.bridevel.win.AppRun;
import com.bridevel.win.R;
import com.bridevel.win.activity.FragmentsActivity;
import com.bridevel.win.activity.MainActivity;
import com.bridevel.win.views.ImageViewScrollingMiddle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four games, each opened by its dashboard card as the user opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * All tests share AppRun's single server, so state left by one test is cleared only by
     * resetBackend.
     */
    static final BackendServer backend = AppRun.backend;
    static final String USER = BackendServer.DEMO_USER;
    /**
     * The four dashboard cards in spin, scratch, slot, dice order; the inactive and offline tests
     * loop over them.
     */
    static final int[] GAMES = {R.id.spinLL, R.id.scratchLL, R.id.slotLL, R.id.diceLL};

    @Before
    public void resetBackend() {
        // Runs before each test so that coins, limits, expiry and the active flag start from the
        // same baseline.
        backend.reset();
    }

    /** The dashboard against the backend as the test left it, once the profile and settings that the games read have landed. */
    static ActivityController<MainActivity> dashboard() throws Exception {
        // Nulling the statics first makes the wait below see only values set by this start's
        // answers, not values left over from an earlier dashboard.
        MainActivity.is_active = null;
        MainActivity.daily_dice_limit = null;
        ActivityController<MainActivity> main = AppRun.start();
        AppRun.waitFor(() -> MainActivity.is_active != null && MainActivity.daily_dice_limit != null);
        return main;
    }

    /** Clicks the game's card and builds the FragmentsActivity that the click starts. */
    static FragmentsActivity open(MainActivity main, int card) {
        // Empties the queue of started intents, since getNextStartedActivity returns the oldest
        // one first.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // started before the click: not the game
        }
        main.findViewById(card).performClick();
        // Builds the game from the click's intent because Robolectric only records started
        // intents; it does not launch them.
        return Robolectric.buildActivity(FragmentsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A game opened from a fresh dashboard, once its limits have landed. */
    static FragmentsActivity openGame(int card) throws Exception {
        FragmentsActivity game = open(dashboard().get(), card);
        // totalTv reads "0" until the game's daily limit arrives, so waiting here keeps plays
        // after the limits are shown.
        AppRun.waitFor(() -> !text(game, R.id.totalTv).equals("0"));
        return game;
    }

    @SuppressWarnings("unchecked")
    static <T> T hosted(FragmentsActivity game) throws Exception {
        // Reads the FragmentManager's "shown" map by reflection and returns its first value as the
        // game fragment. The unchecked cast is checked only at the caller's assignment, where a
        // wrong type fails.
        Field shown = FragmentManager.class.getDeclaredField("shown");
        shown.setAccessible(true);
        return (T) ((Map<?, ?>) shown.get(game.getSupportFragmentManager())).values().iterator().next();
    }

    /** Plays: runs the play, lets the wheel, reels and dice come to rest, and gives the dialog that follows. */
    static Dialog dialogAfter(Runnable play) throws InterruptedException {
        // Remembers the latest dialog so the wait accepts only a dialog opened by this play.
        Dialog before = ShadowDialog.getLatestDialog();
        play.run();
        // Four seconds of looper time lets the wheel, reels and dice finish. waitFor then keeps
        // idling until a new dialog that has an R.id.title view exists.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Plays left, of the day's total, and today's coins. */
    static String counts(Activity game) {
        // For example, "5 5 0" before any play and "4 5 12" after one play that won 12.
        return text(game, R.id.countTv) + " " + text(game, R.id.totalTv) + " " + text(game, R.id.coinTv);
    }

    static String sectorAt(int pointer) throws Exception {
        // Calls the private getSector on a fresh instance, which works only while getSector reads
        // no state set after construction.
        Method getSector = SpinWinFragment.class.getDeclaredMethod("getSector", int.class);
        getSector.setAccessible(true);
        return (String) getSector.invoke(new SpinWinFragment(), pointer);
    }

    /** A finger's zigzag across the card between two heights, then lifted. */
    static void stroke(View card, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, fromY, 0));
        // Each step goes to the right edge at y and then back to the left edge 8 pixels lower. A
        // stroke from 0 to 32 visits y = 0, 8, 16, 24, 32 and 40, and then lifts at 32.
        for (float y = fromY; y <= toY; y += 16) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y + 8, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, toY, 0));
    }

    @Test
    public void spinCreditsTheSectorUnderThePointer() throws Exception {
        // The seed is set before the fragment exists. The test still reads the result from the
        // animation rather than assuming a sector.
        SpinWinFragment.RANDOM.setSeed(7); // a fixed play
        FragmentsActivity game = openGame(R.id.spinLL);
        // Five plays left of five, and no coins yet today.
        assertEquals("5 5 0", counts(game));
        int before = backend.coins(USER);

        Dialog dialog = dialogAfter(() -> game.findViewById(R.id.luckyButton).performClick());

        // The wheel's rest: turned clockwise by angle, so the pointer at its top reads the wheel at 360 - angle.
        Animation turn = game.findViewById(R.id.luckyWheel).getAnimation();
        Transformation rest = new Transformation();
        // Samples the rotation at its end time to get the matrix the wheel rests with.
        turn.getTransformation(turn.getStartTime() + turn.getDuration(), rest);
        float[] m = new float[9];
        rest.getMatrix().getValues(m);
        // For a rotation the matrix holds cos in MSCALE_X and sin in MSKEW_Y, so atan2 gives the
        // angle. It is rounded and folded into 0..359; for example, -30 becomes 330.
        long angle = Math.floorMod(Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]))), 360);
        // For example, an angle of 90 reads the sector at 270, and an angle of 0 reads 360, which
        // maps like the top.
        String sector = sectorAt((int) (360 - angle));
        assertEquals("Congratulations !", text(dialog, R.id.title));
        assertEquals(sector + " Coins Successfully Received.", text(dialog, R.id.content));
        assertEquals(before + Integer.parseInt(sector), backend.coins(USER));
        // One play is used, and today's coins equal the sector won.
        assertEquals("4 5 " + sector, counts(game));
    }

    @Test
    public void wheelSectorsAtTheirBoundaries() throws Exception {
        // 37 sectors of 360 / 37 degrees, "0" centred at the top: "32" starts 4.86 degrees clockwise of it.
        assertEquals("32", sectorAt(5));
        // The next sector starts 1.5 × 360/37 ≈ 14.59 degrees clockwise, so 14 still reads "32"
        // and 15 reads "15".
        assertEquals("32", sectorAt(14));
        assertEquals("15", sectorAt(15));
        // Going the other way, "0" begins at 360 − 4.86 ≈ 355.14, so 355 falls in "26" while 356
        // and 360 fall in "0".
        assertEquals("26", sectorAt(355));
        assertEquals("0", sectorAt(356));
        assertEquals("0", sectorAt(360));
    }

    @Test
    public void scratchingHalfTheCardCreditsTheAmountBeneathAndTheButtonDealsANewCard() throws Exception {
        // The seed fixes the card; the amount beneath it is read from scratchCoin rather than
        // assumed.
        ScratchWinFragment.RANDOM.setSeed(3); // a fixed card
        FragmentsActivity game = openGame(R.id.scratchLL);
        View card = game.findViewById(R.id.scratchCard);
        String amount = text(game, R.id.scratchCoin);
        int before = backend.coins(USER);

        // Scratching a quarter of the height must leave the card covering and the button disabled.
        stroke(card, 0, card.getHeight() / 4f);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(game.findViewById(R.id.scratchButton).isEnabled());

        // Continuing to the bottom completes the scratch: the card hides, and the amount is
        // credited and counted as one play.
        Dialog dialog = dialogAfter(() -> stroke(card, card.getHeight() / 4f, card.getHeight()));
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(amount + " Coins Successfully Received.", text(dialog, R.id.content));
        assertEquals(before + Integer.parseInt(amount), backend.coins(USER));
        assertEquals("4 5 " + amount, counts(game));

        // The button deals a new covered card and is disabled again.
        game.findViewById(R.id.scratchButton).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(game.findViewById(R.id.scratchButton).isEnabled());
    }

    @Test
    public void slotMiddleRowPays30ForThreeAlike10ForTwo0ForNone() throws Exception {
        FragmentsActivity game = openGame(R.id.slotLL);
        ImageViewScrollingMiddle[] row = {game.findViewById(R.id.image4), game.findViewById(R.id.image5),
                game.findViewById(R.id.image6)};
        // The user's spin of all nine reels, then the middle reels stopped on chosen symbols.
        int[][] stops = {null, {2, 2, 2}, {1, 4, 1}, {0, 3, 5}};
        // The hosted fragment is the one whose top and bottom reel callbacks the test calls
        // directly.
        SlotMachineFragment slot = hosted(game);
        int today = 0;
        // Each stop is one play. null is the user's button press with random reels; the arrays
        // stop the three middle reels on chosen symbols.
        for (int[] stop : stops) {
            int before = backend.coins(USER);
            Dialog dialog = dialogAfter(() -> {
                if (stop == null) {
                    game.findViewById(R.id.slotButton).performClick();
                    // A top or bottom reel at rest before the middle row gives no second spin.
                    slot.eventEndTop(0, 5);
                    slot.eventEndBottom(0, 5);
                    // The button must stay disabled while the middle row has not yet settled.
                    assertFalse(game.findViewById(R.id.slotButton).isEnabled());
                } else {
                    for (int i = 0; i < 3; i++) {
                        row[i].setValueRandomMiddle(stop[i], 5 + i);
                    }
                }
            });
            long symbols = Arrays.stream(row).mapToInt(ImageViewScrollingMiddle::getValue).distinct().count();
            // Coins come from the count of distinct middle values. For example, {2, 2, 2} has one
            // value and pays 30, {1, 4, 1} has two and pays 10, and {0, 3, 5} has three and pays
            // 0.
            int coins = new int[] {30, 10, 0}[(int) symbols - 1];
            assertEquals(coins == 0 ? "Oops !!!" : "Congratulations !", text(dialog, R.id.title));
            assertEquals(before + coins, backend.coins(USER));
            today += coins;
        }
        // Four plays of five leave one, and today's coins are the sum of the four payouts.
        assertEquals("1 5 " + today, counts(game));
    }

    @Test
    public void diceTotalDecidesTheCoinsAndTheScreenShowsTodaysCoins() throws Exception {
        // The dashboard is kept in hand so that the same one can reopen the dice screen at the
        // end.
        MainActivity main = dashboard().get();
        FragmentsActivity game = open(main, R.id.diceLL);
        // A total of 5 shows that the daily dice limit has arrived.
        AppRun.waitFor(() -> text(game, R.id.totalTv).equals("5"));
        RollDiceFragment dice = hosted(game);
        List<Integer> faces = List.of(R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four,
                R.drawable.five, R.drawable.six);
        int[] diceViews = {R.id.dice1, R.id.dice2, R.id.dice3, R.id.dice4, R.id.dice5, R.id.dice6, R.id.dice7, R.id.dice8};
        int[][] rolls = {{1, 1, 1, 1, 1, 1, 1, 1}, {1, 2, 3, 4, 5, 6, 1, 2}, {6, 6, 6, 6, 6, 6, 6, 4}};
        // Each entry pairs the eight-dice sum with the coins it pays: eight 1s give 8 and pay 35,
        // 1..6, 1, 2 give 24 and pay 0, and seven 6s and a 4 give 46 and pay 25.
        String[] table = {"8 35", "24 0", "46 25"};
        for (int r = 0; r < rolls.length; r++) {
            for (int i = 0; i < 8; i++) {
                int face = rolls[r][i];
                // Replaces the public fields rng1..rng8 with Randoms whose nextInt always returns
                // face − 1, so die i + 1 shows face rolls[r][i].
                RollDiceFragment.class.getField("rng" + (i + 1)).set(dice, new Random() {
                    @Override
                    public int nextInt(int bound) {
                        return face - 1;
                    }
                });
            }
            int before = backend.coins(USER);
            Dialog dialog = dialogAfter(() -> game.findViewById(R.id.rollButton).performClick());
            int total = 0;
            for (int id : diceViews) {
                // Reads the total back from the drawn faces: each die's drawable index in faces
                // plus one, so R.drawable.four counts as 4.
                total += 1 + faces.indexOf(shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId());
            }
            // Coins are measured as the change in the backend total, then checked against the
            // table.
            int coins = backend.coins(USER) - before;
            assertEquals(table[r], total + " " + coins);
            assertTrue(text(dialog, R.id.content).endsWith("Dice no is:" + total));
            assertEquals(coins == 0 ? "Oops !!!" : "Congratulations !", text(dialog, R.id.title));
        }
        // Three rolls leave 2 of 5 plays and 35 + 0 + 25 = 60 coins today.
        assertEquals("2 5 60", counts(game));

        // Reopening from the same dashboard must show the same counts, so they survive closing and
        // reopening the screen.
        FragmentsActivity again = open(main, R.id.diceLL);
        AppRun.waitFor(() -> text(again, R.id.totalTv).equals("5"));
        assertEquals("2 5 60", counts(again));
    }

    @Test
    public void usedUpDayShowsTheCountDownToTheNextDayTicking() throws Exception {
        FragmentsActivity game = openGame(R.id.spinLL);
        // Five plays use up the day's spins. The sixth must show the countdown to midnight and
        // credit nothing.
        for (int play = 0; play < 5; play++) {
            dialogAfter(() -> game.findViewById(R.id.luckyButton).performClick());
        }
        int coins = backend.coins(USER);

        Dialog dialog = dialogAfter(() -> game.findViewById(R.id.luckyButton).performClick());
        // Seconds to local midnight. LocalTime.parse reads the HH:MM:SS text as seconds of the
        // day, so 01:00:00 gives 3600, and the two must agree within 2 seconds.
        long left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        assertEquals("You Have Used All Spins.", text(dialog, R.id.title));
        int shown = LocalTime.parse(text(dialog, R.id.content)).toSecondOfDay();
        assertTrue(shown + " for " + left, Math.abs(shown - left) <= 2);
        // Three seconds of looper time must lower the shown countdown by exactly 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown - 3, LocalTime.parse(text(dialog, R.id.content)).toSecondOfDay());
        assertEquals(coins, backend.coins(USER));
        assertTrue(counts(game).startsWith("0 5 "));
    }

    @Test
    public void paidUserPlaysTheSubLimitPlusPurchasedExtras() throws Exception {
        // An expiry a month ahead makes the user paid, and 2 purchased scratch credits are added.
        backend.setExpiry(USER, LocalDate.now().plusMonths(1).toString());
        backend.setPurchased(USER, "Scratch Card Credit", 2);
        // subscribe is forced to "free" first so that the wait below sees the profile answer
        // change it to "paid".
        MainActivity.subscribe = "free";
        ActivityController<MainActivity> main = dashboard();
        AppRun.waitFor(() -> MainActivity.subscribe.equals("paid"));

        FragmentsActivity game = open(main.get(), R.id.scratchLL);
        AppRun.waitFor(() -> !text(game, R.id.totalTv).equals("0"));
        // The scratch total is 10, but 12 plays are left: the 2 purchased extras add to the plays
        // left, not to the total.
        assertEquals("12 10 0", counts(game));
    }

    @Test
    public void inactiveAccountGetsTheToastInEveryGame() throws Exception {
        backend.setActive(USER, false);
        ActivityController<MainActivity> main = dashboard();
        // is_active reading "0" shows that the inactive profile answer has landed.
        AppRun.waitFor(() -> MainActivity.is_active.equals("0"));
        for (int card : GAMES) {
            int toasts = ShadowToast.shownToastCount();
            FragmentsActivity game = open(main.get(), card);
            // Each game must raise exactly one toast, the inactive message, and show 0 plays, a 0
            // total and 0 coins.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("You account is not active. Please contact us.", ShadowToast.getTextOfLatestToast());
            assertEquals("0 0 0", counts(game));
        }
    }

    @Test
    public void offlineEveryGameSaysNoInternetConnection() throws Exception {
        MainActivity main = dashboard().get();
        // Removing the active network after the dashboard has loaded means only the games' own
        // requests meet the offline state.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int card : GAMES) {
            int toasts = ShadowToast.shownToastCount();
            FragmentsActivity game = open(main, card);
            // Offline, each game adds two toasts, the latest being the no-connection message, and
            // shows zero counts.
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            assertEquals("0 0 0", counts(game));
        }
    }
}

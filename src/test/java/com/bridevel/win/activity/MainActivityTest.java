/*
 * Drives MainActivity end to end under Robolectric against the BackendServer that AppRun starts,
 * covering the dashboard, daily check-in, drawer and card navigation, sharing, the update prompt,
 * logout and back-to-exit. Most tests reset the backend and launch through AppRun.launch. The
 * tests that need a changed user first reset, then edit the backend, then call AppRun.start so
 * that their edit is not wiped. Network answers land on the main looper, so the helpers poll with
 * AppRun.waitFor, which idles that looper until a condition holds. Assertions read MainActivity's
 * static fields, the session preferences, the dialogs and toasts Robolectric records, and the
 * intents the activity started.
 */
package com.bridevel.win.activity;

import static com.bridevel.win.AppRun.backend;
import static com.bridevel.win.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import backend.BackendServer;

import com.bridevel.win.AppRun;
import com.bridevel.win.R;
import com.bridevel.win.session.SessionManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Resets the backend, launches, and returns only once the answers the tests depend on have
     * arrived.
     */
    private MainActivity launched() throws Exception {
        MainActivity activity = AppRun.launch().get();
        loaded(activity);
        return activity;
    }

    /**
     * The wait ends when strProfile and idSt are non-null and the static daily_checkin_coin has
     * moved off "0". Because that field is static, on a second start within the same test the last
     * condition may already hold before the new answers land.
     */
    private static void loaded(MainActivity activity) throws InterruptedException {
        waitFor(() -> activity.strProfile != null && activity.idSt != null && !"0".equals(MainActivity.daily_checkin_coin));
    }

    /**
     * Polls until the latest dialog Robolectric recorded is showing and returns it. A dialog
     * opened before the call also satisfies this if it is still showing.
     */
    private static Dialog shownDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns an empty string instead of throwing when the dialog is null or lacks the view, so
     * the helper can be polled inside waitFor before the expected dialog exists.
     */
    private static String text(Dialog dialog, int id) {
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * The session preferences are read directly so tests can check whether the username survived
     * or was cleared.
     */
    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void dashboardShowsTheUserSliderBadgeAndTheWelcomeOnce() throws Exception {
        // Seeds a notification counter of 3 before launch. The badge must show that 3, and tapping
        // the notification icon must reset the counter to 0.
        SharedPreferences counter = RuntimeEnvironment.getApplication().getSharedPreferences("anmol_Winner", Context.MODE_PRIVATE);
        counter.edit().putInt("counter", 3).commit();
        MainActivity activity = launched();
        // dotsCount reaching 3 means the slider was built from three banners, and the avatar path
        // in the request log shows that the profile image was requested.
        waitFor(() -> activity.dotsCount == 3 && backend.requests().contains("/images/avatar_priya_nair.png"));
        assertEquals("Priya Nair", activity.txtName.getText().toString());
        assertEquals("priya_nair", activity.txtEmail.getText().toString());
        // 250 is the demo user's coin total right after a reset; the later arithmetic here builds
        // on it, for example 300 after the welcome bonus and 260 after a check-in.
        assertEquals("250", MainActivity.toolwallet.getText().toString());
        assertEquals(3, activity.sliderPagerAdapter.getCount());
        assertEquals(3, activity.bannerDots.getChildCount());
        // The slider advances on its own timer, which waitFor's looper idling drives. At page 1
        // the second dot must use the active drawable and the first dot the inactive one.
        waitFor(() -> activity.page == 1);
        assertEquals(R.drawable.dot_active, shadowOf(activity.dots[1].getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dot_nonactive, shadowOf(activity.dots[0].getDrawable()).getCreatedFromResId());
        assertEquals("3", MainActivity.cart_badge.getText().toString());

        Dialog welcome = shownDialog();
        assertEquals("Welcome to Win!", text(welcome, R.id.titleTv));
        // The welcome action credits 50 coins (250 to 300) both on screen and in the backend, and
        // it closes the dialog.
        welcome.findViewById(R.id.actionBt).performClick();
        waitFor(() -> "300".equals(MainActivity.toolwallet.getText().toString()));
        assertEquals(300, backend.coins(BackendServer.DEMO_USER));
        assertFalse(welcome.isShowing());

        // A second start in the same test, without a backend reset, must not open a new welcome;
        // the latest recorded dialog is still the dismissed one.
        MainActivity again = AppRun.start().get();
        loaded(again);
        assertTrue(ShadowDialog.getLatestDialog() == welcome);

        // The icon click zeroes the stored counter and starts a screen with show set to
        // "notification".
        again.findViewById(R.id.newNotiIcon).performClick();
        assertEquals(0, counter.getInt("counter", -1));
        assertEquals("notification", shadowOf(again).getNextStartedActivity().getStringExtra("show"));
    }

    @Test
    public void checkinCreditsOnceThenCountsDown() throws Exception {
        // The first check-in of the day credits 10 coins (250 to 260). The second click shows the
        // time left until midnight instead and credits nothing.
        MainActivity activity = launched();
        activity.findViewById(R.id.nav_daily_checkin).performClick();
        waitFor(() -> "Congratulations !".equals(text(ShadowDialog.getLatestDialog(), R.id.title)));
        assertEquals("10 Coins Successfully Received.", text(ShadowDialog.getLatestDialog(), R.id.content));
        assertEquals("260", MainActivity.toolwallet.getText().toString());
        assertEquals(260, backend.coins(BackendServer.DEMO_USER));

        activity.findViewById(R.id.nav_daily_checkin).performClick();
        waitFor(() -> "Daily Reward Taken Already.".equals(text(ShadowDialog.getLatestDialog(), R.id.title)));
        Dialog countdown = ShadowDialog.getLatestDialog();
        // Gives the seconds from now to local midnight. For example, at 21:30:00 this is 9000,
        // which the dialog shows as 02:30:00.
        long left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        String shown = text(countdown, R.id.content);
        String[] hms = shown.split(":");
        // Converts the HH:MM:SS text back to seconds; the 5-second tolerance covers the time
        // between the app computing the value and this line running.
        long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertTrue(shown, Math.abs(left - seconds) < 5);
        // Two seconds of looper time must tick the countdown so that its text changes, while the
        // backend total stays at 260.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown.equals(text(countdown, R.id.content)));
        assertEquals(260, backend.coins(BackendServer.DEMO_USER));
    }

    @Test
    public void paidUserGetsTheSubscriberCheckin() throws Exception {
        // Reset first, then set an expiry a year ahead, then call start (launch would reset
        // again), so the profile reports a paid subscription. The subscriber check-in pays 20 (250
        // to 270).
        backend.reset();
        backend.setExpiry(BackendServer.DEMO_USER, LocalDate.now().plusYears(1).toString());
        MainActivity activity = AppRun.start().get();
        loaded(activity);
        // Clicks only after the static subscribe reads "paid", so the click follows the profile
        // answer.
        waitFor(() -> "paid".equals(MainActivity.subscribe));
        activity.findViewById(R.id.nav_daily_checkin).performClick();
        waitFor(() -> "20 Coins Successfully Received.".equals(text(ShadowDialog.getLatestDialog(), R.id.content)));
        assertEquals(270, backend.coins(BackendServer.DEMO_USER));
    }

    @Test
    public void inactiveProfileLogsOutAndCheckinIsRefused() throws Exception {
        // With an inactive account, the profile answer clears the session username and starts a
        // home-category intent, and a later check-in click only toasts the inactive message.
        backend.reset();
        backend.setActive(BackendServer.DEMO_USER, false);
        MainActivity activity = AppRun.start().get();
        // The cleared username is the signal to wait on here, because loaded() would wait on
        // profile fields this case is not about.
        waitFor(() -> session().getString(SessionManager.KEY_USERNAME, null) == null);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        activity.findViewById(R.id.nav_daily_checkin).performClick();
        waitFor(() -> "You account is not active. Please contact us.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkinWithoutNetworkSaysSo() throws Exception {
        MainActivity activity = launched();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check-in click toasts immediately, with no looper idling
        // needed, and the backend total stays at 250.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.nav_daily_checkin).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(250, backend.coins(BackendServer.DEMO_USER));
    }

    @Test
    public void drawerItemsAndCardsOpenTheirScreens() throws Exception {
        MainActivity activity = launched();
        activity.mDrawerLayout.openDrawer(Gravity.START);
        // Each pair is a clicked view id and the show extra it must produce. Drawer entries and
        // their dashboard counterparts share a value; for example, nav_spin_win and spinLL both
        // give "spin".
        Object[][] clicks = {
                {R.id.nav_spin_win, "spin"}, {R.id.spinLL, "spin"}, {R.id.nav_scratch_win, "scratch"},
                {R.id.scratchLL, "scratch"}, {R.id.nav_slot_machine, "slot"}, {R.id.slotLL, "slot"},
                {R.id.nav_dice_roll, "dice"}, {R.id.diceLL, "dice"}, {R.id.nav_my_wallet, "wallet"},
                {R.id.toolbalance, "wallet"}, {R.id.nav_my_profile, "profile"}, {R.id.headerView, "profile"},
                {R.id.nav_refer_earn, "refer"}, {R.id.referLL, "refer"}, {R.id.nav_more, "more"},
                {R.id.nav_leaderboard, "leaderboard"}};
        for (Object[] click : clicks) {
            activity.findViewById((Integer) click[0]).performClick();
            // getNextStartedActivity consumes the intent, so each iteration sees only the intent
            // its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(FragmentsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(click[1], started.getStringExtra("show"));
            // The view is looked up again and must still be enabled, so no click leaves its target
            // disabled.
            assertTrue(activity.findViewById((Integer) click[0]).isEnabled());
        }
        // After 100 ms of looper time the drawer, opened before the loop, must have closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void referCodeIsCopied() throws Exception {
        MainActivity activity = launched();
        // The refer code is the username, so the clipboard must hold the username and a "Code
        // Copied" toast must follow.
        activity.findViewById(R.id.referCodeTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("priya_nair", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingSendsTheShortLink() throws Exception {
        MainActivity activity = launched();
        // The first two share targets must address their app by package and the generic share must
        // name no package; each sends plain text that matches a short-link pattern.
        Object[][] shares = {{R.id.telegramIv, "org.telegram.messenger"}, {R.id.whasappIv, "com.whatsapp"}, {R.id.shareIv, null}};
        for (Object[] share : shares) {
            activity.findViewById((Integer) share[0]).performClick();
            // The link arrives from the network, so the intent is started only after an answer
            // lands; peek waits for it without consuming it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(share[1], sent.getPackage());
            assertEquals("text/plain", sent.getType());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).matches("https://share\\.example/\\w+"));
        }
        // checkActivities(true) makes startActivity fail when nothing resolves the intent. The
        // named target then gives the not-installed toast and the generic share gives the
        // no-handler toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.telegramIv).performClick();
        waitFor(() -> "Application not installed.".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.shareIv).performClick();
        waitFor(() -> "No application can handle this request.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rateOpensTheMarket() throws Exception {
        MainActivity activity = launched();
        // Rate must open the market details page for the app's own package id.
        activity.findViewById(R.id.nav_rate).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.bridevel.win", market.getDataString());
    }

    @Test
    public void newerStoreVersionOffersTheMarket() throws Exception {
        // Reset, then set a newer store version, then call start so the version check offers an
        // update. Pressing the Update button must start the market intent.
        backend.reset();
        backend.setStoreVersion("1.1");
        MainActivity activity = AppRun.start().get();
        AlertDialog[] update = new AlertDialog[1];
        // Scans every shown dialog rather than only the latest, because others, such as the
        // welcome, may open after the update dialog. The match is captured in a one-element array
        // because a lambda cannot assign a local variable.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
                && (update[0] = (AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) != null
                && "Update".contentEquals(update[0].getButton(AlertDialog.BUTTON_POSITIVE).getText())));
        update[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the looper so anything the click posted runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.bridevel.win", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutDialogClosesOrLogsOut() throws Exception {
        MainActivity activity = launched();
        // The close button only dismisses the dialog and keeps the session, while the logout
        // button clears the username and starts a home-category intent.
        activity.findViewById(R.id.nav_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeBt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("priya_nair", session().getString(SessionManager.KEY_USERNAME, null));

        activity.findViewById(R.id.nav_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutBt).performClick();
        assertNull(session().getString(SessionManager.KEY_USERNAME, null));
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backTwiceWithinASecondAndAHalfExits() throws Exception {
        MainActivity activity = launched();
        // The first press only toasts. A second press within a second and a half finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("Click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 1600 ms passes the window, so the next press counts as a first press again, and the
        // press after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

package com.bridevel.win.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import com.bridevel.win.AppRun;
import com.bridevel.win.R;
import com.bridevel.win.activity.FragmentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wallet, profile and refer screens, each opened by MainActivity's own click, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** Clicks the view in MainActivity and starts the screen its intent names. */
    private static Activity open(int clickId, String show) throws Exception {
        // launch() resets the backend, so each screen starts from the demo user's initial data.
        Activity main = AppRun.launch().get();
        main.findViewById(clickId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(show, next.getStringExtra("show"));
        // The activity is built from the very intent MainActivity started, with the extras the
        // click set.
        return Robolectric.buildActivity(FragmentsActivity.class, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheCoinTotal() throws Exception {
        Activity screen = open(R.id.toolbalance, "wallet");
        // Read from the backend rather than written as a literal, so the test follows the
        // backend's starting coins.
        String coins = String.valueOf(AppRun.backend.coins(BackendServer.DEMO_USER));
        AppRun.waitFor(() -> text(screen, R.id.coinTv).equals(coins));
    }

    @Test
    public void profileShowsTheUserAndLoadsTheAvatar() throws Exception {
        Activity screen = open(R.id.headerView, "profile");
        AppRun.waitFor(() -> text(screen, R.id.txtName).equals("Priya Nair"));
        // The username and the display name are different fields. The name is the one waited for.
        assertEquals(BackendServer.DEMO_USER, text(screen, R.id.usernameTv));
        assertEquals("priya.nair@example.com", text(screen, R.id.txtEmail));
        assertEquals("+91 9845012345", text(screen, R.id.phoneTv));
        // The image loader was handed this view: it sets the placeholder by resource, then the image or the error
        // image (the stand-in serves no images); the layout's own image leaves no resource id.
        assertEquals(R.drawable.default_user_icon_gray,
                (int) ReflectionHelpers.getField(screen.findViewById(R.id.imgAvatar), "mResource"));
    }

    @Test
    public void referShowsTheCodeAndATapCopiesIt() throws Exception {
        Activity screen = open(R.id.referLL, "refer");
        // The refer code is the username itself, and a tap copies exactly that text.
        assertEquals(BackendServer.DEMO_USER, text(screen, R.id.referCodeTv));
        screen.findViewById(R.id.referCodeTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(BackendServer.DEMO_USER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }
}

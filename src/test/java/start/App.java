/*
 * Captures one screen of the app for inspection. After launch and a two-second settle, an optional
 * word from start.args clicks a drawer item, and any activity that click starts is built from its
 * intent. The visible texts of that screen and of its own showing dialogs are printed in
 * depth-first child order, and then its decor view is drawn to a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridevel.win.AppRun;
import com.bridevel.win.R;
import com.bridevel.win.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app against the backend stand-in, as a device starts it with the demo user signed in;
 * an argument opens a screen with the app's own drawer click. Prints what the screen shows and
 * saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class App {
    /**
     * An argument that is not a key here makes get return null, and unboxing that null for
     * findViewById throws NullPointerException.
     */
    static final Map<String, Integer> CLICKS = Map.of("checkin", R.id.nav_daily_checkin, "spin", R.id.nav_spin_win,
            "scratch", R.id.nav_scratch_win, "slot", R.id.nav_slot_machine, "dice", R.id.nav_dice_roll,
            "wallet", R.id.nav_my_wallet, "profile", R.id.nav_my_profile, "refer", R.id.nav_refer_earn,
            "logout", R.id.nav_logout);

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch().get();
        settle();
        // start.args holds every word given to Start, and the first is this class's name, so the
        // screen key is the second word. With only the name there is no click.
        String[] args = System.getProperty("start.args").split(" ");
        if (args.length > 1) {
            screen.findViewById(CLICKS.get(args[1])).performClick();
            // Robolectric records the started activity's intent instead of launching it, so the
            // next activity is built here from that intent's component class.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            settle();
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + AppRun.backend.baseUrl() + ")");
        print(screen.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs covers dialogs from the whole run. Only those still showing whose
            // context wraps this screen are printed.
            if (dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes drawing
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
    }

    /** Lets the network's answers land. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    static void print(View view) {
        // A hidden view is skipped along with its whole subtree. Any TextView with text is
        // printed, and buttons count as TextViews.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

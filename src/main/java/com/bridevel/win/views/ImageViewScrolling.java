package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bridevel.win.R;

// A reel of the slot machine: it spins through its symbols and stops on the one it is given.
public class ImageViewScrolling extends ImageView {

    // The reels' six symbols, in the order a reel spins through them.
    public static final int[] SYMBOLS = {R.drawable.reel_1, R.drawable.reel_2, R.drawable.reel_3,
            R.drawable.reel_4, R.drawable.reel_5, R.drawable.reel_6};
    // Time of one symbol change, in milliseconds.
    public static final int STEP = 100;

    /**
     * Index into SYMBOLS of the symbol shown.
     */
    private int value = 0;

    public ImageViewScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(SYMBOLS[value]);
    }

    // The symbol the reel shows.
    public int getValue() {
        return value;
    }

    // Makes rotations symbol changes, one each STEP ms, the last onto symbol image, then runs end.
    void spin(final int image, final int rotations, final Runnable end) {
        // The first change comes one STEP after the call, so a spin takes about rotations × STEP:
        // 10 rotations take about 1 s.
        postDelayed(new Runnable() {
            public int done = 0;

            @Override
            public void run() {
                done++;
                // Every change but the last advances one symbol, wrapping 5 to 0; the last goes
                // straight to image. Example: from 4 with rotations 3, the reel shows 5, 0, then
                // image.
                value = done < rotations ? (value + 1) % SYMBOLS.length : image;
                setImageResource(SYMBOLS[value]);
                // Each symbol starts half a height above and slides into place over STEP ms.
                setTranslationY(-getHeight() / 2f);
                animate().translationY(0).setDuration(STEP);
                // With rotations 0 or 1 there is a single change, straight to image.
                if (done < rotations) {
                    postDelayed(this, STEP);
                } else {
                    end.run();
                }
            }
        }, STEP);
    }
}

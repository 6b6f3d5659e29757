package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bridevel.win.R;

// A reel of the slot machine's top row: it spins through its symbols and stops on the one it is given.
public class ImageViewScrollingTop extends ImageView {

    // The reels' six symbols, in the order a reel spins through them.
    public static final int[] SYMBOLS = {R.drawable.reel_1, R.drawable.reel_2, R.drawable.reel_3,
            R.drawable.reel_4, R.drawable.reel_5, R.drawable.reel_6};
    // Time of one symbol change, in milliseconds.
    public static final int STEP = 100;

    private IEventEndTop eventEnd;
    private int value = 0;

    public ImageViewScrollingTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(SYMBOLS[value]);
    }

    public void setEventEnd(IEventEndTop eventEnd) {
        this.eventEnd = eventEnd;
    }

    // The symbol the reel shows.
    public int getValue() {
        return value;
    }

    // Makes rotations symbol changes, one each STEP ms, the last onto symbol image, then tells the listener.
    public void setValueRandomTop(final int image, final int rotations) {
        postDelayed(new Runnable() {
            public int done = 0;

            @Override
            public void run() {
                done++;
                value = done < rotations ? (value + 1) % SYMBOLS.length : image;
                setImageResource(SYMBOLS[value]);
                setTranslationY(-getHeight() / 2f);
                animate().translationY(0).setDuration(STEP);
                if (done < rotations) {
                    postDelayed(this, STEP);
                } else if (eventEnd != null) {
                    eventEnd.eventEndTop(image, rotations);
                }
            }
        }, STEP);
    }
}

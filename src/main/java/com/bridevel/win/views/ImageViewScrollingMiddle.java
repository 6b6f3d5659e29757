package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// A reel of the slot machine's middle row: it spins through its symbols and stops on the one it is given.
public class ImageViewScrollingMiddle extends ImageView {

    private IEventEndMiddle eventEnd;
    private int value = 0;

    public ImageViewScrollingMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(ImageViewScrollingTop.SYMBOLS[value]);
    }

    public void setEventEnd(IEventEndMiddle eventEnd) {
        this.eventEnd = eventEnd;
    }

    // The symbol the reel shows.
    public int getValue() {
        return value;
    }

    // Makes rotations symbol changes, one each STEP ms, the last onto symbol image, then tells the listener.
    public void setValueRandomMiddle(final int image, final int rotations) {
        postDelayed(new Runnable() {
            public int done = 0;

            @Override
            public void run() {
                done++;
                value = done < rotations ? (value + 1) % ImageViewScrollingTop.SYMBOLS.length : image;
                setImageResource(ImageViewScrollingTop.SYMBOLS[value]);
                setTranslationY(-getHeight() / 2f);
                animate().translationY(0).setDuration(ImageViewScrollingTop.STEP);
                if (done < rotations) {
                    postDelayed(this, ImageViewScrollingTop.STEP);
                } else if (eventEnd != null) {
                    eventEnd.eventEndMiddle(image, rotations);
                }
            }
        }, ImageViewScrollingTop.STEP);
    }
}

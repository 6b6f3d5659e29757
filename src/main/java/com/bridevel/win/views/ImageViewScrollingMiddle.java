/*
 * Wraps the shared spin and, after landing, passes the target symbol index and the rotation count
 * to its middle-row listener when one is set.
 */
package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;

// A reel of the slot machine's middle row.
public class ImageViewScrollingMiddle extends ImageViewScrolling {

    private IEventEndMiddle eventEnd;

    public ImageViewScrollingMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(IEventEndMiddle eventEnd) {
        this.eventEnd = eventEnd;
    }

    /**
     * Takes rotations × STEP ms before the listener runs, so 10 rotations take 1000 ms.
     */
    public void setValueRandomMiddle(final int image, final int rotations) {
        spin(image, rotations, new Runnable() {
            @Override
            public void run() {
                if (eventEnd != null) {
                    eventEnd.eventEndMiddle(image, rotations);
                }
            }
        });
    }
}

/*
 * Runs the shared spin and, after the last step, hands the stopping symbol and the rotation count
 * to its top-row listener if one is set.
 */
package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;

// A reel of the slot machine's top row.
public class ImageViewScrollingTop extends ImageViewScrolling {

    private IEventEndTop eventEnd;

    public ImageViewScrollingTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(IEventEndTop eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void setValueRandomTop(final int image, final int rotations) {
        spin(image, rotations, new Runnable() {
            @Override
            public void run() {
                // With no listener set, the reel still spins and stops; only the notice is
                // dropped.
                if (eventEnd != null) {
                    eventEnd.eventEndTop(image, rotations);
                }
            }
        });
    }
}

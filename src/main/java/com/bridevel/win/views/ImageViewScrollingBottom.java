/*
 * Runs the shared reel spin and, once the reel lands, reports the target symbol and the rotation
 * count to the bottom-row listener if one is set.
 */
package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;

// A reel of the slot machine's bottom row.
public class ImageViewScrollingBottom extends ImageViewScrolling {

    private IEventEndBottom eventEnd;

    public ImageViewScrollingBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(IEventEndBottom eventEnd) {
        this.eventEnd = eventEnd;
    }

    /**
     * image must be an index from 0 to 5; rotations of 1 or less land after a single step.
     */
    public void setValueRandomBottom(final int image, final int rotations) {
        spin(image, rotations, new Runnable() {
            @Override
            public void run() {
                if (eventEnd != null) {
                    eventEnd.eventEndBottom(image, rotations);
                }
            }
        });
    }
}

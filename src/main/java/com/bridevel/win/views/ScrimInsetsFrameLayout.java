/*
 * A FrameLayout with only the XML-inflation constructor; it adds no behavior of its own.
 */
package com.bridevel.win.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The navigation drawer's frame.
public class ScrimInsetsFrameLayout extends FrameLayout {

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

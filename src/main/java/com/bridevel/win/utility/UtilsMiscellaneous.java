package com.bridevel.win.utility;

import android.content.Context;
import android.content.res.TypedArray;

public class UtilsMiscellaneous {

    // The size in pixels of a dimension attribute of the context's theme, 0 if it has none.
    public static int getThemeAttributeDimensionSize(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            // The finally block recycles the array even when the lookup throws.
            a.recycle();
        }
    }
}

// Stand-in for AdMob's banner AdView (plain): a load finds no ad, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is requested and no listener is ever told.
     */
    public void loadAd(AdRequest request) {
    }
}

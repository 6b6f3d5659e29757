// Stand-in for Audience Network's banner AdView (plain): an empty view, as no ad is served.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * Placement ID and size are ignored here.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }
}

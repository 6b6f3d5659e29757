// Stand-in for Facebook's GraphRequest (plain): there is no Graph server here, so executeAsync() answers with an empty response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;

    /**
     * Keeps only the callback; the other arguments, which the real request sends, are ignored.
     */
    public GraphRequest(AccessToken token, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
        this.callback = callback;
    }

    /** Sends it; the callback hears on the main thread. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse()));
    }
}

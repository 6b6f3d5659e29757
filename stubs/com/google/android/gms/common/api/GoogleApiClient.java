// Stand-in for Google's GoogleApiClient (plain: nothing here connects one).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    /** Is it connected? */
    public abstract boolean isConnected();
}

// Stand-in for Google sign-in's API (plain): nobody is signed in, so signing out is done at once.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Signs out. */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        // The client is ignored, connected or not.
        return new PendingResult<>(new Status());
    }
}

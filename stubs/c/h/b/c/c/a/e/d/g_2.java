// Stand-in for Google sign-in's API (plain): nobody is signed in, so signing out is done at once.
package c.h.b.c.c.a.e.d;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class g_2 {

    /** Signs out. */
    public PendingResult<Status> c(GoogleApiClient client) {
        return new PendingResult<>(new Status());
    }
}

// Stand-in for the short dynamic link's class: g the short link, h its preview link.
package c.h.c.o.e;

import android.net.Uri;

import c.h.c.o.d_2;

public class p implements d_2 {

    public final Uri g;
    public final Uri h;

    public p(Uri shortLink, Uri previewLink) {
        g = shortLink;
        h = previewLink;
    }
}

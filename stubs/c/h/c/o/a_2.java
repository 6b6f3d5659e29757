// Stand-in for a dynamic link: its builder makes the long link from its parts and a short link from the long one, here without a server.
package c.h.c.o;

import android.net.Uri;
import android.os.Bundle;

import c.h.b.c.m.h_2;
import c.h.c.o.e.p;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeSet;

public class a_2 {

    private final Uri uri;

    a_2(Uri uri) {
        this.uri = uri;
    }

    /** The long link. */
    public Uri a() {
        return uri;
    }

    /** Link parameters, kept in a. */
    public static class a_3 {

        public final Bundle a;

        public a_3(Bundle parameters, Object unused) {
            a = parameters;
        }
    }

    public static class b_2 {

        /** The long link's query parameters. */
        public final Bundle c_4 = new Bundle();
        private String domain;
        private Uri longLink;

        b_2() {
        }

        /** The deep link that the dynamic link opens. */
        public b_2 a(Uri link) {
            c_4.putString("link", link.toString());
            return this;
        }

        /** The link domain, with or without https://. */
        public b_2 a(String domain) {
            this.domain = domain;
            return this;
        }

        /** A long link given whole, to be shortened. */
        public b_2 b(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public a_2 a() {
            if (domain == null) {
                throw new IllegalStateException("No link domain set");
            }
            Uri.Builder link = Uri.parse(domain.contains("://") ? domain : "https://" + domain).buildUpon().path("/");
            for (String key : new TreeSet<>(c_4.keySet())) {
                link.appendQueryParameter(key, String.valueOf(c_4.get(key)));
            }
            return new a_2(link.build());
        }

        /** The short link: a code made from the long link, on the long link's domain; preview is the same with d=1. */
        public h_2<d_2> b() {
            try {
                Uri full = longLink != null ? longLink : a().a();
                if (full.getScheme() == null || full.getAuthority() == null) {
                    throw new IllegalArgumentException("Long link has no domain: " + full);
                }
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(full.toString().getBytes(StandardCharsets.UTF_8));
                String code = new BigInteger(1, java.util.Arrays.copyOf(digest, 6)).toString(36);
                Uri shortLink = new Uri.Builder().scheme(full.getScheme()).authority(full.getAuthority()).path(code).build();
                return new h_2<>(new p(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build()), null);
            } catch (RuntimeException | NoSuchAlgorithmException e) {
                return new h_2<>(null, e);
            }
        }
    }
}

// Stand-in for a dynamic link: its builder makes the long link from its parts and a short link from the long one, here without a server.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeSet;

public class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The long link. */
    public Uri getUri() {
        return uri;
    }

    /** The Android app that opens the link: this app's package, as apn. */
    public static class AndroidParameters {

        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static class Builder {

            private final Bundle parameters = new Bundle();

            public Builder() {
                if (FirebaseApp.getInstance() == null) {
                    throw new IllegalStateException("FirebaseApp not initialized.");
                }
                parameters.putString("apn", FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static class Builder {

        /** The long link's query parameters. */
        private final Bundle parameters = new Bundle();
        private String domain;
        private Uri longLink;

        Builder() {
        }

        /** The deep link that the dynamic link opens. */
        public Builder setLink(Uri link) {
            parameters.putString("link", link.toString());
            return this;
        }

        /** The link domain, with or without https://. */
        public Builder setDomainUriPrefix(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        /** A long link given whole, to be shortened. */
        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domain == null) {
                throw new IllegalStateException("No link domain set");
            }
            Uri.Builder link = Uri.parse(domain.contains("://") ? domain : "https://" + domain).buildUpon().path("/");
            // Sorted keys make the same parts give the same long link, and so the same code.
            for (String key : new TreeSet<>(parameters.keySet())) {
                link.appendQueryParameter(key, String.valueOf(parameters.get(key)));
            }
            return new DynamicLink(link.build());
        }

        /** The short link: a code made from the long link, on the long link's domain; preview is the same with d=1. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri full = longLink != null ? longLink : buildDynamicLink().getUri();
                if (full.getScheme() == null || full.getAuthority() == null) {
                    throw new IllegalArgumentException("Long link has no domain: " + full);
                }
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(full.toString().getBytes(StandardCharsets.UTF_8));
                // The code is the first 6 bytes of the long link's SHA-256 in base 36, at most 10
                // characters; the real service assigns it on its server.
                String code = new BigInteger(1, java.util.Arrays.copyOf(digest, 6)).toString(36);
                Uri shortLink = new Uri.Builder().scheme(full.getScheme()).authority(full.getAuthority()).path(code).build();
                return new Task<>(new ShortDynamicLink(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build()), null);
            } catch (RuntimeException | NoSuchAlgorithmException e) {
                return new Task<>(null, e);
            }
        }
    }
}

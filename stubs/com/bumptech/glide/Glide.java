// Stand-in for Glide: Glide.with(ctx).load(url).apply(options)….into(imageView) downloads the image on a background thread and shows it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {

    private static final ExecutorService LOADERS = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds 20 bitmaps whatever their size; Glide sizes its memory cache in bytes.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(20);

    private final Context context;
    private final RequestOptions options = new RequestOptions();
    private String url;

    private Glide(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts a request. */
    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /** Adds options; those set last win. */
    public Glide apply(RequestOptions more) {
        if (more.width > 0) {
            options.override(more.width, more.height);
        }
        if (more.placeholder != 0) {
            options.placeholder(more.placeholder);
        }
        if (more.error != 0) {
            options.error(more.error);
        }
        options.diskCache = more.diskCache != null ? more.diskCache : options.diskCache;
        options.skipMemoryCache |= more.skipMemoryCache;
        return this;
    }

    /** Shows the placeholder, then the image once loaded, or the error image if it fails. */
    public void into(ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        Handler main = new Handler(Looper.getMainLooper());
        // No earlier request on this view is cancelled, so a slow older load can replace a newer
        // image; Glide clears the view's previous request.
        LOADERS.execute(() -> {
            Bitmap bitmap = load();
            main.post(() -> {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (options.error != 0) {
                    view.setImageResource(options.error);
                }
            });
        });
    }

    private Bitmap load() {
        String key = url + " " + options.width + "x" + options.height;
        Bitmap bitmap = options.skipMemoryCache ? null : MEMORY.get(key);
        if (bitmap != null || url == null) {
            return bitmap;
        }
        try {
            File file = new File(context.getCacheDir(), "images/" + Integer.toHexString(url.hashCode()));
            byte[] data;
            // Disk caching happens only when an option sets it; Glide caches on disk by default.
            if (options.diskCache != null && file.exists()) {
                data = Files.readAllBytes(file.toPath());
            } else {
                data = download();
                if (options.diskCache != null) {
                    file.getParentFile().mkdirs();
                    Files.write(file.toPath(), data);
                }
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (bitmap != null && options.width > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, options.width, options.height, true);
        }
        if (bitmap != null && !options.skipMemoryCache) {
            MEMORY.put(key, bitmap);
        }
        return bitmap;
    }

    private byte[] download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}

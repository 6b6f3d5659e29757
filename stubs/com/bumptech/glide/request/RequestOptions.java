// Stand-in for the image loader's request options (Glide's RequestOptions): size, placeholder, error image, caches.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * These methods only store values; no image is loaded, sized or cached here.
 */
public class RequestOptions {

    public int width, height, placeholder, error;
    public DiskCacheStrategy diskCache;
    public boolean skipMemoryCache;

    /** Scales the image to this size. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shown while loading. */
    public RequestOptions placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    /** Shown when loading fails. */
    public RequestOptions error(int errorRes) {
        error = errorRes;
        return this;
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        RequestOptions options = new RequestOptions();
        options.diskCache = strategy;
        return options;
    }

    public static RequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache = skipMemoryCache;
        return options;
    }
}

// Stand-in for Glide's DiskCacheStrategy: with ALL, downloaded images are kept in the app's cache folder.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}

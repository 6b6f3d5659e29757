// Stand-in for the image loader's request options (Glide-like RequestOptions): size, placeholder, error image, caches.
package c.d.a.s;

import c.d.a.o.n.k_2;

public class f_2 {

    public int width, height, placeholder, error;
    public k_2 diskCache;
    public boolean skipMemoryCache;

    /** Scales the image to this size. */
    public f_2 a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shown while loading. */
    public f_2 b(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    /** Shown when loading fails. */
    public f_2 a(int errorRes) {
        error = errorRes;
        return this;
    }

    public static f_2 b(k_2 strategy) {
        f_2 options = new f_2();
        options.diskCache = strategy;
        return options;
    }

    public static f_2 c(boolean skipMemoryCache) {
        f_2 options = new f_2();
        options.skipMemoryCache = skipMemoryCache;
        return options;
    }
}

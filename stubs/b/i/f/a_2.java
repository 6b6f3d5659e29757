// Stand-in for AndroidX's ContextCompat: c(ctx, id) gets a drawable.
package b.i.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}

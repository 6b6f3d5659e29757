// Stand-in for AndroidX's Toolbar: a row with a navigation button and a title before the views it holds.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {

    private ImageButton navigation;
    private TextView title;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private ImageButton navigation() {
        if (navigation == null) {
            navigation = new ImageButton(getContext());
            navigation.setBackground(null);
            navigation.setVisibility(GONE);
            addView(navigation, 0);
        }
        return navigation;
    }

    /** Shows the icon on the navigation button; null hides the button. */
    public void setNavigationIcon(Drawable icon) {
        navigation().setImageDrawable(icon);
        navigation.setVisibility(icon == null ? GONE : VISIBLE);
    }

    /**
     * A resId of 0 throws here; AndroidX's Toolbar clears the description instead.
     */
    public void setNavigationContentDescription(int resId) {
        navigation().setContentDescription(getContext().getText(resId));
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navigation().setOnClickListener(listener);
    }

    /** Shows the title after the navigation button; null or empty hides it. */
    public void setTitle(CharSequence text) {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextSize(20);
            title.setTextColor(Color.WHITE);
            addView(title, indexOfChild(navigation) + 1);
        }
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}

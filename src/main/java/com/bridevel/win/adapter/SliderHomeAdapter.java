/*
 * Feeds a ViewPager one ImageView per Slider. instantiateItem builds the view, loads the banner
 * through Glide and wires the tap. The same view object is returned as the page key, and
 * isViewFromObject and destroyItem rely on that.
 */
package com.bridevel.win.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bridevel.win.R;
import com.bridevel.win.common.Config;
import com.bridevel.win.model.Slider;

import java.util.List;

// The dashboard's banner pages: each shows its banner and opens its link on a tap.
public class SliderHomeAdapter extends PagerAdapter {

    private final List<Slider> sliderList;
    private final Context context;

    public SliderHomeAdapter(List<Slider> sliderList, Context context) {
        this.sliderList = sliderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Slider slider = sliderList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The banner name is appended to the images folder URL; the logo stands in while the
        // banner loads and when loading fails.
        Glide.with(context)
                .load(Config.FILE_PATH_URL + slider.getBanner())
                .apply(new RequestOptions().placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = slider.getLink();
                // A link that is null, empty or the text "null" makes the tap do nothing.
                if (link != null && !link.isEmpty() && !link.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // The context may not be an activity, so the new-task flag lets startActivity
                    // launch from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // When no app can open the link, the exception is only logged.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

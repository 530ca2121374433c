// Stand-in for the looping pager library's adapter: one image page for each item, a drawable id,
// in order. The stand-in does not loop, whatever the infinite flag says.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoopingPagerAdapter<T> extends PagerAdapter {
    public final Context context;
    public final ArrayList<T> items;

    public LoopingPagerAdapter(Context context, ArrayList<T> items, boolean isInfinite) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Always the plain item count, whereas the library counts two extra edge pages when
        // infinite.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setImageResource((Integer) items.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * A pager adapter over Integer items that passes the context, the items and the infinite-looping
 * flag unchanged to LoopingPagerAdapter.
 */
package app.download;

import android.app.Activity;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.ArrayList;

public class IntegerList extends LoopingPagerAdapter<Integer> {
    public IntegerList(Activity context, ArrayList<Integer> items, boolean isInfinite) {
        super(context, items, isInfinite);
    }
}

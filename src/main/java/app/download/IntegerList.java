package app.download;

import android.app.Activity;

import j.c.a.a;

import java.util.ArrayList;

/**
 * Passes all three arguments unchanged to the superclass constructor.
 */
public class IntegerList extends a<Integer> {
    public IntegerList(Activity context, ArrayList<Integer> items, boolean selectable) {
        super(context, items, selectable);
    }
}

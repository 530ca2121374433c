/*
 * Returns fresh view ids from View.generateViewId, which picks values that do not clash with
 * resource ids.
 */
package app.view;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates unique ids for views.
 */
public class ViewIds {

    public static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}

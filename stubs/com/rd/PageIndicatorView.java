// Stand-in for the page indicator library's view: a plain view that the walkthrough shows and
// hides; nothing in the app moves it.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stands in for com.benshanyang.widgetlibrary.widget.TitleBarLayout (BenShanYang widgetlibrary, not served): the title bar that holds the back button, title and right-hand views a layout puts in it.
package com.benshanyang.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app reads no attribute and sets no listener of the title bar: the screens look up the views
 * inside it (ivbtn_goback, nav_title, nav_right) by id, so it lays them out as a ConstraintLayout.
 */
public class TitleBarLayout extends ConstraintLayout {

    public TitleBarLayout(Context context) {
        super(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

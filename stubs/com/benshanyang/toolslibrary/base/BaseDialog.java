// Stands in for com.benshanyang.toolslibrary.base.BaseDialog (BenShanYang toolslibrary, not served): a themed dialog whose subclass says where on the screen it sits.
package com.benshanyang.toolslibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The window takes the full width and its content's height, placed at getGravity()
 * (Gravity.BOTTOM, CENTER, TOP ...).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getGravity();

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(getGravity());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

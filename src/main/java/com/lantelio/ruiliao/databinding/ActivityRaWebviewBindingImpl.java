/*
 * Binds a web-view screen layout to its views and tracks whether a rebind is pending. The public
 * constructor walks the inflated tree once through mapBindings, which fills a ten-slot array using
 * the id-to-slot table built in the static block. The private constructor then hands those views
 * to the superclass. No variables or observable fields are bound, so mDirtyFlags only records that
 * a rebind was asked for. Construction calls invalidateAll to set the flag, and executeBindings
 * clears it, both under the instance lock.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public class ActivityRaWebviewBindingImpl extends ActivityRaWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is kept for the root layout, so view ids are numbered from
        // 1 upward; the highest slot, 9, sets the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ivbtn_goback, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.holder_layout, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_holder_text, 7);
        sViewsWithIds.put(R.id.tv_refresh, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityRaWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must be one more than the largest slot in sViewsWithIds; with 9 the progress bar
        // at slot 9 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRaWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[5] comes first and bindings[9] fifth. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[9]
            , (TitleBarLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (WebView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a rebind that may touch
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since with no variables one flag is enough to mark a full
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and ignored, so the call reports true even for ids the
        // layout does not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so localFieldId 0 and any other value both return false and never
        // trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views; clearing the flag is what makes
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

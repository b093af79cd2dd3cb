/*
 * Concrete binding for the seventeen-view layout of ActivityRaSkipingBinding. Each view id in the
 * static table gets a slot, mapBindings fills an 18-slot array from the root, and the constructor
 * casts the slots into the superclass fields. No variables or observed fields exist, so the rebind
 * cycle only sets and clears a one-bit dirty flag.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ActivityRaSkipingBindingImpl extends ActivityRaSkipingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 follow the table and slot 0 is the root, which makes the array length 18.
        // For example, R.id.gif_image_view maps to 1, and bindings[1] is cast to GifImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gif_image_view, 1);
        sViewsWithIds.put(R.id.iv_stop_gif, 2);
        sViewsWithIds.put(R.id.tv_current, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_time_fen, 6);
        sViewsWithIds.put(R.id.tv_fen, 7);
        sViewsWithIds.put(R.id.tv_time_miao, 8);
        sViewsWithIds.put(R.id.tv_miao, 9);
        sViewsWithIds.put(R.id.tv_total_time, 10);
        sViewsWithIds.put(R.id.tv_total_fen, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.iv_pause, 13);
        sViewsWithIds.put(R.id.cl_play_stop, 14);
        sViewsWithIds.put(R.id.cl_play, 15);
        sViewsWithIds.put(R.id.cl_stop, 16);
        sViewsWithIds.put(R.id.tv_countdown, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaSkipingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRaSkipingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass constructor, not the slots. clPlay, clPlayStop and
        // clStop come from slots 15, 14 and 16 (cl_play, cl_play_stop, cl_stop).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the root tag and calling setRootTag register this binding on the root.
        // invalidateAll then replaces the all-ones initial flag with 0x1 and requests a rebind.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 ends the pending state reported by hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for a 40-view layout under ActivityRaTrainingBinding. The static table maps
 * each view id to a slot, mapBindings fills a 41-slot array from the root view, and the private
 * constructor casts every slot into the superclass constructor's parameters. The binding has no
 * variables or observed fields. Its rebind cycle is just invalidateAll setting a one-bit dirty
 * flag and requesting a rebind, and executeBindings clearing it.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ActivityRaTrainingBindingImpl extends ActivityRaTrainingBinding {

    /**
     * Null because no included binding layouts are declared, so mapBindings receives no include
     * data.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are array slots 1 to 40, and slot 0 is reserved for the root. Adding a view means
        // a new slot here, a larger count in the constructor and a matching argument in the
        // superclass call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.gif_image_view, 3);
        sViewsWithIds.put(R.id.iv_gif_stop, 4);
        sViewsWithIds.put(R.id.cl_step, 5);
        sViewsWithIds.put(R.id.tv_step, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_current, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.tv_time_fen, 13);
        sViewsWithIds.put(R.id.tv_fen, 14);
        sViewsWithIds.put(R.id.tv_time_miao, 15);
        sViewsWithIds.put(R.id.tv_miao, 16);
        sViewsWithIds.put(R.id.tv_total_time, 17);
        sViewsWithIds.put(R.id.tv_total_fen, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.cl_pause, 20);
        sViewsWithIds.put(R.id.iv_pause, 21);
        sViewsWithIds.put(R.id.cl_play_stop, 22);
        sViewsWithIds.put(R.id.cl_play, 23);
        sViewsWithIds.put(R.id.iv_play, 24);
        sViewsWithIds.put(R.id.cl_stop, 25);
        sViewsWithIds.put(R.id.iv_stop, 26);
        sViewsWithIds.put(R.id.cl_next, 27);
        sViewsWithIds.put(R.id.iv_previous, 28);
        sViewsWithIds.put(R.id.iv_previous_hui, 29);
        sViewsWithIds.put(R.id.iv_next, 30);
        sViewsWithIds.put(R.id.iv_next_hui, 31);
        sViewsWithIds.put(R.id.tv_jump, 32);
        sViewsWithIds.put(R.id.tv_countdown, 33);
        sViewsWithIds.put(R.id.cl_count_down, 34);
        sViewsWithIds.put(R.id.cpb_count_down, 35);
        sViewsWithIds.put(R.id.tv_second, 36);
        sViewsWithIds.put(R.id.tv_s, 37);
        sViewsWithIds.put(R.id.tv_next_title, 38);
        sViewsWithIds.put(R.id.iv_next_action, 39);
        sViewsWithIds.put(R.id.tv_next_name, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the 40 mapped slots plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityRaTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. A slot paired with the wrong parameter
        // fails with ClassCastException, or silently binds another view of the same type. For
        // example, slot 35 (cpb_count_down) becomes a CountdownProgressView, slot 39
        // (iv_next_action) a QMUIRadiusImageView, and slot 2 (recycler_view) a RecyclerView. The
        // leading 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.lantelio.ruiliao.skip.view.CountdownProgressView) bindings[35]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root ConstraintLayout. Its layout tag is cleared and the binding is
        // attached with setRootTag before the first invalidation.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method that touches mDirtyFlags takes this lock, so a flag set here is seen by
        // hasPendingBindings and cleared only by executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the count is 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

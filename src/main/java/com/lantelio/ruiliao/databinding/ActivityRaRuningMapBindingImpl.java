/*
 * Concrete binding for activity_ra_runing_map. mapBindings fills a 22-slot array from the inflated
 * hierarchy using the id-to-slot table in sViewsWithIds, and the private constructor casts each
 * slot into the parent's fields, keeping the root ConstraintLayout from slot 0. mDirtyFlags
 * records whether a binding pass is pending: construction sets it through invalidateAll, and
 * executeBindings resets it without updating any view.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaRuningMapBindingImpl extends ActivityRaRuningMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21; for example map_view_bg at 1 becomes mapViewBg and ivbtn_goback at 21
        // becomes ivbtnGoback. Each number must match the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view_bg, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.cl_into, 3);
        sViewsWithIds.put(R.id.v_arc, 4);
        sViewsWithIds.put(R.id.nav_gps, 5);
        sViewsWithIds.put(R.id.tv_ball1, 6);
        sViewsWithIds.put(R.id.tv_ball2, 7);
        sViewsWithIds.put(R.id.tv_ball3, 8);
        sViewsWithIds.put(R.id.cl_info, 9);
        sViewsWithIds.put(R.id.cl_step, 10);
        sViewsWithIds.put(R.id.tv_time_fen, 11);
        sViewsWithIds.put(R.id.tv_fen, 12);
        sViewsWithIds.put(R.id.tv_time_miao, 13);
        sViewsWithIds.put(R.id.tv_miao, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_calorie, 16);
        sViewsWithIds.put(R.id.tv_step_title, 17);
        sViewsWithIds.put(R.id.tv_time_title, 18);
        sViewsWithIds.put(R.id.tv_calorie_title, 19);
        sViewsWithIds.put(R.id.title_layout, 20);
        sViewsWithIds.put(R.id.ivbtn_goback, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaRuningMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, made of the 21 mapped ids plus the root in slot 0; a missing id leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRaRuningMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; casts follow parameter order, for example bindings[9] from
        // cl_info fills clInfo, the first view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[20]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.lantelio.ruiliao.walk.view.RAArcView) bindings[4]
            );
        // The root sits in slot 0 and is held only inside this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the root's tag, which it carried for binding lookup.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view finds it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigns the single bit 0x1, then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is non-zero, that is, from invalidateAll until executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observables are registered, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag only; there are no expressions, so no view is changed by a binding pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

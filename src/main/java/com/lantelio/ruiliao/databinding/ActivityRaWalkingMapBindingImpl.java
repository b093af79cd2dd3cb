/*
 * Concrete binding for activity_ra_walking_map with no variables or expressions. Construction
 * gathers the layout's views into an 18-slot array through sViewsWithIds, passes them to the
 * superclass in its parameter order, and marks the binding dirty. After that the only state is a
 * dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaWalkingMapBindingImpl extends ActivityRaWalkingMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to array slot. Slot 0 is the root and ids take 1 to 17, hence the size 18 passed to
     * mapBindings; a new view needs slot 18 and a larger count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        sViewsWithIds.put(R.id.tv_step, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_calorie, 12);
        sViewsWithIds.put(R.id.tv_step_title, 13);
        sViewsWithIds.put(R.id.tv_time_title, 14);
        sViewsWithIds.put(R.id.tv_calorie_title, 15);
        sViewsWithIds.put(R.id.title_layout, 16);
        sViewsWithIds.put(R.id.ivbtn_goback, 17);
    }
    /**
     * Root ConstraintLayout from slot 0, with no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaWalkingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id map_view_bg is stored in bindings[1] and becomes the mapViewBg
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRaWalkingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0). The casts must match the XML widget classes, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.lantelio.ruiliao.walk.view.RAArcView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root; setRootTag then keeps this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as there are no variables; the rebind is scheduled
                // outside the lock.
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
        // Reports success for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views to update; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

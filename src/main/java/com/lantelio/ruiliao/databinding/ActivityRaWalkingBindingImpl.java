/*
 * Concrete binding for activity_ra_walking with no variables and no expressions. Construction
 * collects the layout's views into an array indexed by the numbers in sViewsWithIds, passes them
 * to the superclass in its parameter order, then marks the binding dirty. After that the only
 * state is a dirty flag: invalidateAll sets bit 0 and schedules a rebind, executeBindings just
 * clears it, and hasPendingBindings reports whether it is nonzero. setVariable reports success for
 * any id and onFieldChange ignores all changes, since nothing in the layout is bound to data.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaWalkingBindingImpl extends ActivityRaWalkingBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids use 1 to 47
     * and the array holds 48; adding a view means taking slot 48 and raising the count passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_run_info, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.nav_gps, 4);
        sViewsWithIds.put(R.id.tv_ball1, 5);
        sViewsWithIds.put(R.id.tv_ball2, 6);
        sViewsWithIds.put(R.id.tv_ball3, 7);
        sViewsWithIds.put(R.id.cl_mid, 8);
        sViewsWithIds.put(R.id.cl_distance, 9);
        sViewsWithIds.put(R.id.tv_km, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.cl_info, 12);
        sViewsWithIds.put(R.id.tv_step, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_calorie, 15);
        sViewsWithIds.put(R.id.tv_step_title, 16);
        sViewsWithIds.put(R.id.tv_time_title, 17);
        sViewsWithIds.put(R.id.tv_calorie_title, 18);
        sViewsWithIds.put(R.id.cl_pause, 19);
        sViewsWithIds.put(R.id.iv_pause, 20);
        sViewsWithIds.put(R.id.tv_pause, 21);
        sViewsWithIds.put(R.id.cl_play, 22);
        sViewsWithIds.put(R.id.iv_play, 23);
        sViewsWithIds.put(R.id.cl_stop, 24);
        sViewsWithIds.put(R.id.iv_stop, 25);
        sViewsWithIds.put(R.id.iv_trip, 26);
        sViewsWithIds.put(R.id.iv_map, 27);
        sViewsWithIds.put(R.id.cl_countdown, 28);
        sViewsWithIds.put(R.id.tv_countdown, 29);
        sViewsWithIds.put(R.id.cl_run_map, 30);
        sViewsWithIds.put(R.id.bd_map_view, 31);
        sViewsWithIds.put(R.id.iv_location, 32);
        sViewsWithIds.put(R.id.cl_into, 33);
        sViewsWithIds.put(R.id.v_arc, 34);
        sViewsWithIds.put(R.id.nav_gps_map, 35);
        sViewsWithIds.put(R.id.tv_ball1_map, 36);
        sViewsWithIds.put(R.id.tv_ball2_map, 37);
        sViewsWithIds.put(R.id.tv_ball3_map, 38);
        sViewsWithIds.put(R.id.cl_info_map, 39);
        sViewsWithIds.put(R.id.tv_step_map, 40);
        sViewsWithIds.put(R.id.tv_time_map, 41);
        sViewsWithIds.put(R.id.tv_calorie_map, 42);
        sViewsWithIds.put(R.id.tv_step_title_map, 43);
        sViewsWithIds.put(R.id.tv_time_title_map, 44);
        sViewsWithIds.put(R.id.tv_calorie_title_map, 45);
        sViewsWithIds.put(R.id.title_layout2, 46);
        sViewsWithIds.put(R.id.ivbtn_goback, 47);
    }
    /**
     * Root ConstraintLayout from slot 0; it has no entry in sViewsWithIds and no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root's tree once and stores each view whose id is in sViewsWithIds at its
     * slot. For example, the view with id bd_map_view lands in bindings[31], which becomes the
     * first view argument, bdMapView.
     */
    public ActivityRaWalkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityRaWalkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Each cast must match the widget class in the XML, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.adrian.circleprogressbarlib.CircleProgressLinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[2]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[46]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (com.lantelio.ruiliao.walk.view.RAArcView) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flags may be read and written from different threads; requestRebind
        // runs outside the lock.
        synchronized(this) {
                // Only bit 0 is used, since the binding has no variables.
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

    /**
     * Returns true for every variableId, even though the layout declares no variables, and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

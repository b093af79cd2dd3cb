/*
 * Concrete binding for activity_ra_runing. On construction it walks the inflated hierarchy once,
 * placing each view whose id appears in sViewsWithIds into its assigned array slot. It then hands
 * those slots to the parent constructor as typed fields and keeps the root ConstraintLayout, from
 * slot 0, privately. One long, mDirtyFlags, tracks whether a binding pass is pending: the
 * constructor marks it dirty and schedules a rebind, and executeBindings clears it without
 * touching any view. The methods that read or write the flag do so under the binding's own
 * monitor.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaRuningBindingImpl extends ActivityRaRuningBinding  {

    /**
     * Null because no included binding layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot of the bindings array where mapBindings stores that view;
     * slots 1 through 55 are used, and slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the bindings[] indices cast in the private constructor. Changing
        // one without the matching index there hands the wrong view to a field or fails the cast
        // at runtime.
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
        sViewsWithIds.put(R.id.cl_step, 13);
        sViewsWithIds.put(R.id.tv_time_fen, 14);
        sViewsWithIds.put(R.id.tv_fen, 15);
        sViewsWithIds.put(R.id.tv_time_miao, 16);
        sViewsWithIds.put(R.id.tv_miao, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_calorie, 19);
        sViewsWithIds.put(R.id.tv_step_title, 20);
        sViewsWithIds.put(R.id.tv_time_title, 21);
        sViewsWithIds.put(R.id.tv_calorie_title, 22);
        sViewsWithIds.put(R.id.cl_pause, 23);
        sViewsWithIds.put(R.id.iv_pause, 24);
        sViewsWithIds.put(R.id.tv_pause, 25);
        sViewsWithIds.put(R.id.cl_play, 26);
        sViewsWithIds.put(R.id.iv_play, 27);
        sViewsWithIds.put(R.id.cl_stop, 28);
        sViewsWithIds.put(R.id.iv_stop, 29);
        sViewsWithIds.put(R.id.iv_trip, 30);
        sViewsWithIds.put(R.id.iv_map, 31);
        sViewsWithIds.put(R.id.cl_countdown, 32);
        sViewsWithIds.put(R.id.tv_countdown, 33);
        sViewsWithIds.put(R.id.cl_run_map, 34);
        sViewsWithIds.put(R.id.bd_map_view, 35);
        sViewsWithIds.put(R.id.iv_location, 36);
        sViewsWithIds.put(R.id.cl_into, 37);
        sViewsWithIds.put(R.id.v_arc, 38);
        sViewsWithIds.put(R.id.nav_gps_map, 39);
        sViewsWithIds.put(R.id.tv_ball1_map, 40);
        sViewsWithIds.put(R.id.tv_ball2_map, 41);
        sViewsWithIds.put(R.id.tv_ball3_map, 42);
        sViewsWithIds.put(R.id.cl_info_map, 43);
        sViewsWithIds.put(R.id.cl_step_map, 44);
        sViewsWithIds.put(R.id.tv_time_fen_map, 45);
        sViewsWithIds.put(R.id.tv_fen_map, 46);
        sViewsWithIds.put(R.id.tv_time_miao_map, 47);
        sViewsWithIds.put(R.id.tv_miao_map, 48);
        sViewsWithIds.put(R.id.tv_time_map, 49);
        sViewsWithIds.put(R.id.tv_calorie_map, 50);
        sViewsWithIds.put(R.id.tv_step_title_map, 51);
        sViewsWithIds.put(R.id.tv_time_title_map, 52);
        sViewsWithIds.put(R.id.tv_calorie_title_map, 53);
        sViewsWithIds.put(R.id.title_layout2, 54);
        sViewsWithIds.put(R.id.ivbtn_goback, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point; root must be the hierarchy inflated from activity_ra_runing for the id
     * table to match.
     */
    public ActivityRaRuningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 slots, made of the 55 mapped ids plus slot 0 for the root. An id absent from the
        // hierarchy leaves its slot null, and that null then lands in a field marked @NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and casts each entry to the type of the field it fills.
     */
    private ActivityRaRuningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields. The casts follow the parent's parameter
        // order, not slot order; for example bindings[35], mapped from bd_map_view, fills
        // bdMapView, the first view argument.
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.adrian.circleprogressbarlib.CircleProgressLinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[2]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[54]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (com.lantelio.ruiliao.walk.view.RAArcView) bindings[38]
            );
        // Slot 0 always holds the root ConstraintLayout, which is kept only inside this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for binding lookup, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag used, so assigning it instead of OR-ing loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules the pass that leads to executeBindings rather than
        // running it inline.
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs; for example, a flag of
     * 0x1 gives true and 0 gives false.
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
     * No variables exist, so the value is ignored and true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 no observable is ever registered, so no field change can
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, since there are no expressions to apply and views keep whatever state
     * is set on them directly. The field's initial all-ones value becomes 0x1 in the constructor's
     * invalidateAll, then 0 here.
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

/*
 * Concrete binding for activity_ra_walk_detail that locates each view with an id once and fills
 * the base class's fields with them. The public constructor has ViewDataBinding.mapBindings walk
 * the root's view tree into a 66-slot array, using sViewsWithIds to decide which slot each id
 * lands in and keeping slot 0 for the root. The private constructor then casts each slot and
 * forwards it to the superclass. executeBindings applies nothing, so the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags. Every access
 * to mDirtyFlags inside these methods takes the instance lock.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaWalkDetailBindingImpl extends ActivityRaWalkDetailBinding  {

    /**
     * Null tells mapBindings there are no included-layout bindings to create, so every slot it
     * fills holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots. The slots run from 1 to 65 with no gaps, so
     * together with slot 0 for the root the array needs 66 entries, which is the count passed to
     * mapBindings. Adding a view means a new key at slot 66 and raising that count to 67.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNestedScrollView, 1);
        sViewsWithIds.put(R.id.map_view_bg, 2);
        sViewsWithIds.put(R.id.iv_map_view_bg, 3);
        sViewsWithIds.put(R.id.cl_info, 4);
        sViewsWithIds.put(R.id.cl_user_info, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_train_time, 8);
        sViewsWithIds.put(R.id.cl_train, 9);
        sViewsWithIds.put(R.id.cl_ke_cheng, 10);
        sViewsWithIds.put(R.id.iv_ke_cheng, 11);
        sViewsWithIds.put(R.id.tv_train_title, 12);
        sViewsWithIds.put(R.id.tv_train, 13);
        sViewsWithIds.put(R.id.cl_step, 14);
        sViewsWithIds.put(R.id.iv_step, 15);
        sViewsWithIds.put(R.id.tv_step_title, 16);
        sViewsWithIds.put(R.id.tv_step, 17);
        sViewsWithIds.put(R.id.cl_use_time, 18);
        sViewsWithIds.put(R.id.iv_use_time, 19);
        sViewsWithIds.put(R.id.tv_time_title, 20);
        sViewsWithIds.put(R.id.tv_time, 21);
        sViewsWithIds.put(R.id.cl_train_times, 22);
        sViewsWithIds.put(R.id.iv_train_times, 23);
        sViewsWithIds.put(R.id.tv_train_count_title, 24);
        sViewsWithIds.put(R.id.tv_train_count, 25);
        sViewsWithIds.put(R.id.cl_xiao_hao, 26);
        sViewsWithIds.put(R.id.iv_xiao_hao, 27);
        sViewsWithIds.put(R.id.tv_calorie_title, 28);
        sViewsWithIds.put(R.id.tv_calorie, 29);
        sViewsWithIds.put(R.id.tv_calorie_unit, 30);
        sViewsWithIds.put(R.id.cl_km, 31);
        sViewsWithIds.put(R.id.iv_km, 32);
        sViewsWithIds.put(R.id.tv_km_title, 33);
        sViewsWithIds.put(R.id.tv_km, 34);
        sViewsWithIds.put(R.id.tv_times_unit, 35);
        sViewsWithIds.put(R.id.cl_chart, 36);
        sViewsWithIds.put(R.id.tv_km_step_title, 37);
        sViewsWithIds.put(R.id.tv_per_km, 38);
        sViewsWithIds.put(R.id.tv_step_count, 39);
        sViewsWithIds.put(R.id.tv_use_time, 40);
        sViewsWithIds.put(R.id.recycler_view, 41);
        sViewsWithIds.put(R.id.tv_bu_pin, 42);
        sViewsWithIds.put(R.id.lineChart, 43);
        sViewsWithIds.put(R.id.tv_min, 44);
        sViewsWithIds.put(R.id.cl_feel, 45);
        sViewsWithIds.put(R.id.tv_feel_title, 46);
        sViewsWithIds.put(R.id.cl_feel_choose, 47);
        sViewsWithIds.put(R.id.iv_feel_good, 48);
        sViewsWithIds.put(R.id.iv_feel_good_choose, 49);
        sViewsWithIds.put(R.id.tv_feel_good, 50);
        sViewsWithIds.put(R.id.iv_feel_not_bad, 51);
        sViewsWithIds.put(R.id.iv_feel_not_bad_choose, 52);
        sViewsWithIds.put(R.id.tv_feel_not_bad, 53);
        sViewsWithIds.put(R.id.iv_feel_not_good, 54);
        sViewsWithIds.put(R.id.iv_feel_not_good_choose, 55);
        sViewsWithIds.put(R.id.tv_not_good, 56);
        sViewsWithIds.put(R.id.tv_feel_trip, 57);
        sViewsWithIds.put(R.id.iv_logo, 58);
        sViewsWithIds.put(R.id.iv_qr, 59);
        sViewsWithIds.put(R.id.iv_qr_ios, 60);
        sViewsWithIds.put(R.id.title_layout, 61);
        sViewsWithIds.put(R.id.iv_wan_cheng, 62);
        sViewsWithIds.put(R.id.iv_share, 63);
        sViewsWithIds.put(R.id.iv_back, 64);
        sViewsWithIds.put(R.id.ivbtn_goback, 65);
    }
    /**
     * The layout root, taken from slot 0. It is kept here because none of the base class's fields
     * holds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point when a root view already exists. The size 66 must cover the highest slot in
     * sViewsWithIds plus the root, or slot 65 would have no place in the array.
     */
    public ActivityRaWalkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityRaWalkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing observable is tracked. Each argument takes the slot
        // its id was given above: clChart takes bindings[36] because R.id.cl_chart maps to 36, and
        // clFeel takes bindings[45]. The order follows the base constructor's alphabetical
        // parameters, not the slot numbers, so the two lists must be edited together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[6]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[65]
            , (com.github.mikephil.charting.charts.LineChart) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[61]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view, so
        // the library can find the instance from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass. It runs after the field initializer, so it
        // replaces the initial all-ones mDirtyFlags with 0x1.
        invalidateAll();
    }

    /**
     * Only one flag bit is used because there is nothing finer to invalidate. The write happens
     * under the lock so it stays consistent with the clear in executeBindings, and requestRebind
     * is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass clears the flag, and true again
     * after each invalidateAll until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores nothing: any variableId with any value is accepted and reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit field of pending work. It starts with all bits set, but the constructor's invalidateAll
     * narrows it to 0x1 before any rebind, and executeBindings returns it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the run detail screen's views in an inflated tree and hands them to
 * ActivityRaRunDetailBinding as typed fields. It also keeps a binding cycle that changes no view.
 * A static table maps each of 68 view ids to slots 1 through 68, mapBindings fills an array of 69
 * slots from the root view, and the private constructor casts each slot and passes it by position
 * to the parent constructor. Dirty state lives only in mDirtyFlags: invalidateAll sets one bit and
 * requests a rebind, hasPendingBindings checks it, and executeBindings clears it.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaRunDetailBindingImpl extends ActivityRaRunDetailBinding {

    /**
     * Null because no included layouts need their bindings resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot index, and slot 0 is left for the root view. For example,
        // R.id.tv_bu_fu maps to 45, so the constructor reads that TextView from bindings[45].
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.cl_pace, 14);
        sViewsWithIds.put(R.id.iv_pace, 15);
        sViewsWithIds.put(R.id.tv_pace_title, 16);
        sViewsWithIds.put(R.id.tv_pace, 17);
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
        sViewsWithIds.put(R.id.tv_pei_su_title, 37);
        sViewsWithIds.put(R.id.tv_per_km, 38);
        sViewsWithIds.put(R.id.tv_step_count, 39);
        sViewsWithIds.put(R.id.tv_use_time, 40);
        sViewsWithIds.put(R.id.recycler_view, 41);
        sViewsWithIds.put(R.id.tv_bu_pin, 42);
        sViewsWithIds.put(R.id.lineChart1, 43);
        sViewsWithIds.put(R.id.tv_min, 44);
        sViewsWithIds.put(R.id.tv_bu_fu, 45);
        sViewsWithIds.put(R.id.lineChart2, 46);
        sViewsWithIds.put(R.id.tv_min2, 47);
        sViewsWithIds.put(R.id.cl_feel, 48);
        sViewsWithIds.put(R.id.tv_feel_title, 49);
        sViewsWithIds.put(R.id.cl_feel_choose, 50);
        sViewsWithIds.put(R.id.iv_feel_good, 51);
        sViewsWithIds.put(R.id.iv_feel_good_choose, 52);
        sViewsWithIds.put(R.id.tv_feel_good, 53);
        sViewsWithIds.put(R.id.iv_feel_not_bad, 54);
        sViewsWithIds.put(R.id.iv_feel_not_bad_choose, 55);
        sViewsWithIds.put(R.id.tv_feel_not_bad, 56);
        sViewsWithIds.put(R.id.iv_feel_not_good, 57);
        sViewsWithIds.put(R.id.iv_feel_not_good_choose, 58);
        sViewsWithIds.put(R.id.tv_not_good, 59);
        sViewsWithIds.put(R.id.tv_feel_trip, 60);
        sViewsWithIds.put(R.id.iv_logo, 61);
        sViewsWithIds.put(R.id.iv_qr, 62);
        sViewsWithIds.put(R.id.iv_qr_ios, 63);
        sViewsWithIds.put(R.id.title_layout, 64);
        sViewsWithIds.put(R.id.iv_wan_cheng, 65);
        sViewsWithIds.put(R.id.iv_share, 66);
        sViewsWithIds.put(R.id.iv_back, 67);
        sViewsWithIds.put(R.id.ivbtn_goback, 68);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaRunDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 69 must exceed the highest index in sViewsWithIds, which is 68 for
        // ivbtn_goback. A new id given index 69 would need this raised to 70.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityRaRunDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields. Each cast must line up with the parent
        // parameter in the same position. For example, bindings[36] is cl_chart and comes first
        // because clChart is the first view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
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
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[68]
            , (com.github.mikephil.charting.charts.LineChart) bindings[43]
            , (com.github.mikephil.charting.charts.LineChart) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[64]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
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
        // Slot 0 is the root ConstraintLayout. It has no field in the parent class, so it is kept
        // here, and its marker tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        // invalidateAll comes last so that the first scheduled pass sees every field set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set because there are no variables or fields needing their
                // own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so the
        // answer matches the last write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value. No variable affects these views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all a pass does. A pass scheduled by the constructor's invalidateAll
        // turns hasPendingBindings from true to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

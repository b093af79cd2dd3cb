/*
 * Binds a 53-view layout to the view fields of ActivityRaSkipDetailBinding. The static table gives
 * each of 52 view ids a slot, mapBindings fills a 53-slot array from the root view, and the
 * private constructor casts those slots into the superclass fields. The layout has no variables or
 * observed fields, so setVariable, onFieldChange and executeBindings only keep the dirty-flag
 * protocol: invalidateAll marks the binding dirty and schedules a rebind, and executeBindings
 * clears the flag.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ActivityRaSkipDetailBindingImpl extends ActivityRaSkipDetailBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings gets no include
     * information.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the
        // root, so slots run 1 to 52 and the array needs 53 entries. For example, R.id.tv_modify
        // maps to 30, and bindings[30] reaches the superclass as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNestedScrollView, 1);
        sViewsWithIds.put(R.id.cl_info, 2);
        sViewsWithIds.put(R.id.cl_user_info, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_train_time, 6);
        sViewsWithIds.put(R.id.cl_train, 7);
        sViewsWithIds.put(R.id.cl_ke_cheng, 8);
        sViewsWithIds.put(R.id.iv_ke_cheng, 9);
        sViewsWithIds.put(R.id.tv_train_title, 10);
        sViewsWithIds.put(R.id.tv_train, 11);
        sViewsWithIds.put(R.id.cl_use_time, 12);
        sViewsWithIds.put(R.id.iv_use_time, 13);
        sViewsWithIds.put(R.id.tv_time_title, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.cl_train_times, 16);
        sViewsWithIds.put(R.id.iv_train_times, 17);
        sViewsWithIds.put(R.id.tv_train_count_title, 18);
        sViewsWithIds.put(R.id.tv_train_count, 19);
        sViewsWithIds.put(R.id.cl_xiao_hao, 20);
        sViewsWithIds.put(R.id.iv_xiao_hao, 21);
        sViewsWithIds.put(R.id.tv_calorie_title, 22);
        sViewsWithIds.put(R.id.tv_calorie, 23);
        sViewsWithIds.put(R.id.tv_calorie_unit, 24);
        sViewsWithIds.put(R.id.cl_number, 25);
        sViewsWithIds.put(R.id.iv_number, 26);
        sViewsWithIds.put(R.id.tv_times_title, 27);
        sViewsWithIds.put(R.id.tv_times, 28);
        sViewsWithIds.put(R.id.tv_times_unit, 29);
        sViewsWithIds.put(R.id.tv_modify, 30);
        sViewsWithIds.put(R.id.cl_feel, 31);
        sViewsWithIds.put(R.id.tv_feel_title, 32);
        sViewsWithIds.put(R.id.cl_feel_choose, 33);
        sViewsWithIds.put(R.id.iv_feel_good, 34);
        sViewsWithIds.put(R.id.iv_feel_good_choose, 35);
        sViewsWithIds.put(R.id.tv_feel_good, 36);
        sViewsWithIds.put(R.id.iv_feel_not_bad, 37);
        sViewsWithIds.put(R.id.iv_feel_not_bad_choose, 38);
        sViewsWithIds.put(R.id.tv_feel_not_bad, 39);
        sViewsWithIds.put(R.id.iv_feel_not_good, 40);
        sViewsWithIds.put(R.id.iv_feel_not_good_choose, 41);
        sViewsWithIds.put(R.id.tv_not_good, 42);
        sViewsWithIds.put(R.id.tv_feel_trip, 43);
        sViewsWithIds.put(R.id.iv_logo, 44);
        sViewsWithIds.put(R.id.cl_qr, 45);
        sViewsWithIds.put(R.id.iv_qr, 46);
        sViewsWithIds.put(R.id.iv_qr_ios, 47);
        sViewsWithIds.put(R.id.title_layout, 48);
        sViewsWithIds.put(R.id.iv_wan_cheng, 49);
        sViewsWithIds.put(R.id.iv_share, 50);
        sViewsWithIds.put(R.id.iv_back, 51);
        sViewsWithIds.put(R.id.ivbtn_goback, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaSkipDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the slot count: the 52 mapped ids plus slot 0 for the root. It must stay one above
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityRaSkipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order. A wrong slot fails with
        // ClassCastException when the types differ, or binds the wrong view when they match. For
        // example, slot 52 (ivbtn_goback) is passed as a plain View, and slot 1
        // (mNestedScrollView) as a NestedScrollView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[48]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root ConstraintLayout. Clearing its tag removes the layout tag that
        // mapBindings read, and setRootTag then records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x1
        // and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // each read or write. 0x1 is the single bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from invalidateAll until executeBindings has
        // run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, and every call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind pass only clears the dirty flag, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

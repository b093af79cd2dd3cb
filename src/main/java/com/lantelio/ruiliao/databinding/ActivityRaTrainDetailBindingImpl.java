/*
 * Wires the views of the activity_ra_train_detail layout into the view fields declared by
 * ActivityRaTrainDetailBinding. A static table gives each view id a slot number. The public
 * constructor has mapBindings fill a 51-slot array from the inflated tree, and the private
 * constructor casts each slot to its field type and passes them up in the superclass's parameter
 * order. The layout has no variables or observed fields, so the only state kept afterwards is
 * mDirtyFlags: invalidateAll sets it and schedules a pass, and executeBindings only clears it,
 * leaving all view content to the caller.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ActivityRaTrainDetailBindingImpl extends ActivityRaTrainDetailBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // the ids use 1 through 50, and each index must be distinct or two views would compete for
        // one slot.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.cl_course_time, 25);
        sViewsWithIds.put(R.id.iv_course_time, 26);
        sViewsWithIds.put(R.id.tv_times_title, 27);
        sViewsWithIds.put(R.id.tv_times, 28);
        sViewsWithIds.put(R.id.cl_feel, 29);
        sViewsWithIds.put(R.id.tv_feel_title, 30);
        sViewsWithIds.put(R.id.cl_feel_choose, 31);
        sViewsWithIds.put(R.id.iv_feel_good, 32);
        sViewsWithIds.put(R.id.iv_feel_good_choose, 33);
        sViewsWithIds.put(R.id.tv_feel_good, 34);
        sViewsWithIds.put(R.id.iv_feel_not_bad, 35);
        sViewsWithIds.put(R.id.iv_feel_not_bad_choose, 36);
        sViewsWithIds.put(R.id.tv_feel_not_bad, 37);
        sViewsWithIds.put(R.id.iv_feel_not_good, 38);
        sViewsWithIds.put(R.id.iv_feel_not_good_choose, 39);
        sViewsWithIds.put(R.id.tv_not_good, 40);
        sViewsWithIds.put(R.id.tv_feel_trip, 41);
        sViewsWithIds.put(R.id.iv_logo, 42);
        sViewsWithIds.put(R.id.cl_qr, 43);
        sViewsWithIds.put(R.id.iv_qr, 44);
        sViewsWithIds.put(R.id.iv_qr_ios, 45);
        sViewsWithIds.put(R.id.title_layout, 46);
        sViewsWithIds.put(R.id.iv_wan_cheng, 47);
        sViewsWithIds.put(R.id.iv_share, 48);
        sViewsWithIds.put(R.id.iv_back, 49);
        sViewsWithIds.put(R.id.ivbtn_goback, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaTrainDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 51 is the array size and must be one more than the highest index in sViewsWithIds,
        // which is 50. A new view given index 51 without raising this count would have its slot
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityRaTrainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Arguments follow the superclass
        // constructor's parameter order, not index order: the first, bindings[25], is the view
        // registered under cl_course_time, and the second, bindings[29], is cl_feel. Each cast
        // must match the view's type in the layout, and swapping two arguments of the same type
        // still compiles but assigns the wrong views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[50]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup or bind on the same root finds
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. This replaces the all-ones starting
        // value of mDirtyFlags with the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            // The lock guards mDirtyFlags, which can be set here from any thread and cleared by
            // executeBindings. requestRebind is called only after the lock is released.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            // Schedules the pass instead of running executeBindings right away.
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            // Returns true from construction or invalidateAll until executeBindings sets the flags
            // back to 0.
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flags. The layout has no expressions, so nothing is written to the
        // views; the pass's one visible effect is that hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ActivityRaSkipBindingImpl extends ActivityRaSkipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_bg, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.ivbtn_goback, 3);
        sViewsWithIds.put(R.id.nav_title, 4);
        sViewsWithIds.put(R.id.cl_un_upload, 5);
        sViewsWithIds.put(R.id.tv_un_title, 6);
        sViewsWithIds.put(R.id.tv_upload, 7);
        sViewsWithIds.put(R.id.cl_count, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.cl_total, 11);
        sViewsWithIds.put(R.id.tv_time_title, 12);
        sViewsWithIds.put(R.id.tv_times_title, 13);
        sViewsWithIds.put(R.id.tv_calorie_title, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_times, 16);
        sViewsWithIds.put(R.id.tv_calorie, 17);
        sViewsWithIds.put(R.id.cl_record, 18);
        sViewsWithIds.put(R.id.cl_title, 19);
        sViewsWithIds.put(R.id.tv_record_title, 20);
        sViewsWithIds.put(R.id.refresh_layout, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.cl_holder, 23);
        sViewsWithIds.put(R.id.iv_holder, 24);
        sViewsWithIds.put(R.id.tv_no_title, 25);
        sViewsWithIds.put(R.id.cl_start, 26);
        sViewsWithIds.put(R.id.iv_start, 27);
        sViewsWithIds.put(R.id.tv_start, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaSkipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRaSkipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

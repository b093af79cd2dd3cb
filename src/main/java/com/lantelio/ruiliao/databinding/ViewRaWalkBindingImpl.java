/*
 * Concrete binding for view_ra_walk that collects twenty-one id-tagged views and the
 * ConstraintLayout root into slots and passes them to the ViewRaWalkBinding constructor. There are
 * no variables or expressions, so setVariable stores nothing and onFieldChange always returns
 * false. The dirty bit set by invalidateAll at construction is cleared by executeBindings without
 * touching any view.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ViewRaWalkBindingImpl extends ViewRaWalkBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 repeat ViewRaRunBindingImpl's ids and order exactly. From 15 this layout
        // registers tv_type_xing_zou, tv_type_jian_zou and tv_type_tu_bu, then tv_km, tv_start,
        // tv_record_title and loading_trans_view at 21. Each number must match its bindings[n]
        // cast below.
        sViewsWithIds.put(R.id.tv_ball1, 1);
        sViewsWithIds.put(R.id.tv_ball2, 2);
        sViewsWithIds.put(R.id.tv_ball3, 3);
        sViewsWithIds.put(R.id.cl_ignore_battery, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_open, 6);
        sViewsWithIds.put(R.id.cl_un_upload, 7);
        sViewsWithIds.put(R.id.tv_upload, 8);
        sViewsWithIds.put(R.id.tv_wen_du, 9);
        sViewsWithIds.put(R.id.iv_weather, 10);
        sViewsWithIds.put(R.id.tv_wen_du_di, 11);
        sViewsWithIds.put(R.id.tv_kong_qi_state, 12);
        sViewsWithIds.put(R.id.tv_win, 13);
        sViewsWithIds.put(R.id.tv_win_speed, 14);
        sViewsWithIds.put(R.id.tv_type_xing_zou, 15);
        sViewsWithIds.put(R.id.tv_type_jian_zou, 16);
        sViewsWithIds.put(R.id.tv_type_tu_bu, 17);
        sViewsWithIds.put(R.id.tv_km, 18);
        sViewsWithIds.put(R.id.tv_start, 19);
        sViewsWithIds.put(R.id.tv_record_title, 20);
        sViewsWithIds.put(R.id.loading_trans_view, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRaWalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root at 0 plus twenty-one id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewRaWalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameters rather than slot order:
        // tvTypeJianZou comes from slot 16, tvTypeTuBu from 17 and tvTypeXingZou from 15, each
        // matching the id registered for that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.telsaren.lib.base.view.LoadingTransView) bindings[21]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding against the same
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests starts only once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Returns true for any id and keeps nothing, since the layout has no variables.
        return true;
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

/*
 * Concrete binding for the train content layout that locates its ten id-bearing views plus the
 * root and hands them to the abstract parent. mapBindings fills an 11-slot array from the static
 * id table, the private constructor casts each slot into place, and invalidateAll then schedules a
 * first pass. No variables or observable fields exist, so the dirty flag is the only state and
 * executeBindings just clears it.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaTrainContentBindingImpl extends ActivityRaTrainContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 10. Slot 0 is the root, so the array size passed to mapBindings is
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ivbtn_goback, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.mNestedScrollView, 4);
        sViewsWithIds.put(R.id.iv_action, 5);
        sViewsWithIds.put(R.id.cl_step, 6);
        sViewsWithIds.put(R.id.tv_action_name, 7);
        sViewsWithIds.put(R.id.rv_step, 8);
        sViewsWithIds.put(R.id.tv_action_detail, 9);
        sViewsWithIds.put(R.id.rv_detail, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaTrainContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the view tree first, because the private constructor needs
        // every view before it can call the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRaTrainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the parent's parameter types; for example, slot 6 (cl_step) becomes
        // clStep and slot 5 (iv_action) becomes ivAction. If a view's actual type differs from the
        // cast, this throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every call replaces all bits with 0x1, the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flag, so a
            // concurrent clear is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, and the argument is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the entire binding pass; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a splash-ad layout with a ConstraintLayout root to its seven child views and tracks
 * whether a rebind is pending. The static block maps each view id to a slot, and the public
 * constructor passes that table to mapBindings for an eight-slot array. The private constructor
 * casts each slot to the superclass's parameter types. With no variables or observed fields, the
 * binding logic is just a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it under the instance lock.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adrian.circleprogressbarlib.CircleProgressLinearLayout;
import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public class ActivitySplashAdBindingImpl extends ActivitySplashAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so ids take slots 1 to 7.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.iv_name, 3);
        sViewsWithIds.put(R.id.iv_ad, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.cpl_jump, 6);
        sViewsWithIds.put(R.id.tv_jump, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivitySplashAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root slot plus the seven id slots, the highest being tv_jump at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySplashAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is fixed by the superclass constructor: cpl_jump from slot 6 goes first, and
        // iv_bg from slot 1 goes third.
        super(bindingComponent, root, 0
            , (CircleProgressLinearLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TitleBarLayout) bindings[5]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root layout's tag before setRootTag lets the root view carry this binding
        // as its tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the rebind it schedules sees fully built state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables; any nonzero value means a
                // full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId, including 0, returns false, so no observable change ever triggers a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the only effect is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete sport-model binding: one pass over the view tree fills a slot array, the slots go to
 * the parent's twelve fields, and the root layout is kept privately. A single dirty-flag word
 * tracks pending rebinds. Since the layout has no variables or observable fields, executeBindings
 * only resets that word and onFieldChange never reports a change.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaDeviceSportModelBindingImpl extends ActivityRaDeviceSportModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the twelve ids fill slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ivbtn_goback, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.nav_right, 4);
        sViewsWithIds.put(R.id.cl_selected, 5);
        sViewsWithIds.put(R.id.cl_most_title, 6);
        sViewsWithIds.put(R.id.tv_most_title, 7);
        sViewsWithIds.put(R.id.recycler_view_sel, 8);
        sViewsWithIds.put(R.id.cl_un_sel, 9);
        sViewsWithIds.put(R.id.cl_un_sel_title, 10);
        sViewsWithIds.put(R.id.tv_un_sel_title, 11);
        sViewsWithIds.put(R.id.recycler_view_un_sel, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaDeviceSportModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the root plus twelve ids; mapBindings places each view found under root with
        // a mapped id into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRaDeviceSportModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by id mapping, not by argument position: navRight comes from bindings[4]
        // and navTitle from bindings[3], matching R.id.nav_right and R.id.nav_title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Lets the library schedule executeBindings, which is what clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings take when writing, so
        // their updates are seen consistently.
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

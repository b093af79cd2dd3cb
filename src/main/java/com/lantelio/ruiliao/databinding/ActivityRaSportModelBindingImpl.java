/*
 * Concrete binding for the sport model layout: it finds each id-bearing view, passes the views up
 * to the abstract parent and keeps a single dirty flag. The static id-to-index table drives
 * mapBindings, whose result array supplies the parent's constructor arguments, with index 0
 * holding the root. The layout declares no variables or observed fields, so executeBindings only
 * clears the flag and writes nothing to any view. A first rebind is requested once, at
 * construction, through invalidateAll.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaSportModelBindingImpl extends ActivityRaSportModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 14 are taken here and
        // slot 0 is left for the root, which is why mapBindings is asked for 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ivbtn_goback, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.cl_selected, 4);
        sViewsWithIds.put(R.id.cl_most_title, 5);
        sViewsWithIds.put(R.id.tv_most_title, 6);
        sViewsWithIds.put(R.id.recycler_view_sel, 7);
        sViewsWithIds.put(R.id.tv_trip, 8);
        sViewsWithIds.put(R.id.cl_un_sel, 9);
        sViewsWithIds.put(R.id.cl_un_sel_title, 10);
        sViewsWithIds.put(R.id.tv_un_sel_title, 11);
        sViewsWithIds.put(R.id.recycler_view_un_sel, 12);
        sViewsWithIds.put(R.id.cl_save, 13);
        sViewsWithIds.put(R.id.tv_start, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaSportModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 15-entry array filled by
        // matching ids against sViewsWithIds. The private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRaSportModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each array slot is cast to the
        // type the parent expects; for example, slot 5 (cl_most_title) becomes clMostTitle and
        // slot 13 (cl_save) becomes clSave.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared first. setRootTag then records this binding on the root
        // view, so it can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's monitor, the same lock hasPendingBindings and
        // executeBindings hold when they read or clear it. The single bit 0x1 is the only flag
        // this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Both the initial all-ones value and the 0x1 set
            // by invalidateAll therefore report true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is assigned and variableId is not examined.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, consistent with the local field count of 0 passed to
        // the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the whole binding pass is resetting the flag to 0,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

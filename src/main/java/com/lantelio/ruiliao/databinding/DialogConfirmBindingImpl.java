/*
 * Binds the confirm dialog layout, rooted in a FrameLayout, to its six child views and tracks
 * whether a rebind is pending. The static block numbers the children 1 to 6 in layout order.
 * mapBindings then fills a seven-slot array whose slot 0 is the root. The private constructor
 * reorders those slots into the superclass's parameter order. With nothing bound, invalidateAll
 * sets mDirtyFlags and requests a rebind, and executeBindings clears it under the instance lock.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 of the bindings array is the root FrameLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.horizontal_divider, 3);
        sViewsWithIds.put(R.id.vertical_divider, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus tv_title through tv_confirm at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass: horizontal_divider from slot 3 is first, and
        // tv_title from slot 1 is fifth.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can put this binding there for later lookup
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after every assignment so the scheduled rebind runs on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 is the only flag, meaning rebind everything.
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
        // Returns true for any variableId, as there are no variables to check against.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every localFieldId gives false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are needed; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the language dialog layout, rooted in a FrameLayout, to its five child views and records
 * whether a rebind is pending. The static table assigns slots 1 to 5. mapBindings fills a six-slot
 * array from one walk of the view tree, with the root in slot 0. The private constructor casts the
 * slots to the superclass's parameter types and order. No variables are bound, so invalidateAll
 * and executeBindings only set and clear mDirtyFlags under the instance lock.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.lantelio.ruiliao.R;

public class DialogLanguageBindingImpl extends DialogLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root FrameLayout, so child ids are numbered from 1 to 5.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
        sViewsWithIds.put(R.id.cl_wheel_view, 4);
        sViewsWithIds.put(R.id.wheelview, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public DialogLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the highest slot, wheelview at 5, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: cl_title from slot 1, cl_wheel_view from slot 4, then the
        // two texts from slots 2 and 3, then the wheel from slot 5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (WheelView) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, because the rebind it requests belongs to this fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a full rebind because the layout has no variables with separate
                // bits.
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
        // No variables exist, so every id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and every other value return false, so observable changes never cause a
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
            // There are no views to update; clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

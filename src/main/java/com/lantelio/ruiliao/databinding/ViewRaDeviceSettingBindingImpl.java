/*
 * Concrete binding for view_ra_device_setting that finds the fifteen id-tagged views plus the
 * ConstraintLayout root and passes them to the ViewRaDeviceSettingBinding constructor. The layout
 * holds no variables or expressions. setVariable therefore keeps nothing and onFieldChange reports
 * no change. executeBindings only clears the dirty bit that invalidateAll set at construction.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ViewRaDeviceSettingBindingImpl extends ViewRaDeviceSettingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registration order fixes each view's slot, from iv_device_avatar at 1 to
        // tv_firmware_upgrade at 15; those numbers must match the bindings[n] casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_avatar, 1);
        sViewsWithIds.put(R.id.cl_device_alias, 2);
        sViewsWithIds.put(R.id.tv_device_alias, 3);
        sViewsWithIds.put(R.id.st_main, 4);
        sViewsWithIds.put(R.id.cl_device_language, 5);
        sViewsWithIds.put(R.id.tv_device_language_select, 6);
        sViewsWithIds.put(R.id.st_bright_screen, 7);
        sViewsWithIds.put(R.id.st_12_hour, 8);
        sViewsWithIds.put(R.id.cl_sport_target, 9);
        sViewsWithIds.put(R.id.tv_sport_target, 10);
        sViewsWithIds.put(R.id.cl_device_search, 11);
        sViewsWithIds.put(R.id.cl_device_dial, 12);
        sViewsWithIds.put(R.id.cl_device_sport_model, 13);
        sViewsWithIds.put(R.id.tv_firmware_content, 14);
        sViewsWithIds.put(R.id.tv_firmware_upgrade, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRaDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus fifteen id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewRaDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order rather than slot order:
        // clDeviceDial comes from slot 12, clDeviceLanguage from 5 and st12Hour from slot 8, each
        // matching the id registered for that slot above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding against the same
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, marking bit 0 dirty and scheduling the first (empty)
        // binding pass.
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
        // Accepts any variable id and returns true without storing it, since the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only resets the flag so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

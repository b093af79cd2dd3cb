/*
 * Concrete binding for item_device_have that collects thirteen views in one mapBindings pass: the
 * root in slot 0 and twelve id-mapped views in slots 1 to 12. The private constructor reorders
 * those slots into the parent's alphabetical parameter list. It then clears the root's tag, stores
 * this binding on the root and requests a first rebind. No variables or observable fields exist,
 * so the rest of the class only manages mDirtyFlags under a lock: invalidateAll sets it to 1 and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ItemDeviceHaveBindingImpl extends ItemDeviceHaveBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor's casts read these same indices. Any id added or renumbered here must
        // change both the cast list and the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 1);
        sViewsWithIds.put(R.id.tv_is_main, 2);
        sViewsWithIds.put(R.id.tv_alisa, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_mac, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.tv_link_status, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.iv_electricity, 9);
        sViewsWithIds.put(R.id.tv_disconnect, 10);
        sViewsWithIds.put(R.id.tv_delete_device, 11);
        sViewsWithIds.put(R.id.tv_reconnect, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceHaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDeviceHaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ivElectricity is slot 9 (iv_electricity), tvAlisa slot 3, tvDeleteDevice
        // slot 11, tvDisconnect slot 10 and tvReconnect slot 12. Each cast's type must match the
        // view found in that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the calling thread.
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
        // Reports any variable id as handled while storing nothing, since the layout reads none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind. No observables are
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work left in a rebind is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the bracelet settings screen's views in an inflated tree and hands them to the abstract
 * binding's fields. A static table assigns each of 28 view ids a slot from 1 to 28. mapBindings
 * fills a 29-slot array with the matching views, with slot 0 holding the root ConstraintLayout.
 * The private constructor then casts each slot into the superclass constructor. The dirty flag
 * starts fully set, drops to one bit when the constructor invalidates, and is cleared by the next
 * binding pass, which has nothing else to do because no variables or observable fields exist.
 */
package com.lantelio.ruiliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantelio.ruiliao.R;

public class ActivityRaMyBraceletBindingImpl extends ActivityRaMyBraceletBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the ids here, not the superclass field order; a new view
     * needs its own unique slot below the count given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ivbtn_goback, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.tv_link_status, 4);
        sViewsWithIds.put(R.id.cl_search, 5);
        sViewsWithIds.put(R.id.tv_unlink, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.cl_link_device, 8);
        sViewsWithIds.put(R.id.tv_device, 9);
        sViewsWithIds.put(R.id.iv_electricity, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.tv_unbinding, 12);
        sViewsWithIds.put(R.id.cl_scan_device, 13);
        sViewsWithIds.put(R.id.cl_device_title, 14);
        sViewsWithIds.put(R.id.tv_device_title, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.cl_set_device, 17);
        sViewsWithIds.put(R.id.cl_device_language, 18);
        sViewsWithIds.put(R.id.tv_device_language_title, 19);
        sViewsWithIds.put(R.id.tv_device_language_select, 20);
        sViewsWithIds.put(R.id.cl_device_bright_screen, 21);
        sViewsWithIds.put(R.id.tv_device_bright_screen_title, 22);
        sViewsWithIds.put(R.id.st_bright_screen, 23);
        sViewsWithIds.put(R.id.cl_device_12_hour, 24);
        sViewsWithIds.put(R.id.tv_device_12_hour_title, 25);
        sViewsWithIds.put(R.id.st_12_hour, 26);
        sViewsWithIds.put(R.id.cl_device_sport_model, 27);
        sViewsWithIds.put(R.id.tv_device_sport_model_title, 28);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaMyBraceletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is root slot 0 plus the 28 mapped ids; a smaller count would leave no room for the
        // highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRaMyBraceletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument names the slot for its parameter. The first, clDevice12Hour, takes slot 24
        // because cl_device_12_hour maps to 24, and ivbtnGoback takes slot 2. A cast fails at
        // runtime if the layout's view is not of the cast type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Switch) bindings[26]
            , (android.widget.Switch) bindings[23]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root; setRootTag then records this binding on the
        // root view so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so one binding pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since nothing but the whole binding can be dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the run screen's inflated view tree to typed view references and runs a binding cycle
 * that updates no views. A static table maps each view id to a slot in an array, and mapBindings
 * fills that array by walking the root view. The private constructor casts each slot to its widget
 * type and passes it, by position, to the ActivityRaRunBinding constructor. Dirty state lives only
 * in mDirtyFlags: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.lantelio.ruiliao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public class ActivityRaRunBindingImpl extends ActivityRaRunBinding {

    /**
     * Null because this layout has no included layouts whose bindings need resolving, so
     * mapBindings skips include handling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 27 and slot 0 is kept for the root view, which is why mapBindings is
        // asked for 28 slots; for example, the view with id banner lands in bindings[22], which
        // the constructor casts to Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_bg, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.ivbtn_goback, 3);
        sViewsWithIds.put(R.id.nav_title, 4);
        sViewsWithIds.put(R.id.tv_ball1, 5);
        sViewsWithIds.put(R.id.tv_ball2, 6);
        sViewsWithIds.put(R.id.tv_ball3, 7);
        sViewsWithIds.put(R.id.cl_ignore_battery, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_ignore_battery, 10);
        sViewsWithIds.put(R.id.tv_open, 11);
        sViewsWithIds.put(R.id.cl_un_upload, 12);
        sViewsWithIds.put(R.id.tv_un_title, 13);
        sViewsWithIds.put(R.id.tv_upload, 14);
        sViewsWithIds.put(R.id.tv_wen_du, 15);
        sViewsWithIds.put(R.id.iv_weather, 16);
        sViewsWithIds.put(R.id.tv_wen_du_di, 17);
        sViewsWithIds.put(R.id.tv_kong_qi_state, 18);
        sViewsWithIds.put(R.id.tv_win, 19);
        sViewsWithIds.put(R.id.tv_win_speed, 20);
        sViewsWithIds.put(R.id.cl_banner, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.tv_km, 23);
        sViewsWithIds.put(R.id.tv_unit, 24);
        sViewsWithIds.put(R.id.tv_leji, 25);
        sViewsWithIds.put(R.id.tv_start, 26);
        sViewsWithIds.put(R.id.tv_record_title, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaRunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 28 must stay above the largest index in sViewsWithIds; adding a view at
        // index 28 without raising it would put that view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRaRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the parent
        // constructor's parameter order exactly, because a swap between two TextView slots would
        // compile and silently wire the wrong view.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.benshanyang.widgetlibrary.widget.TitleBarLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 always holds the root ConstraintLayout, and its marker tag is cleared once
        // mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view; invalidateAll runs last so the first pass is only scheduled after every field is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this class has no variables or fields with their own
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Each later read and write of mDirtyFlags is inside synchronized(this), so a rebind
        // request and a binding pass on different threads see a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as accepted without storing anything, since no variables are
        // bound here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so after the first scheduled pass
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

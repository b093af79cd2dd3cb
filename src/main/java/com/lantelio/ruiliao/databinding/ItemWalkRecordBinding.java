/*
 * Declares the binding type for the walk-record item layout: four TextView fields set once by a
 * subclass constructor, plus static factories. Factories without a component argument fill in
 * DataBindingUtil's default and forward to their sibling, which calls inflateInternal or bind with
 * R.layout.item_walk_record. The parentless inflate forms inflate the view detached with a null
 * root, and bind wraps a view already inflated from this layout.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemWalkRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTime;

  /**
   * All four views are TextViews, so a subclass passing them out of order compiles but fills each
   * field with the wrong view; the order here is tvCalorie, tvStep, tvTitle, tvUseTime.
   */
  protected ItemWalkRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCalorie, TextView tvStep, TextView tvTitle, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalorie = tvCalorie;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ItemWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalkRecordBinding>inflateInternal(inflater, R.layout.item_walk_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied until a container adds
    // the view.
    return ViewDataBinding.<ItemWalkRecordBinding>inflateInternal(inflater, R.layout.item_walk_record, null, false, component);
  }

  public static ItemWalkRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalkRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalkRecordBinding)bind(component, view, R.layout.item_walk_record);
  }
}

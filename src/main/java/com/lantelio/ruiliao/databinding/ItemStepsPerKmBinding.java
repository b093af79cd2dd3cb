/*
 * Declares the binding type for the steps-per-km item layout: five TextView fields, each set once
 * by a subclass constructor, plus static factories. Each factory without a component argument
 * fills in DataBindingUtil's default component and forwards to its sibling, which calls
 * inflateInternal or bind with R.layout.item_steps_per_km. The inflate forms without a parent
 * inflate the view detached, and bind wraps a view already inflated from this layout.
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

public abstract class ItemStepsPerKmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNotEnough;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvUseTime;

  /**
   * All five views share the TextView type, so a subclass that passes them in the wrong order
   * still compiles but wires the wrong view to each field.
   */
  protected ItemStepsPerKmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMid, TextView tvNo, TextView tvNotEnough, TextView tvStepCount, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMid = tvMid;
    this.tvNo = tvNo;
    this.tvNotEnough = tvNotEnough;
    this.tvStepCount = tvStepCount;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ItemStepsPerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStepsPerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStepsPerKmBinding>inflateInternal(inflater, R.layout.item_steps_per_km, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStepsPerKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStepsPerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater cannot apply the root's XML layout parameters; they come
    // from whatever container the view is later added to.
    return ViewDataBinding.<ItemStepsPerKmBinding>inflateInternal(inflater, R.layout.item_steps_per_km, null, false, component);
  }

  public static ItemStepsPerKmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStepsPerKmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStepsPerKmBinding)bind(component, view, R.layout.item_steps_per_km);
  }
}

/*
 * Gives typed access to the speed container and six text views of the item_speed_per_km layout,
 * plus static factories for its binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.item_speed_per_km. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views through the protected
 * constructor, which stores them without checks.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemSpeedPerKmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNotEnough;

  @NonNull
  public final TextView tvTimeFen;

  @NonNull
  public final TextView tvTimeMiao;

  @NonNull
  public final TextView tvUseTime;

  /**
   * The views arrive in this parameter order, with clSpeed first and tvUseTime last, and
   * _localFieldCount is handed on to the base class.
   */
  protected ItemSpeedPerKmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSpeed, TextView tvMid, TextView tvNo, TextView tvNotEnough,
      TextView tvTimeFen, TextView tvTimeMiao, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSpeed = clSpeed;
    this.tvMid = tvMid;
    this.tvNo = tvNo;
    this.tvNotEnough = tvNotEnough;
    this.tvTimeFen = tvTimeFen;
    this.tvTimeMiao = tvTimeMiao;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ItemSpeedPerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedPerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout params, and the view is
    // returned unattached.
    return ViewDataBinding.<ItemSpeedPerKmBinding>inflateInternal(inflater, R.layout.item_speed_per_km, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeedPerKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedPerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params come from a container and the view is not attached
    // anywhere.
    return ViewDataBinding.<ItemSpeedPerKmBinding>inflateInternal(inflater, R.layout.item_speed_per_km, null, false, component);
  }

  public static ItemSpeedPerKmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedPerKmBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_speed_per_km inflation; any other view breaks the cast's
    // assumption.
    return (ItemSpeedPerKmBinding)bind(component, view, R.layout.item_speed_per_km);
  }
}

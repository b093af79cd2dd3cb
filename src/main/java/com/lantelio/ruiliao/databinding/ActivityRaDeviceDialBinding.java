/*
 * Declares typed references to the seven views of the device-dial layout, among them a title bar,
 * a back view, two type labels and two RecyclerViews, plus factory methods that produce a binding
 * for them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_ra_device_dial, and every bind overload ends in ViewDataBinding.bind with that
 * id, so the data binding library picks the concrete subclass that is returned. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaDeviceDialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final RecyclerView recyclerViewAll;

  @NonNull
  public final RecyclerView recyclerViewMine;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeMine;

  /**
   * Receives views already found by the subclass and only stores them; _localFieldCount is the
   * number of observable fields the binding watches and goes straight to ViewDataBinding.
   */
  protected ActivityRaDeviceDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clType, View ivbtnGoback, RecyclerView recyclerViewAll,
      RecyclerView recyclerViewMine, TitleBarLayout titleLayout, TextView tvTypeAll,
      TextView tvTypeMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clType = clType;
    this.ivbtnGoback = ivbtnGoback;
    this.recyclerViewAll = recyclerViewAll;
    this.recyclerViewMine = recyclerViewMine;
    this.titleLayout = titleLayout;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeMine = tvTypeMine;
  }

  @NonNull
  public static ActivityRaDeviceDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaDeviceDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; a null root leaves it detached.
    return ViewDataBinding.<ActivityRaDeviceDialBinding>inflateInternal(inflater, R.layout.activity_ra_device_dial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaDeviceDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaDeviceDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaDeviceDialBinding>inflateInternal(inflater, R.layout.activity_ra_device_dial, null, false, component);
  }

  public static ActivityRaDeviceDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaDeviceDialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view; the cast narrows its
    // result to this type.
    return (ActivityRaDeviceDialBinding)bind(component, view, R.layout.activity_ra_device_dial);
  }
}

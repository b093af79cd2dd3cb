/*
 * Declares typed references to the main tab screen's views (a FrameLayout container, a
 * LinearLayout and four TextViews), plus factories that inflate or bind
 * R.layout.activity_ra_main_tab. All inflate overloads go through ViewDataBinding.inflateInternal
 * and both bind overloads through ViewDataBinding.bind. The concrete binding returned is the one
 * the data binding library creates for that layout, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ActivityRaMainTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSport;

  /**
   * Only stores the views located by the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityRaMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout tabLayout, TextView tvDevice, TextView tvHome,
      TextView tvMine, TextView tvSport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tabLayout = tabLayout;
    this.tvDevice = tvDevice;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvSport = tvSport;
  }

  @NonNull
  public static ActivityRaMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; a null root leaves it detached.
    return ViewDataBinding.<ActivityRaMainTabBinding>inflateInternal(inflater, R.layout.activity_ra_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaMainTabBinding>inflateInternal(inflater, R.layout.activity_ra_main_tab, null, false, component);
  }

  public static ActivityRaMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build from the view; the cast narrows the
    // result to this type.
    return (ActivityRaMainTabBinding)bind(component, view, R.layout.activity_ra_main_tab);
  }
}

/*
 * Declares typed references to the twelve views of the sport-model layout: a title bar, a back
 * view, two nav TextViews, two RecyclerViews, four ConstraintLayouts and two title TextViews, plus
 * factories that build the binding. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.activity_ra_device_sport_model, and both bind overloads reach ViewDataBinding.bind
 * with that id. The instance returned is the subclass the data binding library creates for the
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityRaDeviceSportModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMostTitle;

  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final ConstraintLayout clUnSel;

  @NonNull
  public final ConstraintLayout clUnSelTitle;

  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TextView navRight;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerViewSel;

  @NonNull
  public final RecyclerView recyclerViewUnSel;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvMostTitle;

  @NonNull
  public final TextView tvUnSelTitle;

  /**
   * Stores views found by the subclass in parameter order, which is sorted by field name rather
   * than by layout position; _localFieldCount passes through to ViewDataBinding unchanged.
   */
  protected ActivityRaDeviceSportModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMostTitle, ConstraintLayout clSelected,
      ConstraintLayout clUnSel, ConstraintLayout clUnSelTitle, View ivbtnGoback, TextView navRight,
      TextView navTitle, RecyclerView recyclerViewSel, RecyclerView recyclerViewUnSel,
      TitleBarLayout titleLayout, TextView tvMostTitle, TextView tvUnSelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMostTitle = clMostTitle;
    this.clSelected = clSelected;
    this.clUnSel = clUnSel;
    this.clUnSelTitle = clUnSelTitle;
    this.ivbtnGoback = ivbtnGoback;
    this.navRight = navRight;
    this.navTitle = navTitle;
    this.recyclerViewSel = recyclerViewSel;
    this.recyclerViewUnSel = recyclerViewUnSel;
    this.titleLayout = titleLayout;
    this.tvMostTitle = tvMostTitle;
    this.tvUnSelTitle = tvUnSelTitle;
  }

  @NonNull
  public static ActivityRaDeviceSportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaDeviceSportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree joins root; with a null root it stays detached.
    return ViewDataBinding.<ActivityRaDeviceSportModelBinding>inflateInternal(inflater, R.layout.activity_ra_device_sport_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaDeviceSportModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaDeviceSportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<ActivityRaDeviceSportModelBinding>inflateInternal(inflater, R.layout.activity_ra_device_sport_model, null, false, component);
  }

  public static ActivityRaDeviceSportModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaDeviceSportModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout id from the view; the cast narrows the
    // result.
    return (ActivityRaDeviceSportModelBinding)bind(component, view, R.layout.activity_ra_device_sport_model);
  }
}

/*
 * Holds typed references to the views of the activity_ra_sport_model layout and offers static ways
 * to create or attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_ra_sport_model. Both bind overloads end in the library's bind with the same
 * layout id, so the caller always receives the binding registered for that layout. The constructor
 * hands the root and binding component to ViewDataBinding and then stores each view it receives,
 * so every field is ready once construction returns.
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

public abstract class ActivityRaSportModelBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so a binding can never be pointed at
   * other views afterwards. Note that ivbtnGoback is typed only as View, so code that needs a
   * subtype must cast it.
   */
  @NonNull
  public final ConstraintLayout clMostTitle;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final ConstraintLayout clUnSel;

  @NonNull
  public final ConstraintLayout clUnSelTitle;

  @NonNull
  public final View ivbtnGoback;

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
  public final TextView tvStart;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final TextView tvUnSelTitle;

  /**
   * The view parameters arrive in the same alphabetical order as the fields. A caller passing
   * views positionally must keep that order, because two ConstraintLayouts or two TextViews
   * swapped here would still compile and leave each field on the other's view.
   */
  protected ActivityRaSportModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMostTitle, ConstraintLayout clSave, ConstraintLayout clSelected,
      ConstraintLayout clUnSel, ConstraintLayout clUnSelTitle, View ivbtnGoback,
      TextView navTitle, RecyclerView recyclerViewSel, RecyclerView recyclerViewUnSel,
      TitleBarLayout titleLayout, TextView tvMostTitle, TextView tvStart, TextView tvTrip,
      TextView tvUnSelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMostTitle = clMostTitle;
    this.clSave = clSave;
    this.clSelected = clSelected;
    this.clUnSel = clUnSel;
    this.clUnSelTitle = clUnSelTitle;
    this.ivbtnGoback = ivbtnGoback;
    this.navTitle = navTitle;
    this.recyclerViewSel = recyclerViewSel;
    this.recyclerViewUnSel = recyclerViewUnSel;
    this.titleLayout = titleLayout;
    this.tvMostTitle = tvMostTitle;
    this.tvStart = tvStart;
    this.tvTrip = tvTrip;
    this.tvUnSelTitle = tvUnSelTitle;
  }

  /**
   * Supplies DataBindingUtil's default component so callers need not pass one. With attachToRoot
   * false, root only provides layout parameters and the inflated tree is not added to it.
   */
  @NonNull
  public static ActivityRaSportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaSportModelBinding>inflateInternal(inflater, R.layout.activity_ra_sport_model, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload below, which inflates with a null parent and
   * attachToRoot false, so the result comes back detached.
   */
  @NonNull
  public static ActivityRaSportModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSportModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaSportModelBinding>inflateInternal(inflater, R.layout.activity_ra_sport_model, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated rather than inflating a new one. The cast assumes
   * the view came from R.layout.activity_ra_sport_model.
   */
  public static ActivityRaSportModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaSportModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRaSportModelBinding)bind(component, view, R.layout.activity_ra_sport_model);
  }
}

/*
 * Gives direct references to the image view and two text views of the item_device_sport_model_sel
 * layout, and builds instances through static factories. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_device_sport_model_sel. Binding an existing
 * view goes through ViewDataBinding.bind. Both create a subclass that fills the fields through the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemDeviceSportModelSelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order ivSport, tvDelete, tvName is alphabetical. tvDelete and tvName share a
   * type, so swapping them compiles but puts the wrong view in each field.
   */
  protected ItemDeviceSportModelSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSport, TextView tvDelete, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSport = ivSport;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceSportModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the view is added to it.
    // With a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSportModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSportModelSelBinding>inflateInternal(inflater, R.layout.item_device_sport_model_sel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSportModelSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSportModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and false.
    return ViewDataBinding.<ItemDeviceSportModelSelBinding>inflateInternal(inflater, R.layout.item_device_sport_model_sel, null, false, component);
  }

  public static ItemDeviceSportModelSelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSportModelSelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding built for the view's layout. The cast assumes that
    // layout is item_device_sport_model_sel.
    return (ItemDeviceSportModelSelBinding)bind(component, view, R.layout.item_device_sport_model_sel);
  }
}

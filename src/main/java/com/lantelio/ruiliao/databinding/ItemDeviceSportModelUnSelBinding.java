/*
 * Wraps the item_device_sport_model_un_sel layout with final references to its image view and two
 * text views. Instances are created only by the static factories. These either inflate
 * R.layout.item_device_sport_model_un_sel via ViewDataBinding.inflateInternal or bind an existing
 * root via ViewDataBinding.bind, and each path constructs the concrete subclass. Versions without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated versions that
 * take one.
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

public abstract class ItemDeviceSportModelUnSelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  /**
   * Expects ivSport, tvAdd, tvName in that order. tvAdd and tvName are both TextView, so passing
   * them in the wrong order is not a compile error.
   */
  protected ItemDeviceSportModelUnSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSport, TextView tvAdd, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSport = ivSport;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, nothing is attached and the returned view lacks parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSportModelUnSelBinding>inflateInternal(inflater, R.layout.item_device_sport_model_un_sel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSportModelUnSelBinding>inflateInternal(inflater, R.layout.item_device_sport_model_un_sel, null, false, component);
  }

  public static ItemDeviceSportModelUnSelBinding bind(@NonNull View view) {
    // The view must be the root of an item_device_sport_model_un_sel layout for the cast in the
    // two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSportModelUnSelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceSportModelUnSelBinding)bind(component, view, R.layout.item_device_sport_model_un_sel);
  }
}

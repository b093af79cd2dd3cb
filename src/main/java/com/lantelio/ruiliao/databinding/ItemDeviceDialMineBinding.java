/*
 * Wraps the item_device_dial_mine layout with final references to its two image views and one text
 * view. It exposes factories that inflate R.layout.item_device_dial_mine or bind to an existing
 * root of it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * create the concrete subclass and call the protected constructor. Callers that omit a component
 * get DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDeviceDialMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order: ivCheck, ivDial, tvName. The first two share the ImageView
   * type, so a subclass that swapped ivCheck and ivDial would still compile but show the wrong
   * views.
   */
  protected ItemDeviceDialMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivDial, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivDial = ivDial;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceDialMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with false lets the parent's layout parameters apply while leaving
    // attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDialMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceDialMineBinding>inflateInternal(inflater, R.layout.item_device_dial_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceDialMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDialMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceDialMineBinding>inflateInternal(inflater, R.layout.item_device_dial_mine, null, false, component);
  }

  public static ItemDeviceDialMineBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from item_device_dial_mine, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceDialMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceDialMineBinding)bind(component, view, R.layout.item_device_dial_mine);
  }
}

/*
 * Gives typed access to the image view and text view of the item_device_dial_all layout. Instances
 * are built by inflating R.layout.item_device_dial_all or by binding an existing view tree of it.
 * The short overloads forward to the longer deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those hand off to ViewDataBinding, which constructs
 * the concrete subclass. Both fields are final and set once in the protected constructor.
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

public abstract class ItemDeviceDialAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter types, ImageView then TextView, fix the order in which a subclass must pass its
   * views.
   */
  protected ItemDeviceDialAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDial, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDial = ivDial;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceDialAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDialAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, nothing is attached whatever attachToRoot says, and the new root gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemDeviceDialAllBinding>inflateInternal(inflater, R.layout.item_device_dial_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceDialAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDialAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as inflate(inflater, null, false, component).
    return ViewDataBinding.<ItemDeviceDialAllBinding>inflateInternal(inflater, R.layout.item_device_dial_all, null, false, component);
  }

  public static ItemDeviceDialAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceDialAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_device_dial_all, because the binding is
    // chosen from the layout tag on that view.
    return (ItemDeviceDialAllBinding)bind(component, view, R.layout.item_device_dial_all);
  }
}

/*
 * Holds direct references to the views of the item_device layout and offers static factories that
 * either inflate that layout or attach to a view tree already inflated from it. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.item_device, and the concrete
 * subclass fills the three final view fields through the protected constructor. Overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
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

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvDevice;

  /**
   * Only subclasses call this. The view arguments follow alphabetical field order, not their
   * mapping slot order, so a subclass must pass them in exactly this sequence. The two TextView
   * arguments share a type, so swapping them would still compile.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, TextView tvBinding, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.tvBinding = tvBinding;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container
    // until one is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    // The view must be the root of an item_device layout, because the binding is resolved from
    // that view's layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}

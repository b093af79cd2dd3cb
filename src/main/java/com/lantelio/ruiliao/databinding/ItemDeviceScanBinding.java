/*
 * Binds the item_device_scan layout to two public final text views. It offers factories that
 * inflate R.layout.item_device_scan or bind to an existing root of that layout. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and fall through to
 * the deprecated ones. Those call ViewDataBinding to create the concrete subclass and run its
 * constructor.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemDeviceScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvDevice;

  /**
   * Both parameters are TextView, so the compiler cannot catch a subclass passing tvDevice where
   * tvBinding belongs.
   */
  protected ItemDeviceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBinding, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBinding = tvBinding;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceScanBinding>inflateInternal(inflater, R.layout.item_device_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<ItemDeviceScanBinding>inflateInternal(inflater, R.layout.item_device_scan, null, false, component);
  }

  public static ItemDeviceScanBinding bind(@NonNull View view) {
    // The given view must have been inflated from item_device_scan.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceScanBinding)bind(component, view, R.layout.item_device_scan);
  }
}

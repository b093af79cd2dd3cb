/*
 * Declares typed, non-null handles to the six id-tagged views of the view_ra_device layout, with
 * static factories that build a binding for it. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.view_ra_device. The bind pair instead wraps a view
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances come from
 * ViewRaDeviceBindingImpl reached through these factories.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantelio.ruiliao.R;

public abstract class ViewRaDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDeviceEmpty;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views are
   * stored as given, so the subclass must pass its casts in exactly this parameter order.
   */
  protected ViewRaDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceRecyclerView, RecyclerView homeRecyclerView, ImageView ivAdd,
      ImageView ivDeviceEmpty, ImageView ivDeviceLogo, TextView tvAddDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRecyclerView = deviceRecyclerView;
    this.homeRecyclerView = homeRecyclerView;
    this.ivAdd = ivAdd;
    this.ivDeviceEmpty = ivDeviceEmpty;
    this.ivDeviceLogo = ivDeviceLogo;
    this.tvAddDevice = tvAddDevice;
  }

  @NonNull
  public static ViewRaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot true adds the inflated root to it; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRaDeviceBinding>inflateInternal(inflater, R.layout.view_ra_device, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a layout itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRaDeviceBinding>inflateInternal(inflater, R.layout.view_ra_device, null, false, component);
  }

  public static ViewRaDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRaDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.view_ra_device so the existing view is matched against this layout; the view
    // should be that layout's root.
    return (ViewRaDeviceBinding)bind(component, view, R.layout.view_ra_device);
  }
}

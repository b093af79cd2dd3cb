/*
 * Typed access to the dialog_ra_scan_device layout: a device list RecyclerView and three
 * ImageViews, held as final fields. All inflate paths reach ViewDataBinding.inflateInternal with
 * this layout id, and both bind paths reach the inherited lookup by the same id. The shorter
 * overloads only add DataBindingUtil.getDefaultComponent() as the component. The object returned
 * is a subclass that has located the four views and passes them up through the protected
 * constructor.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelio.ruiliao.R;

public abstract class DialogRaScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceEmpty;

  @NonNull
  public final ImageView ivScanningHand;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout, so a subclass must pass views in that order.
   */
  protected DialogRaScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceRecyclerView, ImageView ivClose, ImageView ivDeviceEmpty,
      ImageView ivScanningHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRecyclerView = deviceRecyclerView;
    this.ivClose = ivClose;
    this.ivDeviceEmpty = ivDeviceEmpty;
    this.ivScanningHand = ivScanningHand;
  }

  @NonNull
  public static DialogRaScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<DialogRaScanDeviceBinding>inflateInternal(inflater, R.layout.dialog_ra_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogRaScanDeviceBinding>inflateInternal(inflater, R.layout.dialog_ra_scan_device, null, false, component);
  }

  public static DialogRaScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping dialog_ra_scan_device to a DialogRaScanDeviceBinding
    // subclass.
    return (DialogRaScanDeviceBinding)bind(component, view, R.layout.dialog_ra_scan_device);
  }
}

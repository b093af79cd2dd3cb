/*
 * Exposes the views of the item_device_have layout as public final fields, so callers can read and
 * update them without searching the tree: one container, one image view and ten text views.
 * Instances come only from the static factories. These inflate R.layout.item_device_have or bind
 * to a view already inflated from it through ViewDataBinding, which in turn calls a subclass's
 * protected constructor. The default-component overloads delegate to the deprecated component
 * overloads, so every path shares one inflation call and one bind call. The fields are fixed at
 * construction and never reassigned, so a binding always points at the views of the tree it was
 * built from.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemDeviceHaveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final TextView tvAlisa;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIsMain;

  @NonNull
  public final TextView tvLinkStatus;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReconnect;

  /**
   * Ten of the twelve view parameters are TextView, so their order is not checked by the compiler.
   * That order is alphabetical by field name. A subclass that passes them in any other order puts
   * the wrong view in a field without any error.
   */
  protected ItemDeviceHaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivElectricity, TextView tvAlisa, TextView tvDeleteDevice,
      TextView tvDisconnect, TextView tvEdit, TextView tvIsMain, TextView tvLinkStatus,
      TextView tvMac, TextView tvName, TextView tvNum, TextView tvReconnect) {
    // The base class records the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivElectricity = ivElectricity;
    this.tvAlisa = tvAlisa;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDisconnect = tvDisconnect;
    this.tvEdit = tvEdit;
    this.tvIsMain = tvIsMain;
    this.tvLinkStatus = tvLinkStatus;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReconnect = tvReconnect;
  }

  @NonNull
  public static ItemDeviceHaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceHaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_device_have through ViewDataBinding, so the binding is created together with
    // the views. A null root leaves the view unattached and without parent layout parameters.
    return ViewDataBinding.<ItemDeviceHaveBinding>inflateInternal(inflater, R.layout.item_device_have, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceHaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceHaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemDeviceHaveBinding>inflateInternal(inflater, R.layout.item_device_have, null, false, component);
  }

  public static ItemDeviceHaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceHaveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree. The view must be the root of item_device_have for the cast
    // to hold.
    return (ItemDeviceHaveBinding)bind(component, view, R.layout.item_device_have);
  }
}

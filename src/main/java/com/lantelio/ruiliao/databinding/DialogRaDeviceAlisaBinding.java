/*
 * Declares the typed handle to the device alias dialog layout, exposing a CheckBox, an EditText
 * and a ConstraintLayout as final fields. The static inflate and bind overloads load or attach to
 * R.layout.dialog_ra_device_alisa through ViewDataBinding. The simpler overloads pass
 * DataBindingUtil's default component to the deprecated ones, which forward it.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class DialogRaDeviceAlisaBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbMain;

  @NonNull
  public final ConstraintLayout clOk;

  @NonNull
  public final EditText etName;

  /**
   * The subclass provides cbMain, clOk and etName in this order. The fields are final, so they are
   * fixed for the binding's life.
   */
  protected DialogRaDeviceAlisaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbMain, ConstraintLayout clOk, EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMain = cbMain;
    this.clOk = clOk;
    this.etName = etName;
  }

  @NonNull
  public static DialogRaDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the fixed layout id and creates the matching binding for it.
    return ViewDataBinding.<DialogRaDeviceAlisaBinding>inflateInternal(inflater, R.layout.dialog_ra_device_alisa, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<DialogRaDeviceAlisaBinding>inflateInternal(inflater, R.layout.dialog_ra_device_alisa, null, false, component);
  }

  public static DialogRaDeviceAlisaBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaDeviceAlisaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating this layout's concrete subclass for the layout id.
    return (DialogRaDeviceAlisaBinding)bind(component, view, R.layout.dialog_ra_device_alisa);
  }
}

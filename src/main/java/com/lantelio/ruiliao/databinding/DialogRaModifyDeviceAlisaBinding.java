/*
 * Declares the typed handle to the modify device alias dialog layout, exposing an EditText and a
 * ConstraintLayout. The static inflate and bind methods reach
 * R.layout.dialog_ra_modify_device_alisa through ViewDataBinding. The plain overloads add
 * DataBindingUtil's default component and call the deprecated component-taking ones.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class DialogRaModifyDeviceAlisaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOk;

  @NonNull
  public final EditText etName;

  /**
   * The subclass supplies clOk then etName, and both fields are final.
   */
  protected DialogRaModifyDeviceAlisaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOk, EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOk = clOk;
    this.etName = etName;
  }

  @NonNull
  public static DialogRaModifyDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, attaching to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaModifyDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, and the library creates the matching binding.
    return ViewDataBinding.<DialogRaModifyDeviceAlisaBinding>inflateInternal(inflater, R.layout.dialog_ra_modify_device_alisa, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaModifyDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaModifyDeviceAlisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment produce a detached tree.
    return ViewDataBinding.<DialogRaModifyDeviceAlisaBinding>inflateInternal(inflater, R.layout.dialog_ra_modify_device_alisa, null, false, component);
  }

  public static DialogRaModifyDeviceAlisaBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaModifyDeviceAlisaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating this layout's concrete subclass.
    return (DialogRaModifyDeviceAlisaBinding)bind(component, view, R.layout.dialog_ra_modify_device_alisa);
  }
}

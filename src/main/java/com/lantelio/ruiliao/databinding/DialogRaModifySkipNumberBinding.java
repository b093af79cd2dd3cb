/*
 * Declares the typed handle to the modify skip number dialog layout, exposing an EditText and two
 * TextViews. The static inflate and bind overloads load or attach to
 * R.layout.dialog_ra_modify_skip_number through ViewDataBinding. The simpler ones fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that accept it.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class DialogRaModifySkipNumberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The subclass passes etName, tvCancel and tvOk in this order. The fields are final after
   * construction.
   */
  protected DialogRaModifySkipNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogRaModifySkipNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. A true attachToRoot adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaModifySkipNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the fixed layout id and creates the matching binding.
    return ViewDataBinding.<DialogRaModifySkipNumberBinding>inflateInternal(inflater, R.layout.dialog_ra_modify_skip_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaModifySkipNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaModifySkipNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, leaving the tree detached.
    return ViewDataBinding.<DialogRaModifySkipNumberBinding>inflateInternal(inflater, R.layout.dialog_ra_modify_skip_number, null, false, component);
  }

  public static DialogRaModifySkipNumberBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaModifySkipNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the concrete subclass registered for this layout id.
    return (DialogRaModifySkipNumberBinding)bind(component, view, R.layout.dialog_ra_modify_skip_number);
  }
}

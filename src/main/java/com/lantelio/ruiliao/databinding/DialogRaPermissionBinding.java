/*
 * Typed access to the views of the dialog_ra_permission layout, exposing its title TextView as a
 * final field that is set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the
 * inherited bind lookup for the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so callers get back the concrete subclass
 * that found tvTitle.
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

public abstract class DialogRaPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the title view that the subclass has already located; the local field count is handed
   * to ViewDataBinding unchanged.
   */
  protected DialogRaPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root still supplies layout parameters for the inflated root when attachToRoot is false.
    return ViewDataBinding.<DialogRaPermissionBinding>inflateInternal(inflater, R.layout.dialog_ra_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogRaPermissionBinding>inflateInternal(inflater, R.layout.dialog_ra_permission, null, false, component);
  }

  public static DialogRaPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps this layout id to a DialogRaPermissionBinding
    // subclass.
    return (DialogRaPermissionBinding)bind(component, view, R.layout.dialog_ra_permission);
  }
}

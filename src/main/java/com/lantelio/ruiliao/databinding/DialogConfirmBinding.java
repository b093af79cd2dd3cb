/*
 * Exposes the views of a confirm dialog layout, namely a title, content, cancel and confirm texts
 * and two dividers, as final public fields. Static inflate and bind methods build these bindings
 * for R.layout.dialog_confirm. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that do take one. Those reach
 * ViewDataBinding.inflateInternal or the base bind, and the result is cast to this type. A
 * subclass hands in the views through the protected constructor.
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

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalDivider;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontalDivider, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvTitle, View verticalDivider) {
    // _localFieldCount sizes the base class's observable-field tracking; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalDivider = horizontalDivider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog view is added to root; with false, root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a root without parent layout parameters.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_confirm layout, because the layout id selects the binding
    // the base class builds before this cast.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}

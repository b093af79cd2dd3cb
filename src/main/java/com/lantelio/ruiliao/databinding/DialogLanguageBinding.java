/*
 * Exposes the views of a language dialog layout, a title bar with cancel and OK texts above a
 * WheelView container, as final public fields. Static inflate and bind methods create these
 * bindings for R.layout.dialog_language. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to the component overloads, which
 * reach ViewDataBinding.inflateInternal or the base bind. A subclass supplies the located views
 * through the protected constructor.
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

import com.contrarywind.view.WheelView;
import com.lantelio.ruiliao.R;

public abstract class DialogLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWheelView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wheelview;

  /**
   * Each view is stored once as a final field, so callers reach the wheel and buttons without
   * repeated findViewById lookups.
   */
  protected DialogLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ConstraintLayout clWheelView, TextView tvCancel, TextView tvOk,
      WheelView wheelview) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.clWheelView = clWheelView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelview = wheelview;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root that carries no parent layout parameters.
    return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, null, false, component);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base class builds, so view has to be a dialog_language
    // root for the cast to succeed.
    return (DialogLanguageBinding)bind(component, view, R.layout.dialog_language);
  }
}

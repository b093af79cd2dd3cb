/*
 * Typed access to the dialog_share layout, exposing six ConstraintLayout containers as final
 * fields, one for each share target named in the layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach the inherited
 * lookup by the same id. Overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and delegate. The concrete subclass locates the six
 * containers and passes them through the protected constructor.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clPyq;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clQqZone;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ConstraintLayout clWeibo;

  /**
   * The containers are taken in alphabetical field order, so a subclass must supply them in this
   * order whatever their position in the layout.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDownload, ConstraintLayout clPyq, ConstraintLayout clQq,
      ConstraintLayout clQqZone, ConstraintLayout clWechat, ConstraintLayout clWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDownload = clDownload;
    this.clPyq = clPyq;
    this.clQq = clQq;
    this.clQqZone = clQqZone;
    this.clWechat = clWechat;
    this.clWeibo = clWeibo;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps dialog_share to a DialogShareBinding subclass.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}

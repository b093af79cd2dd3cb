/*
 * Gives code typed handles to the six identified views of the item_home layout, plus static
 * factories that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_home, and each bind overload ends in
 * ViewDataBinding.bind with the same id, so the library picks the concrete subclass from the
 * layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only subclasses call this. _localFieldCount goes to the base class for its field listeners,
   * and the views are stored exactly as passed, with no null check.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdd, ConstraintLayout clClear, ConstraintLayout clHome,
      ConstraintLayout clItem, ImageView ivIcon, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdd = clAdd;
    this.clClear = clClear;
    this.clHome = clHome;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it; root may be null.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_home; the cast relies on the library returning the
    // binding type for that layout.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}

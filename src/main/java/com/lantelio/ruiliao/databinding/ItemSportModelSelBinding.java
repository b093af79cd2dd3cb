/*
 * Gives typed access to the item container, ivCha image and name text of the item_sport_model_sel
 * layout, with static factories for a binding of it. Each inflate overload passes
 * R.layout.item_sport_model_sel to ViewDataBinding.inflateInternal, and each bind overload passes
 * it to ViewDataBinding.bind. Missing components are replaced by
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSportModelSelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final TextView tvName;

  /**
   * Subclass-only. _localFieldCount goes to the base class, and the three views are stored as
   * given.
   */
  protected ItemSportModelSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivCha, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivCha = ivCha;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSportModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, root only provides layout params and the view
    // is not added.
    return ViewDataBinding.<ItemSportModelSelBinding>inflateInternal(inflater, R.layout.item_sport_model_sel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSportModelSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportModelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<ItemSportModelSelBinding>inflateInternal(inflater, R.layout.item_sport_model_sel, null, false, component);
  }

  public static ItemSportModelSelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportModelSelBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of an item_sport_model_sel inflation; the cast assumes the library returns
    // the binding for that layout.
    return (ItemSportModelSelBinding)bind(component, view, R.layout.item_sport_model_sel);
  }
}

/*
 * Gives typed access to the item container, ivAdd image and name text of the
 * item_sport_model_un_sel layout, together with static factories for its binding. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * both with R.layout.item_sport_model_un_sel. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ItemSportModelUnSelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses call this. _localFieldCount goes to the base class, and clItem, ivAdd and
   * tvName are stored exactly as passed.
   */
  protected ItemSportModelUnSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivAdd, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivAdd = ivAdd;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, root only contributes layout params and the new
    // view stays detached.
    return ViewDataBinding.<ItemSportModelUnSelBinding>inflateInternal(inflater, R.layout.item_sport_model_un_sel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportModelUnSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root itself.
    return ViewDataBinding.<ItemSportModelUnSelBinding>inflateInternal(inflater, R.layout.item_sport_model_un_sel, null, false, component);
  }

  public static ItemSportModelUnSelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportModelUnSelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_sport_model_un_sel inflation, because the cast
    // assumes the library returns that layout's binding type.
    return (ItemSportModelUnSelBinding)bind(component, view, R.layout.item_sport_model_un_sel);
  }
}

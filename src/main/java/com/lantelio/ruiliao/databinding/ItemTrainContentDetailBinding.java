/*
 * Declares the binding type for the train-content-detail item layout: an ImageView and a TextView
 * held in final fields that a subclass constructor sets once. Static inflate and bind factories
 * resolve a missing component to DataBindingUtil's default and then call inflateInternal or bind
 * with R.layout.item_train_content_detail. The parentless inflate forms use a null root with
 * attachToRoot false, while bind wraps a view already inflated from this layout.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemTrainContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two views differ in type, so a subclass that passes them swapped fails to compile rather
   * than miswiring them.
   */
  protected ItemTrainContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTrainContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root straight away; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainContentDetailBinding>inflateInternal(inflater, R.layout.item_train_content_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainContentDetailBinding>inflateInternal(inflater, R.layout.item_train_content_detail, null, false, component);
  }

  public static ItemTrainContentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrainContentDetailBinding)bind(component, view, R.layout.item_train_content_detail);
  }
}

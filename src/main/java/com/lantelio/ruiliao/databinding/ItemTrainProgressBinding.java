/*
 * Declares the binding type for the train-progress item layout, exposing one ProgressBar field
 * that a subclass constructor sets once. Static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given and then call inflateInternal or bind
 * with R.layout.item_train_progress. The parentless inflate forms use a null root and attachToRoot
 * false, while bind wraps a view already inflated from this layout.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ItemTrainProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ItemTrainProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemTrainProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root is used
    // only for layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainProgressBinding>inflateInternal(inflater, R.layout.item_train_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainProgressBinding>inflateInternal(inflater, R.layout.item_train_progress, null, false, component);
  }

  public static ItemTrainProgressBinding bind(@NonNull View view) {
    // Use this on a view already inflated from item_train_progress; it reuses that tree instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrainProgressBinding)bind(component, view, R.layout.item_train_progress);
  }
}

/*
 * Typed access to the dialog_skip_start layout: one RecyclerView and three TextViews, held as
 * final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload ends in the inherited lookup by the same id. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and delegate. The returned subclass has
 * already located the four views and passed them through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantelio.ruiliao.R;

public abstract class DialogSkipStartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTypeCount;

  @NonNull
  public final TextView tvTypeTime;

  /**
   * Views are expected in alphabetical field order; a subclass that passes them in layout order
   * would place them in the wrong fields.
   */
  protected DialogSkipStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvStart, TextView tvTypeCount, TextView tvTypeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvStart = tvStart;
    this.tvTypeCount = tvTypeCount;
    this.tvTypeTime = tvTypeTime;
  }

  @NonNull
  public static DialogSkipStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSkipStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<DialogSkipStartBinding>inflateInternal(inflater, R.layout.dialog_skip_start, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSkipStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSkipStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root is detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogSkipStartBinding>inflateInternal(inflater, R.layout.dialog_skip_start, null, false, component);
  }

  public static DialogSkipStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSkipStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the library to map dialog_skip_start to a DialogSkipStartBinding subclass.
    return (DialogSkipStartBinding)bind(component, view, R.layout.dialog_skip_start);
  }
}

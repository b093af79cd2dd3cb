/*
 * Gives typed access to the four text views of the item_skip_record layout and static factories
 * for a binding of it. Each inflate overload passes R.layout.item_skip_record to
 * ViewDataBinding.inflateInternal, and each bind overload passes it to ViewDataBinding.bind. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSkipRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTime;

  /**
   * The base class receives _localFieldCount for its listeners. The four views are kept as final
   * fields, exactly as the subclass supplies them.
   */
  protected ItemSkipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCalorie, TextView tvTimes, TextView tvTitle, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalorie = tvCalorie;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ItemSkipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, root only shapes the layout params and the
    // view stays detached.
    return ViewDataBinding.<ItemSkipRecordBinding>inflateInternal(inflater, R.layout.item_skip_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller decides where the root
    // view goes.
    return ViewDataBinding.<ItemSkipRecordBinding>inflateInternal(inflater, R.layout.item_skip_record, null, false, component);
  }

  public static ItemSkipRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkipRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_skip_record; the cast trusts the library to return the binding
    // class registered for that layout.
    return (ItemSkipRecordBinding)bind(component, view, R.layout.item_skip_record);
  }
}

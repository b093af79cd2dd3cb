/*
 * Gives typed access to the count text view of the item_skip_type_choose layout and static
 * factories for a binding of it. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads in ViewDataBinding.bind, each with R.layout.item_skip_type_choose. Where no
 * component is passed, DataBindingUtil.getDefaultComponent() fills it in.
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

public abstract class ItemSkipTypeChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  /**
   * Only subclasses call this. _localFieldCount goes to the base class, and tvCount is stored
   * exactly as passed.
   */
  protected ItemSkipTypeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
  }

  @NonNull
  public static ItemSkipTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemSkipTypeChooseBinding>inflateInternal(inflater, R.layout.item_skip_type_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkipTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkipTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ItemSkipTypeChooseBinding>inflateInternal(inflater, R.layout.item_skip_type_choose, null, false, component);
  }

  public static ItemSkipTypeChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkipTypeChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_skip_type_choose inflation for the cast to match.
    return (ItemSkipTypeChooseBinding)bind(component, view, R.layout.item_skip_type_choose);
  }
}

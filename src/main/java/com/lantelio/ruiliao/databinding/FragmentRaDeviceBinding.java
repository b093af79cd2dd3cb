/*
 * Binding for the fragment_ra_device layout, which exposes no child views, so callers reach the
 * content only through the root. The inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads end in the inherited lookup by the same id. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and delegate. The protected
 * constructor only forwards its arguments to ViewDataBinding.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class FragmentRaDeviceBinding extends ViewDataBinding {
  /**
   * No view arguments are taken because the layout has no child views with ids to bind.
   */
  protected FragmentRaDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<FragmentRaDeviceBinding>inflateInternal(inflater, R.layout.fragment_ra_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentRaDeviceBinding>inflateInternal(inflater, R.layout.fragment_ra_device, null, false, component);
  }

  public static FragmentRaDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the library to map fragment_ra_device to a FragmentRaDeviceBinding
    // subclass.
    return (FragmentRaDeviceBinding)bind(component, view, R.layout.fragment_ra_device);
  }
}

/*
 * Exposes the three image views of the plain splash layout as final public fields and builds
 * bindings for R.layout.activity_splash. The inflate and bind overloads that take no component
 * fetch DataBindingUtil.getDefaultComponent(). They then delegate to the overloads that call
 * ViewDataBinding.inflateInternal or the base bind. The protected constructor stores the views a
 * subclass has already located.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivName;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivLogo, ImageView ivName) {
    // Forwards the local field count so the base class knows how many observable fields to track;
    // the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivName = ivName;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, since this overload passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the base class builds, so view must be the root of an
    // activity_splash layout for the cast to hold.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

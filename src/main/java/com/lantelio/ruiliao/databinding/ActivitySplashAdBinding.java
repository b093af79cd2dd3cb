/*
 * Exposes the seven views of a splash-ad layout as final public fields and offers static factories
 * that create the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_splash_ad. bind(View) follows the same
 * path into the base bind, and its result is cast to this type. A subclass supplies the actual
 * views through the protected constructor.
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

import com.adrian.circleprogressbarlib.CircleProgressLinearLayout;
import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressLinearLayout cplJump;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvJump;

  protected ActivitySplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressLinearLayout cplJump, ImageView ivAd, ImageView ivBg, ImageView ivLogo,
      ImageView ivName, TitleBarLayout titleLayout, TextView tvJump) {
    // The local field count lets the base class size its tracking of observable fields; the
    // subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cplJump = cplJump;
    this.ivAd = ivAd;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivName = ivName;
    this.titleLayout = titleLayout;
    this.tvJump = tvJump;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id tells inflateInternal which binding class to build for the inflated
    // tree.
    return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySplashAdBinding>inflateInternal(inflater, R.layout.activity_splash_ad, null, false, component);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_splash_ad layout, because the layout
    // id decides which binding the base class builds before the cast.
    return (ActivitySplashAdBinding)bind(component, view, R.layout.activity_splash_ad);
  }
}

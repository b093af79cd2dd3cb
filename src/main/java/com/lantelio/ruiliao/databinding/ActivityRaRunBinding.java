/*
 * Declares typed references to the views of the run screen layout, plus static entry points that
 * inflate that layout or bind an already inflated view. The views include a Banner from the youth
 * banner library, image and text views, several plain View references and a title bar. The
 * overloads without a component argument fetch the default component from DataBindingUtil and
 * forward to deprecated siblings. Those siblings pass the activity_ra_run layout id to the
 * ViewDataBinding helpers. A subclass fills each field through the protected constructor and must
 * follow its parameter order.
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

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;
import com.youth.banner.Banner;

public abstract class ActivityRaRunBinding extends ViewDataBinding {
  /**
   * The Banner type comes from the com.youth.banner library, not the platform.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clIgnoreBattery;

  @NonNull
  public final ConstraintLayout clUnUpload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Typed as a plain View, so image methods need a cast.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TitleBarLayout titleLayout;

  /**
   * tvBall1 to tvBall3 are typed as plain View despite the tv prefix, so TextView methods on them
   * need a cast.
   */
  @NonNull
  public final View tvBall1;

  @NonNull
  public final View tvBall2;

  @NonNull
  public final View tvBall3;

  @NonNull
  public final TextView tvIgnoreBattery;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKongQiState;

  @NonNull
  public final TextView tvLeji;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvUnTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWenDu;

  @NonNull
  public final TextView tvWenDuDi;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final TextView tvWinSpeed;

  /**
   * Twenty-seven view parameters follow the three base arguments, and each is stored unchanged
   * into the field of the same name.
   */
  protected ActivityRaRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clBanner, ConstraintLayout clIgnoreBattery,
      ConstraintLayout clUnUpload, ImageView ivClose, ImageView ivHomeBg, ImageView ivWeather,
      View ivbtnGoback, TextView navTitle, TitleBarLayout titleLayout, View tvBall1, View tvBall2,
      View tvBall3, TextView tvIgnoreBattery, TextView tvKm, TextView tvKongQiState, TextView tvLeji,
      TextView tvOpen, TextView tvRecordTitle, TextView tvStart, TextView tvUnTitle,
      TextView tvUnit, TextView tvUpload, TextView tvWenDu, TextView tvWenDuDi, TextView tvWin,
      TextView tvWinSpeed) {
    // The base class receives the component, root and observable field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clBanner = clBanner;
    this.clIgnoreBattery = clIgnoreBattery;
    this.clUnUpload = clUnUpload;
    this.ivClose = ivClose;
    this.ivHomeBg = ivHomeBg;
    this.ivWeather = ivWeather;
    this.ivbtnGoback = ivbtnGoback;
    this.navTitle = navTitle;
    this.titleLayout = titleLayout;
    this.tvBall1 = tvBall1;
    this.tvBall2 = tvBall2;
    this.tvBall3 = tvBall3;
    this.tvIgnoreBattery = tvIgnoreBattery;
    this.tvKm = tvKm;
    this.tvKongQiState = tvKongQiState;
    this.tvLeji = tvLeji;
    this.tvOpen = tvOpen;
    this.tvRecordTitle = tvRecordTitle;
    this.tvStart = tvStart;
    this.tvUnTitle = tvUnTitle;
    this.tvUnit = tvUnit;
    this.tvUpload = tvUpload;
    this.tvWenDu = tvWenDu;
    this.tvWenDuDi = tvWenDuDi;
    this.tvWin = tvWin;
    this.tvWinSpeed = tvWinSpeed;
  }

  @NonNull
  public static ActivityRaRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ActivityRaRunBinding>inflateInternal(inflater, R.layout.activity_ra_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view has no layout params from a parent
    // until it is added.
    return ViewDataBinding.<ActivityRaRunBinding>inflateInternal(inflater, R.layout.activity_ra_run, null, false, component);
  }

  public static ActivityRaRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaRunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the run layout.
    return (ActivityRaRunBinding)bind(component, view, R.layout.activity_ra_run);
  }
}

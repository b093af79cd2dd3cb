/*
 * Holds typed, non-null fields for the twenty-two id-tagged views of the view_ra_run layout, with
 * static factories to inflate or bind it. The views are two ConstraintLayouts, three ImageViews, a
 * LoadingTransView, three plain Views and thirteen TextViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_ra_run. The bind pair wraps an already
 * inflated view instead. Many field names match ViewRaWalkBinding, but the two classes share no
 * type below ViewDataBinding, so code serving both layouts must handle each binding type
 * separately.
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
import com.telsaren.lib.base.view.LoadingTransView;

public abstract class ViewRaRunBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIgnoreBattery;

  @NonNull
  public final ConstraintLayout clUnUpload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ImageView ivWeatherImg;

  /**
   * Typed as com.telsaren.lib.base.view.LoadingTransView, so this class needs that library on the
   * classpath to compile.
   */
  @NonNull
  public final LoadingTransView loadingTransView;

  @NonNull
  public final TextView tvAirQualtiy;

  /**
   * Declared as plain View, so only View methods are available on tvBall1 to tvBall3 without a
   * cast.
   */
  @NonNull
  public final View tvBall1;

  @NonNull
  public final View tvBall2;

  @NonNull
  public final View tvBall3;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKongQiState;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWenDu;

  @NonNull
  public final TextView tvWenDuDi;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final TextView tvWinSpeed;

  /**
   * Parameters run in alphabetical field order; with thirteen TextViews and three Views among
   * them, a swapped argument would compile yet bind a field to the wrong view.
   */
  protected ViewRaRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIgnoreBattery, ConstraintLayout clUnUpload, ImageView ivClose,
      ImageView ivWeather, ImageView ivWeatherImg, LoadingTransView loadingTransView,
      TextView tvAirQualtiy, View tvBall1, View tvBall2, View tvBall3, TextView tvKm,
      TextView tvKongQiState, TextView tvOpen, TextView tvRecordTitle, TextView tvStart,
      TextView tvTemp, TextView tvUpload, TextView tvWeather, TextView tvWenDu, TextView tvWenDuDi,
      TextView tvWin, TextView tvWinSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIgnoreBattery = clIgnoreBattery;
    this.clUnUpload = clUnUpload;
    this.ivClose = ivClose;
    this.ivWeather = ivWeather;
    this.ivWeatherImg = ivWeatherImg;
    this.loadingTransView = loadingTransView;
    this.tvAirQualtiy = tvAirQualtiy;
    this.tvBall1 = tvBall1;
    this.tvBall2 = tvBall2;
    this.tvBall3 = tvBall3;
    this.tvKm = tvKm;
    this.tvKongQiState = tvKongQiState;
    this.tvOpen = tvOpen;
    this.tvRecordTitle = tvRecordTitle;
    this.tvStart = tvStart;
    this.tvTemp = tvTemp;
    this.tvUpload = tvUpload;
    this.tvWeather = tvWeather;
    this.tvWenDu = tvWenDu;
    this.tvWenDuDi = tvWenDuDi;
    this.tvWin = tvWin;
    this.tvWinSpeed = tvWinSpeed;
  }

  @NonNull
  public static ViewRaRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot true adds the inflated root to it; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRaRunBinding>inflateInternal(inflater, R.layout.view_ra_run, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRaRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRaRunBinding>inflateInternal(inflater, R.layout.view_ra_run, null, false, component);
  }

  public static ViewRaRunBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_ra_run, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRaRunBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.view_ra_run so the existing view is matched against this layout; the view
    // should be that layout's root.
    return (ViewRaRunBinding)bind(component, view, R.layout.view_ra_run);
  }
}

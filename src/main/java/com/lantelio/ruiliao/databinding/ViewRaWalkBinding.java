/*
 * Holds typed, non-null fields for the twenty-one id-tagged views of the view_ra_walk layout, with
 * static factories that inflate or bind it. The views are two ConstraintLayouts, two ImageViews, a
 * LoadingTransView, three plain Views and thirteen TextViews. Compared with ViewRaRunBinding, it
 * lacks ivWeatherImg, tvAirQualtiy, tvTemp and tvWeather. It adds tvTypeJianZou, tvTypeTuBu and
 * tvTypeXingZou, so shared code cannot treat the two bindings as one type. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_ra_walk.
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

public abstract class ViewRaWalkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIgnoreBattery;

  @NonNull
  public final ConstraintLayout clUnUpload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Typed as com.telsaren.lib.base.view.LoadingTransView, so this class needs that library on the
   * classpath to compile.
   */
  @NonNull
  public final LoadingTransView loadingTransView;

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
  public final TextView tvTypeJianZou;

  @NonNull
  public final TextView tvTypeTuBu;

  @NonNull
  public final TextView tvTypeXingZou;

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
   * Parameters run in alphabetical field order; with thirteen TextViews and three Views among
   * them, a swapped argument would compile yet bind a field to the wrong view.
   */
  protected ViewRaWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIgnoreBattery, ConstraintLayout clUnUpload, ImageView ivClose,
      ImageView ivWeather, LoadingTransView loadingTransView, View tvBall1, View tvBall2,
      View tvBall3, TextView tvKm, TextView tvKongQiState, TextView tvOpen, TextView tvRecordTitle,
      TextView tvStart, TextView tvTypeJianZou, TextView tvTypeTuBu, TextView tvTypeXingZou,
      TextView tvUpload, TextView tvWenDu, TextView tvWenDuDi, TextView tvWin, TextView tvWinSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIgnoreBattery = clIgnoreBattery;
    this.clUnUpload = clUnUpload;
    this.ivClose = ivClose;
    this.ivWeather = ivWeather;
    this.loadingTransView = loadingTransView;
    this.tvBall1 = tvBall1;
    this.tvBall2 = tvBall2;
    this.tvBall3 = tvBall3;
    this.tvKm = tvKm;
    this.tvKongQiState = tvKongQiState;
    this.tvOpen = tvOpen;
    this.tvRecordTitle = tvRecordTitle;
    this.tvStart = tvStart;
    this.tvTypeJianZou = tvTypeJianZou;
    this.tvTypeTuBu = tvTypeTuBu;
    this.tvTypeXingZou = tvTypeXingZou;
    this.tvUpload = tvUpload;
    this.tvWenDu = tvWenDu;
    this.tvWenDuDi = tvWenDuDi;
    this.tvWin = tvWin;
    this.tvWinSpeed = tvWinSpeed;
  }

  @NonNull
  public static ViewRaWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot true adds the inflated root to it; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRaWalkBinding>inflateInternal(inflater, R.layout.view_ra_walk, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRaWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRaWalkBinding>inflateInternal(inflater, R.layout.view_ra_walk, null, false, component);
  }

  public static ViewRaWalkBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_ra_walk, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRaWalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.view_ra_walk so the existing view is matched against this layout; the view
    // should be that layout's root.
    return (ViewRaWalkBinding)bind(component, view, R.layout.view_ra_walk);
  }
}

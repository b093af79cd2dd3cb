/*
 * Declares typed references to the ten views of the dial-detail layout, among them a title bar, a
 * back view, a QMUIRadiusImageView, a ProgressBar, three ConstraintLayouts and three TextViews,
 * plus factories that build the binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_ra_device_dial_detail, and the bind
 * overloads reach ViewDataBinding.bind with the same id. Callers therefore get whichever subclass
 * the data binding library creates for that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaDeviceDialDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clSet;

  @NonNull
  public final QMUIRadiusImageView ivDial;

  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvDownloadInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  /**
   * Only stores the views found by the subclass; parameters are sorted by field name, not by
   * position in the layout, and _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityRaDeviceDialDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPic, ConstraintLayout clProgress,
      ConstraintLayout clSet, QMUIRadiusImageView ivDial, View ivbtnGoback,
      ProgressBar progressBar, TitleBarLayout titleLayout, TextView tvDownloadInfo,
      TextView tvName, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPic = clPic;
    this.clProgress = clProgress;
    this.clSet = clSet;
    this.ivDial = ivDial;
    this.ivbtnGoback = ivbtnGoback;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvName = tvName;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityRaDeviceDialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaDeviceDialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root before the binding is returned;
    // with a null root nothing is attached.
    return ViewDataBinding.<ActivityRaDeviceDialDetailBinding>inflateInternal(inflater, R.layout.activity_ra_device_dial_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaDeviceDialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaDeviceDialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaDeviceDialDetailBinding>inflateInternal(inflater, R.layout.activity_ra_device_dial_detail, null, false, component);
  }

  public static ActivityRaDeviceDialDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaDeviceDialDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to the library and narrows the returned binding to this type.
    return (ActivityRaDeviceDialDetailBinding)bind(component, view, R.layout.activity_ra_device_dial_detail);
  }
}

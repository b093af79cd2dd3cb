/*
 * Declares the typed view references for the activity_ra_run_detail layout and the static entry
 * points that inflate that layout or bind an existing view to it. The class is abstract: a
 * subclass such as ActivityRaRunDetailBindingImpl locates the views and hands them to the
 * protected constructor, which stores them in public final fields. The inflate overloads without a
 * component use DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads call ViewDataBinding.inflateInternal or bind with the layout id, so callers get
 * back a binding whose fields already point at the inflated views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaRunDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clFeel;

  @NonNull
  public final ConstraintLayout clFeelChoose;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clKeCheng;

  @NonNull
  public final ConstraintLayout clKm;

  @NonNull
  public final ConstraintLayout clPace;

  @NonNull
  public final ConstraintLayout clTrain;

  @NonNull
  public final ConstraintLayout clTrainTimes;

  @NonNull
  public final ConstraintLayout clUseTime;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clXiaoHao;

  /**
   * Typed as QMUIRadiusImageView rather than ImageView, so callers can use that widget's own
   * methods without a cast.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeelGood;

  @NonNull
  public final ImageView ivFeelGoodChoose;

  @NonNull
  public final ImageView ivFeelNotBad;

  @NonNull
  public final ImageView ivFeelNotBadChoose;

  @NonNull
  public final ImageView ivFeelNotGood;

  @NonNull
  public final ImageView ivFeelNotGoodChoose;

  @NonNull
  public final ImageView ivKeCheng;

  @NonNull
  public final ImageView ivKm;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMapViewBg;

  @NonNull
  public final ImageView ivPace;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrIos;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTrainTimes;

  @NonNull
  public final ImageView ivUseTime;

  @NonNull
  public final ImageView ivWanCheng;

  @NonNull
  public final ImageView ivXiaoHao;

  /**
   * Declared as a plain View, not an ImageView, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivbtnGoback;

  /**
   * The two charts are MPAndroidChart LineChart instances. Which data each one shows is decided by
   * the code that uses this binding.
   */
  @NonNull
  public final LineChart lineChart1;

  @NonNull
  public final LineChart lineChart2;

  /**
   * The field name keeps the view id as written, mNestedScrollView, so it does not follow the
   * camel-case rule used for the snake_case ids.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * A Baidu map view. As with any MapView, the code that owns this binding must forward the
   * activity lifecycle to it.
   */
  @NonNull
  public final MapView mapViewBg;

  /**
   * Only the RecyclerView instance is exposed. Its adapter and layout manager must be set by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A TitleBarLayout from the widgetlibrary package, passed in like the other views.
   */
  @NonNull
  public final TitleBarLayout titleLayout;

  /**
   * The TextView fields follow, in the same alphabetical order as the constructor parameters.
   */
  @NonNull
  public final TextView tvBuFu;

  @NonNull
  public final TextView tvBuPin;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvFeelGood;

  @NonNull
  public final TextView tvFeelNotBad;

  @NonNull
  public final TextView tvFeelTitle;

  @NonNull
  public final TextView tvFeelTrip;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKmTitle;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMin2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotGood;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceTitle;

  @NonNull
  public final TextView tvPeiSuTitle;

  @NonNull
  public final TextView tvPerKm;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimesUnit;

  @NonNull
  public final TextView tvTrain;

  @NonNull
  public final TextView tvTrainCount;

  @NonNull
  public final TextView tvTrainCountTitle;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final TextView tvTrainTitle;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Parameters are positional and many share a type, so the order here must match the argument
   * order in the subclass call. For example, tvBuFu must receive bindings[45], which the
   * subclass's table maps to R.id.tv_bu_fu.
   */
  protected ActivityRaRunDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout clChart, ConstraintLayout clFeel,
                                       ConstraintLayout clFeelChoose, ConstraintLayout clInfo,
                                       ConstraintLayout clKeCheng, ConstraintLayout clKm,
                                       ConstraintLayout clPace, ConstraintLayout clTrain,
                                       ConstraintLayout clTrainTimes, ConstraintLayout clUseTime,
                                       ConstraintLayout clUserInfo, ConstraintLayout clXiaoHao,
                                       QMUIRadiusImageView ivAvatar, ImageView ivBack,
                                       ImageView ivFeelGood, ImageView ivFeelGoodChoose,
                                       ImageView ivFeelNotBad, ImageView ivFeelNotBadChoose,
                                       ImageView ivFeelNotGood, ImageView ivFeelNotGoodChoose,
                                       ImageView ivKeCheng, ImageView ivKm, ImageView ivLogo,
                                       ImageView ivMapViewBg, ImageView ivPace, ImageView ivQr,
                                       ImageView ivQrIos, ImageView ivShare, ImageView ivTrainTimes,
                                       ImageView ivUseTime, ImageView ivWanCheng,
                                       ImageView ivXiaoHao, View ivbtnGoback, LineChart lineChart1,
                                       LineChart lineChart2, NestedScrollView mNestedScrollView,
                                       MapView mapViewBg, RecyclerView recyclerView,
                                       TitleBarLayout titleLayout, TextView tvBuFu, TextView tvBuPin,
                                       TextView tvCalorie, TextView tvCalorieTitle,
                                       TextView tvCalorieUnit, TextView tvFeelGood,
                                       TextView tvFeelNotBad, TextView tvFeelTitle,
                                       TextView tvFeelTrip, TextView tvKm, TextView tvKmTitle,
                                       TextView tvMin, TextView tvMin2, TextView tvName,
                                       TextView tvNotGood, TextView tvPace, TextView tvPaceTitle,
                                       TextView tvPeiSuTitle, TextView tvPerKm,
                                       TextView tvStepCount, TextView tvTime, TextView tvTimeTitle,
                                       TextView tvTimesUnit, TextView tvTrain, TextView tvTrainCount,
                                       TextView tvTrainCountTitle, TextView tvTrainTime,
                                       TextView tvTrainTitle, TextView tvUseTime) {
    // The superclass keeps the binding component, the root view and the count of observable local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clChart = clChart;
    this.clFeel = clFeel;
    this.clFeelChoose = clFeelChoose;
    this.clInfo = clInfo;
    this.clKeCheng = clKeCheng;
    this.clKm = clKm;
    this.clPace = clPace;
    this.clTrain = clTrain;
    this.clTrainTimes = clTrainTimes;
    this.clUseTime = clUseTime;
    this.clUserInfo = clUserInfo;
    this.clXiaoHao = clXiaoHao;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivFeelGood = ivFeelGood;
    this.ivFeelGoodChoose = ivFeelGoodChoose;
    this.ivFeelNotBad = ivFeelNotBad;
    this.ivFeelNotBadChoose = ivFeelNotBadChoose;
    this.ivFeelNotGood = ivFeelNotGood;
    this.ivFeelNotGoodChoose = ivFeelNotGoodChoose;
    this.ivKeCheng = ivKeCheng;
    this.ivKm = ivKm;
    this.ivLogo = ivLogo;
    this.ivMapViewBg = ivMapViewBg;
    this.ivPace = ivPace;
    this.ivQr = ivQr;
    this.ivQrIos = ivQrIos;
    this.ivShare = ivShare;
    this.ivTrainTimes = ivTrainTimes;
    this.ivUseTime = ivUseTime;
    this.ivWanCheng = ivWanCheng;
    this.ivXiaoHao = ivXiaoHao;
    this.ivbtnGoback = ivbtnGoback;
    this.lineChart1 = lineChart1;
    this.lineChart2 = lineChart2;
    this.mNestedScrollView = mNestedScrollView;
    this.mapViewBg = mapViewBg;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvBuFu = tvBuFu;
    this.tvBuPin = tvBuPin;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvFeelGood = tvFeelGood;
    this.tvFeelNotBad = tvFeelNotBad;
    this.tvFeelTitle = tvFeelTitle;
    this.tvFeelTrip = tvFeelTrip;
    this.tvKm = tvKm;
    this.tvKmTitle = tvKmTitle;
    this.tvMin = tvMin;
    this.tvMin2 = tvMin2;
    this.tvName = tvName;
    this.tvNotGood = tvNotGood;
    this.tvPace = tvPace;
    this.tvPaceTitle = tvPaceTitle;
    this.tvPeiSuTitle = tvPeiSuTitle;
    this.tvPerKm = tvPerKm;
    this.tvStepCount = tvStepCount;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimesUnit = tvTimesUnit;
    this.tvTrain = tvTrain;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainCountTitle = tvTrainCountTitle;
    this.tvTrainTime = tvTrainTime;
    this.tvTrainTitle = tvTrainTitle;
    this.tvUseTime = tvUseTime;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityRaRunDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component. The inflation itself is done by
   * inflateInternal using R.layout.activity_ra_run_detail.
   */
  @Deprecated
  @NonNull
  public static ActivityRaRunDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
    return ViewDataBinding.<ActivityRaRunDetailBinding>inflateInternal(inflater, R.layout.activity_ra_run_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's own layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityRaRunDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaRunDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
    // The null parent and the false attach flag match the one-argument overload. The caller must
    // attach the returned root view itself.
    return ViewDataBinding.<ActivityRaRunDetailBinding>inflateInternal(inflater, R.layout.activity_ra_run_detail, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from activity_ra_run_detail instead of inflating a
   * new one.
   */
  public static ActivityRaRunDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaRunDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the matching binding class can be chosen. The cast assumes the view
    // came from this layout.
    return (ActivityRaRunDetailBinding)bind(component, view, R.layout.activity_ra_run_detail);
  }
}

/*
 * Holds a typed reference to each view with an id in the activity_ra_walk_detail layout, and
 * offers the static entry points that produce such a binding. The inflate overloads inflate that
 * layout, while bind wraps a root that was already inflated. Both paths go through
 * ViewDataBinding, which creates the instance and passes the found views to the protected
 * constructor. The constructor stores each view in a public final field, so callers read views
 * directly, for example binding.tvName, instead of searching by id. The overloads that take a
 * component are deprecated; the plain ones supply DataBindingUtil.getDefaultComponent() and
 * delegate to them.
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

/**
 * Abstract, so an instance comes only from a subclass that knows where each view sits in the
 * inflated tree. Every field is final and set once in the constructor, so working with a freshly
 * inflated layout means obtaining a new binding rather than updating this one.
 */
public abstract class ActivityRaWalkDetailBinding extends ViewDataBinding {
  /**
   * Fields run alphabetically by name, not in the order the views appear in the layout. The
   * constructor parameters follow the same alphabetical order, so adding, removing or renaming a
   * view changes the parameter list, and the subclass call must change with it.
   */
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
  public final ConstraintLayout clStep;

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
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrIos;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivTrainTimes;

  @NonNull
  public final ImageView ivUseTime;

  @NonNull
  public final ImageView ivWanCheng;

  @NonNull
  public final ImageView ivXiaoHao;

  /**
   * Typed as plain View, unlike the other iv fields, so only View methods such as
   * setOnClickListener are available without a cast.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final MapView mapViewBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarLayout titleLayout;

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
  public final TextView tvKmStepTitle;

  @NonNull
  public final TextView tvKmTitle;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotGood;

  @NonNull
  public final TextView tvPerKm;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvStepTitle;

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
   * _root is the layout root, and _localFieldCount tells ViewDataBinding how many observable
   * fields to track; the subclass passes 0. Every other argument is stored unchanged. If the
   * subclass passed two views of the same type in swapped positions, for example tvKm and
   * tvKmTitle, each would land in the other's field with no error at compile time or run time.
   */
  protected ActivityRaWalkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChart, ConstraintLayout clFeel, ConstraintLayout clFeelChoose,
      ConstraintLayout clInfo, ConstraintLayout clKeCheng, ConstraintLayout clKm,
      ConstraintLayout clStep, ConstraintLayout clTrain, ConstraintLayout clTrainTimes,
      ConstraintLayout clUseTime, ConstraintLayout clUserInfo, ConstraintLayout clXiaoHao,
      QMUIRadiusImageView ivAvatar, ImageView ivBack, ImageView ivFeelGood,
      ImageView ivFeelGoodChoose, ImageView ivFeelNotBad, ImageView ivFeelNotBadChoose,
      ImageView ivFeelNotGood, ImageView ivFeelNotGoodChoose, ImageView ivKeCheng, ImageView ivKm,
      ImageView ivLogo, ImageView ivMapViewBg, ImageView ivQr, ImageView ivQrIos, ImageView ivShare,
      ImageView ivStep, ImageView ivTrainTimes, ImageView ivUseTime, ImageView ivWanCheng,
      ImageView ivXiaoHao, View ivbtnGoback, LineChart lineChart,
      NestedScrollView mNestedScrollView, MapView mapViewBg, RecyclerView recyclerView,
      TitleBarLayout titleLayout, TextView tvBuPin, TextView tvCalorie, TextView tvCalorieTitle,
      TextView tvCalorieUnit, TextView tvFeelGood, TextView tvFeelNotBad, TextView tvFeelTitle,
      TextView tvFeelTrip, TextView tvKm, TextView tvKmStepTitle, TextView tvKmTitle,
      TextView tvMin, TextView tvName, TextView tvNotGood, TextView tvPerKm, TextView tvStep,
      TextView tvStepCount, TextView tvStepTitle, TextView tvTime, TextView tvTimeTitle,
      TextView tvTimesUnit, TextView tvTrain, TextView tvTrainCount, TextView tvTrainCountTitle,
      TextView tvTrainTime, TextView tvTrainTitle, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChart = clChart;
    this.clFeel = clFeel;
    this.clFeelChoose = clFeelChoose;
    this.clInfo = clInfo;
    this.clKeCheng = clKeCheng;
    this.clKm = clKm;
    this.clStep = clStep;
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
    this.ivQr = ivQr;
    this.ivQrIos = ivQrIos;
    this.ivShare = ivShare;
    this.ivStep = ivStep;
    this.ivTrainTimes = ivTrainTimes;
    this.ivUseTime = ivUseTime;
    this.ivWanCheng = ivWanCheng;
    this.ivXiaoHao = ivXiaoHao;
    this.ivbtnGoback = ivbtnGoback;
    this.lineChart = lineChart;
    this.mNestedScrollView = mNestedScrollView;
    this.mapViewBg = mapViewBg;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvBuPin = tvBuPin;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvFeelGood = tvFeelGood;
    this.tvFeelNotBad = tvFeelNotBad;
    this.tvFeelTitle = tvFeelTitle;
    this.tvFeelTrip = tvFeelTrip;
    this.tvKm = tvKm;
    this.tvKmStepTitle = tvKmStepTitle;
    this.tvKmTitle = tvKmTitle;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvNotGood = tvNotGood;
    this.tvPerKm = tvPerKm;
    this.tvStep = tvStep;
    this.tvStepCount = tvStepCount;
    this.tvStepTitle = tvStepTitle;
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
   * Use this when there is a parent, as with LayoutInflater.inflate. For example,
   * inflate(inflater, parent, false) becomes inflateInternal(inflater,
   * R.layout.activity_ra_walk_detail, parent, false, defaultComponent), which applies the parent's
   * layout params without attaching the view.
   */
  @NonNull
  public static ActivityRaWalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component. It is still the one place where the
   * layout id is tied to this binding on the path that takes a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityRaWalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaWalkDetailBinding>inflateInternal(inflater, R.layout.activity_ra_walk_detail, root, attachToRoot, component);
  }

  /**
   * Use this for an activity's content view. No parent is used and nothing is attached, so the
   * caller must hand binding.getRoot() to setContentView itself.
   */
  @NonNull
  public static ActivityRaWalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaWalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params have no parent to be
    // resolved against at inflation time; the container that later receives the root decides its
    // params.
    return ViewDataBinding.<ActivityRaWalkDetailBinding>inflateInternal(inflater, R.layout.activity_ra_walk_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_ra_walk_detail, such as one found after
   * setContentView with the layout id. The view passed in must be that layout's root, not a child
   * of it.
   */
  @NonNull
  public static ActivityRaWalkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaWalkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so this cast relies on the layout id
    // resolving to a subclass of this class.
    return (ActivityRaWalkDetailBinding)bind(component, view, R.layout.activity_ra_walk_detail);
  }
}

/*
 * Gives typed access to the views of the activity_ra_train_detail layout through 50 final view
 * fields: eleven ConstraintLayouts, a QMUIRadiusImageView, seventeen ImageViews, eighteen
 * TextViews, a NestedScrollView, a TitleBarLayout and a plain View. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then copies each view argument
 * into its matching field. Static inflate overloads create the tree from
 * R.layout.activity_ra_train_detail, with or without a parent. The bind overloads wrap a view tree
 * that already exists.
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

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaTrainDetailBinding extends ViewDataBinding {
  /**
   * The eleven container fields, clCourseTime through clXiaoHao, are typed as ConstraintLayout, so
   * ConstraintLayout-specific calls on them need no cast.
   */
  @NonNull
  public final ConstraintLayout clCourseTime;

  @NonNull
  public final ConstraintLayout clFeel;

  @NonNull
  public final ConstraintLayout clFeelChoose;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clKeCheng;

  @NonNull
  public final ConstraintLayout clQr;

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
   * ivAvatar is the only field typed as QMUIRadiusImageView; every other image field is a plain
   * ImageView.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCourseTime;

  /**
   * The feel images come in three pairs: ivFeelGood, ivFeelNotBad and ivFeelNotGood, each with a
   * separate …Choose view. The members of a pair are distinct views, so changing one leaves its
   * partner as it was.
   */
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
  public final ImageView ivLogo;

  /**
   * ivQr and ivQrIos are two separate ImageViews, so content set on one does not appear on the
   * other.
   */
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
   * Unlike ivBack, which is an ImageView, ivbtnGoback is declared only as View, so ImageView
   * methods on it need a cast.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final TitleBarLayout titleLayout;

  /**
   * Several TextViews come as a value view beside a …Title view, for example tvCalorie with
   * tvCalorieTitle, tvTimes with tvTimesTitle and tvTrainCount with tvTrainCountTitle.
   * tvCalorieUnit is a third view in the calorie group.
   */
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
  public final TextView tvName;

  /**
   * tvNotGood lacks the Feel prefix that tvFeelGood and tvFeelNotBad carry, so a search on tvFeel
   * misses it.
   */
  @NonNull
  public final TextView tvNotGood;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimesTitle;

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

  /**
   * With 50 view parameters, many sharing a type, position is the only thing tying an argument to
   * its field. A caller that swaps two ImageViews or two TextViews compiles cleanly and leaves
   * both fields on the wrong views.
   */
  protected ActivityRaTrainDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCourseTime, ConstraintLayout clFeel,
      ConstraintLayout clFeelChoose, ConstraintLayout clInfo, ConstraintLayout clKeCheng,
      ConstraintLayout clQr, ConstraintLayout clTrain, ConstraintLayout clTrainTimes,
      ConstraintLayout clUseTime, ConstraintLayout clUserInfo, ConstraintLayout clXiaoHao,
      QMUIRadiusImageView ivAvatar, ImageView ivBack, ImageView ivCourseTime, ImageView ivFeelGood,
      ImageView ivFeelGoodChoose, ImageView ivFeelNotBad, ImageView ivFeelNotBadChoose,
      ImageView ivFeelNotGood, ImageView ivFeelNotGoodChoose, ImageView ivKeCheng, ImageView ivLogo,
      ImageView ivQr, ImageView ivQrIos, ImageView ivShare, ImageView ivTrainTimes,
      ImageView ivUseTime, ImageView ivWanCheng, ImageView ivXiaoHao, View ivbtnGoback,
      NestedScrollView mNestedScrollView, TitleBarLayout titleLayout, TextView tvCalorie,
      TextView tvCalorieTitle, TextView tvCalorieUnit, TextView tvFeelGood, TextView tvFeelNotBad,
      TextView tvFeelTitle, TextView tvFeelTrip, TextView tvName, TextView tvNotGood,
      TextView tvTime, TextView tvTimeTitle, TextView tvTimes, TextView tvTimesTitle,
      TextView tvTrain, TextView tvTrainCount, TextView tvTrainCountTitle, TextView tvTrainTime,
      TextView tvTrainTitle) {
    // _localFieldCount sizes the parent's tracking of observable fields and is taken as given from
    // the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCourseTime = clCourseTime;
    this.clFeel = clFeel;
    this.clFeelChoose = clFeelChoose;
    this.clInfo = clInfo;
    this.clKeCheng = clKeCheng;
    this.clQr = clQr;
    this.clTrain = clTrain;
    this.clTrainTimes = clTrainTimes;
    this.clUseTime = clUseTime;
    this.clUserInfo = clUserInfo;
    this.clXiaoHao = clXiaoHao;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCourseTime = ivCourseTime;
    this.ivFeelGood = ivFeelGood;
    this.ivFeelGoodChoose = ivFeelGoodChoose;
    this.ivFeelNotBad = ivFeelNotBad;
    this.ivFeelNotBadChoose = ivFeelNotBadChoose;
    this.ivFeelNotGood = ivFeelNotGood;
    this.ivFeelNotGoodChoose = ivFeelNotGoodChoose;
    this.ivKeCheng = ivKeCheng;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.ivQrIos = ivQrIos;
    this.ivShare = ivShare;
    this.ivTrainTimes = ivTrainTimes;
    this.ivUseTime = ivUseTime;
    this.ivWanCheng = ivWanCheng;
    this.ivXiaoHao = ivXiaoHao;
    this.ivbtnGoback = ivbtnGoback;
    this.mNestedScrollView = mNestedScrollView;
    this.titleLayout = titleLayout;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvFeelGood = tvFeelGood;
    this.tvFeelNotBad = tvFeelNotBad;
    this.tvFeelTitle = tvFeelTitle;
    this.tvFeelTrip = tvFeelTrip;
    this.tvName = tvName;
    this.tvNotGood = tvNotGood;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimes = tvTimes;
    this.tvTimesTitle = tvTimesTitle;
    this.tvTrain = tvTrain;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainCountTitle = tvTrainCountTitle;
    this.tvTrainTime = tvTrainTime;
    this.tvTrainTitle = tvTrainTitle;
  }

  /**
   * Keeps the caller's parent and attach choice and only supplies DataBindingUtil's default
   * component.
   */
  @NonNull
  public static ActivityRaTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Though marked deprecated, this is the path the three-argument overload takes. The layout id is
   * fixed here, so every inflate call produces this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityRaTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaTrainDetailBinding>inflateInternal(inflater, R.layout.activity_ra_train_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result comes back detached, and its root has no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityRaTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal.
    return ViewDataBinding.<ActivityRaTrainDetailBinding>inflateInternal(inflater, R.layout.activity_ra_train_detail, null, false, component);
  }

  /**
   * Use this when the layout is already inflated. It supplies the default component and defers to
   * the overload below.
   */
  public static ActivityRaTrainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component, view and layout id to ViewDataBinding.bind and narrows the result to this
   * type, assuming the view came from R.layout.activity_ra_train_detail.
   */
  @Deprecated
  public static ActivityRaTrainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRaTrainDetailBinding)bind(component, view, R.layout.activity_ra_train_detail);
  }
}

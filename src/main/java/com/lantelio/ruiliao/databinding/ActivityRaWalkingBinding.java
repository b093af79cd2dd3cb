/*
 * Exposes every view of the activity_ra_walking layout as a public final field, filled once by the
 * constructor and never reassigned, so callers reach widgets without findViewById. The static
 * inflate and bind methods are the only way to get an instance. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the Object-typed overloads, which hand
 * R.layout.activity_ra_walking to the base class. Step, time, calorie, title, GPS text and
 * indicator views each appear twice, once with a Map suffix. These are separate widgets, so code
 * that shows a value in both places must set both fields.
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

import com.adrian.circleprogressbarlib.CircleProgressLinearLayout;
import com.baidu.mapapi.map.MapView;
import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;
import com.lantelio.ruiliao.walk.view.RAArcView;

/**
 * Abstract, so instances come only from the static factories below, which return the subclass that
 * pulls these views out of the inflated tree.
 */
public abstract class ActivityRaWalkingBinding extends ViewDataBinding {
  @NonNull
  public final MapView bdMapView;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInfoMap;

  @NonNull
  public final ConstraintLayout clInto;

  @NonNull
  public final ConstraintLayout clMid;

  @NonNull
  public final ConstraintLayout clPause;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clRunInfo;

  @NonNull
  public final ConstraintLayout clRunMap;

  /**
   * Typed as CircleProgressLinearLayout, not ConstraintLayout like the other cl fields, so it
   * cannot be handled as one.
   */
  @NonNull
  public final CircleProgressLinearLayout clStop;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivTrip;

  /**
   * Declared only as View, so any ImageView or button method needs a cast to the widget class used
   * in the layout.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TextView navGps;

  @NonNull
  public final TextView navGpsMap;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TitleBarLayout titleLayout2;

  /**
   * The three tvBall fields and their Map copies are plain Views, not TextViews, so text cannot be
   * set on them without a cast.
   */
  @NonNull
  public final View tvBall1;

  @NonNull
  public final View tvBall1Map;

  @NonNull
  public final View tvBall2;

  @NonNull
  public final View tvBall2Map;

  @NonNull
  public final View tvBall3;

  @NonNull
  public final View tvBall3Map;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieMap;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvCalorieTitleMap;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepMap;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvStepTitleMap;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeMap;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeTitleMap;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final RAArcView vArc;

  /**
   * Arguments are assigned to fields in declaration order. Many share a type (ten
   * ConstraintLayouts, nineteen TextViews), so two swapped arguments still compile but bind the
   * wrong widgets. _localFieldCount is the number of observable objects the base class tracks for
   * this binding.
   */
  protected ActivityRaWalkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bdMapView, ConstraintLayout clCountdown, ConstraintLayout clDistance,
      ConstraintLayout clInfo, ConstraintLayout clInfoMap, ConstraintLayout clInto,
      ConstraintLayout clMid, ConstraintLayout clPause, ConstraintLayout clPlay,
      ConstraintLayout clRunInfo, ConstraintLayout clRunMap, CircleProgressLinearLayout clStop,
      ImageView ivLocation, ImageView ivMap, ImageView ivPause, ImageView ivPlay, ImageView ivStop,
      ImageView ivTrip, View ivbtnGoback, TextView navGps, TextView navGpsMap, TextView navTitle,
      TitleBarLayout titleLayout, TitleBarLayout titleLayout2, View tvBall1, View tvBall1Map,
      View tvBall2, View tvBall2Map, View tvBall3, View tvBall3Map, TextView tvCalorie,
      TextView tvCalorieMap, TextView tvCalorieTitle, TextView tvCalorieTitleMap,
      TextView tvCountdown, TextView tvKm, TextView tvPause, TextView tvStep, TextView tvStepMap,
      TextView tvStepTitle, TextView tvStepTitleMap, TextView tvTime, TextView tvTimeMap,
      TextView tvTimeTitle, TextView tvTimeTitleMap, TextView tvUnit, RAArcView vArc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdMapView = bdMapView;
    this.clCountdown = clCountdown;
    this.clDistance = clDistance;
    this.clInfo = clInfo;
    this.clInfoMap = clInfoMap;
    this.clInto = clInto;
    this.clMid = clMid;
    this.clPause = clPause;
    this.clPlay = clPlay;
    this.clRunInfo = clRunInfo;
    this.clRunMap = clRunMap;
    this.clStop = clStop;
    this.ivLocation = ivLocation;
    this.ivMap = ivMap;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.ivTrip = ivTrip;
    this.ivbtnGoback = ivbtnGoback;
    this.navGps = navGps;
    this.navGpsMap = navGpsMap;
    this.navTitle = navTitle;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.tvBall1 = tvBall1;
    this.tvBall1Map = tvBall1Map;
    this.tvBall2 = tvBall2;
    this.tvBall2Map = tvBall2Map;
    this.tvBall3 = tvBall3;
    this.tvBall3Map = tvBall3Map;
    this.tvCalorie = tvCalorie;
    this.tvCalorieMap = tvCalorieMap;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieTitleMap = tvCalorieTitleMap;
    this.tvCountdown = tvCountdown;
    this.tvKm = tvKm;
    this.tvPause = tvPause;
    this.tvStep = tvStep;
    this.tvStepMap = tvStepMap;
    this.tvStepTitle = tvStepTitle;
    this.tvStepTitleMap = tvStepTitleMap;
    this.tvTime = tvTime;
    this.tvTimeMap = tvTimeMap;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeTitleMap = tvTimeTitleMap;
    this.tvUnit = tvUnit;
    this.vArc = vArc;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params for the top view. Delegates with the default component.
   */
  @NonNull
  public static ActivityRaWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRaWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ra_walking and returns the binding registered for that layout;
    // every inflate overload ends here or in the null-root call below.
    return ViewDataBinding.<ActivityRaWalkingBinding>inflateInternal(inflater, R.layout.activity_ra_walking, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent, for example before handing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityRaWalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRaWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false, so the tree is never attached and the top view gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityRaWalkingBinding>inflateInternal(inflater, R.layout.activity_ra_walking, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ra_walking, for example after
   * setContentView(R.layout.activity_ra_walking), instead of inflating a new tree.
   */
  public static ActivityRaWalkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityRaWalkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the base method looks up the binding for
    // the given layout id and component.
    return (ActivityRaWalkingBinding)bind(component, view, R.layout.activity_ra_walking);
  }
}

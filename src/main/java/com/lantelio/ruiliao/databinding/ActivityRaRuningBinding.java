/*
 * Holds typed, final references to the views of the activity_ra_runing layout, so callers reach
 * them without findViewById. The static inflate methods inflate that layout through the data
 * binding library and return its binding. The bind methods instead attach to a hierarchy that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views handed to
 * it by a subclass, which decides which inflated view fills each field. No binding variables are
 * declared here, so the object serves as a view holder.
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
 * Abstract so a subclass supplies the view lookup; every field is final and assigned exactly once,
 * in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityRaRuningBinding extends ViewDataBinding {

  /**
   * The only MapView field in this binding; code holding the binding reaches the map through it.
   */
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

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clStepMap;

  /**
   * Typed as CircleProgressLinearLayout rather than ConstraintLayout despite the cl prefix, so
   * callers get that widget's own methods directly.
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
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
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
   * The ball fields here and their Map twins are typed as View, not TextView, despite the tv
   * prefix.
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
  public final TextView tvFen;

  @NonNull
  public final TextView tvFenMap;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvMiaoMap;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvStepTitleMap;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFen;

  @NonNull
  public final TextView tvTimeFenMap;

  @NonNull
  public final TextView tvTimeMap;

  @NonNull
  public final TextView tvTimeMiao;

  @NonNull
  public final TextView tvTimeMiaoMap;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeTitleMap;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final RAArcView vArc;

  /**
   * After the three base-class arguments, one view arrives per field in alphabetical order of
   * field name. A subclass must keep exactly this order: many neighbours share a type, such as the
   * run of TextViews, so a swap still compiles but wires the wrong view to a field.
   */
  protected ActivityRaRuningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bdMapView, ConstraintLayout clCountdown, ConstraintLayout clDistance,
      ConstraintLayout clInfo, ConstraintLayout clInfoMap, ConstraintLayout clInto,
      ConstraintLayout clMid, ConstraintLayout clPause, ConstraintLayout clPlay,
      ConstraintLayout clRunInfo, ConstraintLayout clRunMap, ConstraintLayout clStep,
      ConstraintLayout clStepMap, CircleProgressLinearLayout clStop, ImageView ivLocation,
      ImageView ivMap, ImageView ivPause, ImageView ivPlay, ImageView ivStop, ImageView ivTrip,
      View ivbtnGoback, TextView navGps, TextView navGpsMap, TextView navTitle,
      TitleBarLayout titleLayout, TitleBarLayout titleLayout2, View tvBall1, View tvBall1Map,
      View tvBall2, View tvBall2Map, View tvBall3, View tvBall3Map, TextView tvCalorie,
      TextView tvCalorieMap, TextView tvCalorieTitle, TextView tvCalorieTitleMap,
      TextView tvCountdown, TextView tvFen, TextView tvFenMap, TextView tvKm, TextView tvMiao,
      TextView tvMiaoMap, TextView tvPause, TextView tvStepTitle, TextView tvStepTitleMap,
      TextView tvTime, TextView tvTimeFen, TextView tvTimeFenMap, TextView tvTimeMap,
      TextView tvTimeMiao, TextView tvTimeMiaoMap, TextView tvTimeTitle, TextView tvTimeTitleMap,
      TextView tvUnit, RAArcView vArc) {
    // The base class must be set up first; it keeps the root view and sizes its tracking for
    // _localFieldCount observed fields.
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
    this.clStep = clStep;
    this.clStepMap = clStepMap;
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
    this.tvFen = tvFen;
    this.tvFenMap = tvFenMap;
    this.tvKm = tvKm;
    this.tvMiao = tvMiao;
    this.tvMiaoMap = tvMiaoMap;
    this.tvPause = tvPause;
    this.tvStepTitle = tvStepTitle;
    this.tvStepTitleMap = tvStepTitleMap;
    this.tvTime = tvTime;
    this.tvTimeFen = tvTimeFen;
    this.tvTimeFenMap = tvTimeFenMap;
    this.tvTimeMap = tvTimeMap;
    this.tvTimeMiao = tvTimeMiao;
    this.tvTimeMiaoMap = tvTimeMiaoMap;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeTitleMap = tvTimeTitleMap;
    this.tvUnit = tvUnit;
    this.vArc = vArc;
  }

  /**
   * Usual entry point; for example inflate(inflater, parent, false) takes layout params from
   * parent but leaves the new view unattached, as adapters and fragments need.
   */
  @NonNull
  public static ActivityRaRuningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component; the non-deprecated overloads
   * reach inflateInternal through it or its sibling.
   */
  @NonNull
  @Deprecated
  public static ActivityRaRuningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation for R.layout.activity_ra_runing and returns the
    // binding; the type argument fixes the return type.
    return ViewDataBinding.<ActivityRaRuningBinding>inflateInternal(inflater, R.layout.activity_ra_runing, root, attachToRoot, component);
  }

  /**
   * Without a parent the root view receives no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRaRuningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaRuningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the only valid pairing when there is no parent to
    // attach to.
    return ViewDataBinding.<ActivityRaRuningBinding>inflateInternal(inflater, R.layout.activity_ra_runing, null, false, component);
  }

  /**
   * For a view already inflated from activity_ra_runing, such as one passed to setContentView;
   * uses the default component.
   */
  public static ActivityRaRuningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaRuningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view against layout id activity_ra_runing; the
    // cast assumes the result is this type.
    return (ActivityRaRuningBinding)bind(component, view, R.layout.activity_ra_runing);
  }
}

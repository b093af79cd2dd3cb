/*
 * Exposes the views of the activity_ra_walking_map layout as public final fields set once by the
 * constructor, with the same factory methods as the other walking binding. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and defer to those that pass
 * R.layout.activity_ra_walking_map to the base class. This binding holds no MapView field; the map
 * area is reached only through mapViewBg, a RelativeLayout.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;
import com.lantelio.ruiliao.walk.view.RAArcView;

public abstract class ActivityRaWalkingMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInto;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed only as View; cast it before using ImageView or button methods.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final RelativeLayout mapViewBg;

  @NonNull
  public final TextView navGps;

  @NonNull
  public final TitleBarLayout titleLayout;

  /**
   * The three tvBall fields are plain Views, not TextViews, so text cannot be set on them without
   * a cast.
   */
  @NonNull
  public final View tvBall1;

  @NonNull
  public final View tvBall2;

  @NonNull
  public final View tvBall3;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final RAArcView vArc;

  /**
   * Arguments map to fields in declaration order. Seven TextViews and two ConstraintLayouts share
   * types, so a swap compiles but binds the wrong widget.
   */
  protected ActivityRaWalkingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, ConstraintLayout clInto, ImageView ivLocation, View ivbtnGoback,
      RelativeLayout mapViewBg, TextView navGps, TitleBarLayout titleLayout, View tvBall1,
      View tvBall2, View tvBall3, TextView tvCalorie, TextView tvCalorieTitle, TextView tvStep,
      TextView tvStepTitle, TextView tvTime, TextView tvTimeTitle, RAArcView vArc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.clInto = clInto;
    this.ivLocation = ivLocation;
    this.ivbtnGoback = ivbtnGoback;
    this.mapViewBg = mapViewBg;
    this.navGps = navGps;
    this.titleLayout = titleLayout;
    this.tvBall1 = tvBall1;
    this.tvBall2 = tvBall2;
    this.tvBall3 = tvBall3;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.vArc = vArc;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityRaWalkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRaWalkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the null-root call below; the result is the binding
    // registered for activity_ra_walking_map.
    return ViewDataBinding.<ActivityRaWalkingMapBinding>inflateInternal(inflater, R.layout.activity_ra_walking_map, root, attachToRoot, component);
  }

  /**
   * No parent: the tree stays detached until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityRaWalkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRaWalkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false, so the top view gets no layout params from a parent.
    return ViewDataBinding.<ActivityRaWalkingMapBinding>inflateInternal(inflater, R.layout.activity_ra_walking_map, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_ra_walking_map instead of inflating a new one.
   */
  public static ActivityRaWalkingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityRaWalkingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityRaWalkingMapBinding)bind(component, view, R.layout.activity_ra_walking_map);
  }
}

/*
 * Typed holder for the views of the activity_ra_runing_map layout, arranged like the
 * activity_ra_runing binding. A protected constructor stores the views a subclass supplies, and
 * the static inflate and bind methods obtain the binding for that layout id. It declares 21 view
 * fields, among them the RelativeLayout mapViewBg, but no MapView field and no binding variables.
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

@SuppressWarnings("unchecked")
public abstract class ActivityRaRuningMapBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInto;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View ivbtnGoback;

  /**
   * The only RelativeLayout field; no map view is exposed by this binding, so its contents are
   * reached through this container.
   */
  @NonNull
  public final RelativeLayout mapViewBg;

  @NonNull
  public final TextView navGps;

  @NonNull
  public final TitleBarLayout titleLayout;

  /**
   * The three ball fields are typed as View, so TextView methods need a cast.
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
  public final TextView tvFen;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFen;

  @NonNull
  public final TextView tvTimeMiao;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final RAArcView vArc;

  /**
   * Views arrive in alphabetical order of field name after the three base-class arguments.
   * Same-typed neighbours such as tvFen and tvMiao would be swapped silently by a caller that
   * misorders them.
   */
  protected ActivityRaRuningMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, ConstraintLayout clInto, ConstraintLayout clStep, ImageView ivLocation,
      View ivbtnGoback, RelativeLayout mapViewBg, TextView navGps, TitleBarLayout titleLayout,
      View tvBall1, View tvBall2, View tvBall3, TextView tvCalorie, TextView tvCalorieTitle,
      TextView tvFen, TextView tvMiao, TextView tvStepTitle, TextView tvTime, TextView tvTimeFen,
      TextView tvTimeMiao, TextView tvTimeTitle, RAArcView vArc) {
    // Base class first; it keeps the root and sizes observer tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.clInto = clInto;
    this.clStep = clStep;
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
    this.tvFen = tvFen;
    this.tvMiao = tvMiao;
    this.tvStepTitle = tvStepTitle;
    this.tvTime = tvTime;
    this.tvTimeFen = tvTimeFen;
    this.tvTimeMiao = tvTimeMiao;
    this.tvTimeTitle = tvTimeTitle;
    this.vArc = vArc;
  }

  /**
   * For example inflate(inflater, parent, false) takes parent's layout params without attaching
   * the view; uses the default component.
   */
  @NonNull
  public static ActivityRaRuningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaRuningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ra_runing_map via inflateInternal and returns its binding.
    return ViewDataBinding.<ActivityRaRuningMapBinding>inflateInternal(inflater, R.layout.activity_ra_runing_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaRuningMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaRuningMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, the only valid pairing without a parent.
    return ViewDataBinding.<ActivityRaRuningMapBinding>inflateInternal(inflater, R.layout.activity_ra_runing_map, null, false, component);
  }

  public static ActivityRaRuningMapBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_ra_runing_map using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaRuningMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returns this layout's binding type.
    return (ActivityRaRuningMapBinding)bind(component, view, R.layout.activity_ra_runing_map);
  }
}

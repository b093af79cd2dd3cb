/*
 * Exposes the views of the activity_ra_training layout as 40 final public fields, each set once
 * through the protected constructor. The static inflate and bind methods are the way to obtain an
 * instance. The overloads without a component pass DataBindingUtil's default component to their
 * longer counterparts, which hand the layout to ViewDataBinding to inflate or wrap. No variables
 * or accessors are declared, so callers reach the views only through these fields.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lantelio.ruiliao.R;
import com.lantelio.ruiliao.skip.view.CountdownProgressView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The class is abstract, so instances come only from a subclass; the static methods below ask
 * ViewDataBinding for one.
 */
public abstract class ActivityRaTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ConstraintLayout clPause;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clPlayStop;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clStop;

  /**
   * Typed as the app's CountdownProgressView from the skip.view package, not a platform widget.
   */
  @NonNull
  public final CountdownProgressView cpbCountDown;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so GIF content can be shown in this
   * view.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView ivGifStop;

  @NonNull
  public final ImageView ivNext;

  /**
   * Typed as QMUIRadiusImageView rather than ImageView, unlike the other image fields.
   */
  @NonNull
  public final QMUIRadiusImageView ivNextAction;

  @NonNull
  public final ImageView ivNextHui;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivPreviousHui;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nothing here sets an adapter or layout manager; that is left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextName;

  @NonNull
  public final TextView tvNextTitle;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFen;

  @NonNull
  public final TextView tvTimeMiao;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalFen;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Parameters follow the fields in alphabetical order of field name. A subclass must pass all 40
   * views in exactly this order. Many neighbouring parameters share a type, such as tvFen, tvJump
   * and tvMiao, which are all TextViews, so a swap compiles but puts the wrong view in a field.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityRaTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCountDown, ConstraintLayout clNext, ConstraintLayout clPause,
      ConstraintLayout clPlay, ConstraintLayout clPlayStop, ConstraintLayout clStep,
      ConstraintLayout clStop, CountdownProgressView cpbCountDown, GifImageView gifImageView,
      ImageView ivGifStop, ImageView ivNext, QMUIRadiusImageView ivNextAction, ImageView ivNextHui,
      ImageView ivPause, ImageView ivPlay, ImageView ivPrevious, ImageView ivPreviousHui,
      ImageView ivStop, ProgressBar progressBar, RecyclerView recyclerView,
      TitleBarLayout titleLayout, TextView tvCount, TextView tvCountdown, TextView tvCurrent,
      TextView tvDetail, TextView tvFen, TextView tvJump, TextView tvMiao, TextView tvName,
      TextView tvNextName, TextView tvNextTitle, TextView tvS, TextView tvSecond, TextView tvStep,
      TextView tvTime, TextView tvTimeFen, TextView tvTimeMiao, TextView tvTotal,
      TextView tvTotalFen, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCountDown = clCountDown;
    this.clNext = clNext;
    this.clPause = clPause;
    this.clPlay = clPlay;
    this.clPlayStop = clPlayStop;
    this.clStep = clStep;
    this.clStop = clStop;
    this.cpbCountDown = cpbCountDown;
    this.gifImageView = gifImageView;
    this.ivGifStop = ivGifStop;
    this.ivNext = ivNext;
    this.ivNextAction = ivNextAction;
    this.ivNextHui = ivNextHui;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivPreviousHui = ivPreviousHui;
    this.ivStop = ivStop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
    this.tvCurrent = tvCurrent;
    this.tvDetail = tvDetail;
    this.tvFen = tvFen;
    this.tvJump = tvJump;
    this.tvMiao = tvMiao;
    this.tvName = tvName;
    this.tvNextName = tvNextName;
    this.tvNextTitle = tvNextTitle;
    this.tvS = tvS;
    this.tvSecond = tvSecond;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
    this.tvTimeFen = tvTimeFen;
    this.tvTimeMiao = tvTimeMiao;
    this.tvTotal = tvTotal;
    this.tvTotalFen = tvTotalFen;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static ActivityRaTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The four-argument form is marked deprecated, so this
    // three-argument form is the entry point for inflating into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false and a non-null root,
    // root only supplies its layout parameters.
    return ViewDataBinding.<ActivityRaTrainingBinding>inflateInternal(inflater, R.layout.activity_ra_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and its root has no layout parameters from a
    // parent. The caller attaches it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityRaTrainingBinding>inflateInternal(inflater, R.layout.activity_ra_training, null, false, component);
  }

  @NonNull
  public static ActivityRaTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_ra_training; the cast assumes that layout.
    return (ActivityRaTrainingBinding)bind(component, view, R.layout.activity_ra_training);
  }
}

/*
 * Declares seventeen view fields for the activity_ra_skiping layout and static factories that
 * inflate or bind it. Overloads without a component look up DataBindingUtil.getDefaultComponent()
 * and forward. The component overloads pass R.layout.activity_ra_skiping to
 * ViewDataBinding.inflateInternal or bind, and the subclass created for that layout fills the
 * fields through the protected constructor.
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

import com.lantelio.ruiliao.R;
import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityRaSkipingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clPlayStop;

  @NonNull
  public final ConstraintLayout clStop;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library rather than the framework, so this
   * field's type ties the layout to that widget.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivStopGif;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFen;

  @NonNull
  public final TextView tvTimeMiao;

  @NonNull
  public final TextView tvTotalFen;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Assigns each view in parameter order. The subclass supplies them from mapped slots, for
   * example clPlay from slot 15, and passes 0 as _localFieldCount.
   */
  protected ActivityRaSkipingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlay, ConstraintLayout clPlayStop, ConstraintLayout clStop,
      GifImageView gifImageView, ImageView ivPause, ImageView ivStopGif, ProgressBar progressBar,
      TextView tvCount, TextView tvCountdown, TextView tvCurrent, TextView tvFen, TextView tvMiao,
      TextView tvTime, TextView tvTimeFen, TextView tvTimeMiao, TextView tvTotalFen,
      TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlay = clPlay;
    this.clPlayStop = clPlayStop;
    this.clStop = clStop;
    this.gifImageView = gifImageView;
    this.ivPause = ivPause;
    this.ivStopGif = ivStopGif;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
    this.tvCurrent = tvCurrent;
    this.tvFen = tvFen;
    this.tvMiao = tvMiao;
    this.tvTime = tvTime;
    this.tvTimeFen = tvTimeFen;
    this.tvTimeMiao = tvTimeMiao;
    this.tvTotalFen = tvTotalFen;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static ActivityRaSkipingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSkipingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent. When attachToRoot is true the root is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityRaSkipingBinding>inflateInternal(inflater, R.layout.activity_ra_skiping, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaSkipingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSkipingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRaSkipingBinding>inflateInternal(inflater, R.layout.activity_ra_skiping, null, false, component);
  }

  public static ActivityRaSkipingBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaSkipingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_ra_skiping, so the binding built for it has
    // this type.
    return (ActivityRaSkipingBinding)bind(component, view, R.layout.activity_ra_skiping);
  }
}

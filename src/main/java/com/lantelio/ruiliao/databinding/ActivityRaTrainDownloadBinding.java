/*
 * Exposes the eight views of the activity_ra_train_download layout as final public fields and
 * provides static inflate and bind methods that return an instance for that layout. The overloads
 * without a component pass DataBindingUtil's default component. All of them end in ViewDataBinding
 * library calls, which return the concrete subclass that fills the fields.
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
import com.lantelio.ruiliao.R;

public abstract class ActivityRaTrainDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGray;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvDownloadInfo;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPrepare;

  @NonNull
  public final TextView tvTrip;

  /**
   * Assigns each view exactly once. A subclass must pass the views in this parameter order.
   * Several parameters share the TextView type, so a swapped pair would still compile but land in
   * the wrong fields.
   */
  protected ActivityRaTrainDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGray, ConstraintLayout clProgress, ProgressBar progressBar,
      TitleBarLayout titleLayout, TextView tvDownloadInfo, TextView tvExit, TextView tvPrepare,
      TextView tvTrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGray = clGray;
    this.clProgress = clProgress;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvExit = tvExit;
    this.tvPrepare = tvPrepare;
    this.tvTrip = tvTrip;
  }

  @NonNull
  public static ActivityRaTrainDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaTrainDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot true the new view is added to root;
    // otherwise root only supplies its layout parameters.
    return ViewDataBinding.<ActivityRaTrainDownloadBinding>inflateInternal(inflater, R.layout.activity_ra_train_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaTrainDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaTrainDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root view is not attached anywhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityRaTrainDownloadBinding>inflateInternal(inflater, R.layout.activity_ra_train_download, null, false, component);
  }

  @NonNull
  public static ActivityRaTrainDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaTrainDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes that view came from
    // activity_ra_train_download.
    return (ActivityRaTrainDownloadBinding)bind(component, view, R.layout.activity_ra_train_download);
  }
}

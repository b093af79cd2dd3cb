/*
 * Declares the view fields for the activity_ra_skip_download layout and the static entry points
 * that inflate or bind it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which hands
 * the layout id to ViewDataBinding. The concrete subclass built for this layout passes the found
 * views into the protected constructor.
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

public abstract class ActivityRaSkipDownloadBinding extends ViewDataBinding {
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
   * Stores the eight views in parameter order. _localFieldCount is forwarded to ViewDataBinding,
   * and the subclass passes 0.
   */
  protected ActivityRaSkipDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityRaSkipDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSkipDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. root may be null, in which
    // case nothing is attached.
    return ViewDataBinding.<ActivityRaSkipDownloadBinding>inflateInternal(inflater, R.layout.activity_ra_skip_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaSkipDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSkipDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityRaSkipDownloadBinding>inflateInternal(inflater, R.layout.activity_ra_skip_download, null, false, component);
  }

  public static ActivityRaSkipDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaSkipDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ra_skip_download, so the binding built
    // for it is this type.
    return (ActivityRaSkipDownloadBinding)bind(component, view, R.layout.activity_ra_skip_download);
  }
}

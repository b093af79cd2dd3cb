/*
 * Exposes typed references to the views of the activity_ra_train_content layout, including a
 * NestedScrollView, two RecyclerViews and a QMUIRadiusImageView, and gives static factories that
 * inflate or bind that layout. The three-argument and one-argument inflate overloads fill in
 * DataBindingUtil's default component. They then defer to deprecated overloads that call
 * ViewDataBinding.inflateInternal with R.layout.activity_ra_train_content. bind works the same way
 * for a view tree that already exists.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaTrainContentBinding extends ViewDataBinding {
  /**
   * All ten view fields are public and final and are assigned only in the constructor, so a
   * binding cannot be repointed at other views after creation.
   */
  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final QMUIRadiusImageView ivAction;

  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  /**
   * Views must be passed in the declared parameter order. Same-typed neighbours such as rvDetail
   * and rvStep, or tvActionDetail and tvActionName, would still compile if swapped and would leave
   * each field on the other's view.
   */
  protected ActivityRaTrainContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStep, QMUIRadiusImageView ivAction,
      View ivbtnGoback, NestedScrollView mNestedScrollView, TextView navTitle,
      RecyclerView rvDetail, RecyclerView rvStep, TitleBarLayout titleLayout,
      TextView tvActionDetail, TextView tvActionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStep = clStep;
    this.ivAction = ivAction;
    this.ivbtnGoback = ivbtnGoback;
    this.mNestedScrollView = mNestedScrollView;
    this.navTitle = navTitle;
    this.rvDetail = rvDetail;
    this.rvStep = rvStep;
    this.titleLayout = titleLayout;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivityRaTrainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaTrainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaTrainContentBinding>inflateInternal(inflater, R.layout.activity_ra_train_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaTrainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view is returned detached and without
   * layout parameters supplied by a container.
   */
  @NonNull
  @Deprecated
  public static ActivityRaTrainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaTrainContentBinding>inflateInternal(inflater, R.layout.activity_ra_train_content, null, false, component);
  }

  /**
   * Uses the default component and defers to the two-argument bind below.
   */
  public static ActivityRaTrainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from R.layout.activity_ra_train_content.
   */
  @Deprecated
  public static ActivityRaTrainContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRaTrainContentBinding)bind(component, view, R.layout.activity_ra_train_content);
  }
}

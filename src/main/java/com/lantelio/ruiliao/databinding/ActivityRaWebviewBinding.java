/*
 * Exposes the views of the activity_ra_webview layout as public final fields set once in the
 * constructor: a WebView, a ProgressBar and a title bar, plus a separate set of holder views.
 * Instances come only from the static inflate and bind methods. Their overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the Object-typed ones that name
 * R.layout.activity_ra_webview.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout holderLayout;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed only as View; cast it before using widget-specific methods.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvHolderText;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final WebView webView;

  /**
   * Arguments map to fields in declaration order. navTitle, tvHolderText and tvRefresh are all
   * TextViews, so swapping them compiles but binds the wrong view.
   */
  protected ActivityRaWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout holderLayout, ImageView ivIcon, View ivbtnGoback, TextView navTitle,
      ProgressBar progressBar, TitleBarLayout titleLayout, TextView tvHolderText,
      TextView tvRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderLayout = holderLayout;
    this.ivIcon = ivIcon;
    this.ivbtnGoback = ivbtnGoback;
    this.navTitle = navTitle;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.tvHolderText = tvHolderText;
    this.tvRefresh = tvRefresh;
    this.webView = webView;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityRaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the null-root call below.
    return ViewDataBinding.<ActivityRaWebviewBinding>inflateInternal(inflater, R.layout.activity_ra_webview, root, attachToRoot, component);
  }

  /**
   * No parent; the caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityRaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false, so nothing is attached.
    return ViewDataBinding.<ActivityRaWebviewBinding>inflateInternal(inflater, R.layout.activity_ra_webview, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_ra_webview.
   */
  public static ActivityRaWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityRaWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityRaWebviewBinding)bind(component, view, R.layout.activity_ra_webview);
  }
}

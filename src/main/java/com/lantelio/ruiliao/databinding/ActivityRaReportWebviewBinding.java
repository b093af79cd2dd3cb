/*
 * Declares typed references to the views of the report web page layout. These are a WebView, a
 * holder area with icon, text and refresh views, and a navigation bar with back and share images
 * and a title bar. The inflate and bind overloads without a component argument fetch the default
 * component and forward to deprecated siblings, which pass the layout id to the ViewDataBinding
 * helpers. A subclass supplies each view through the protected constructor in parameter order.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaReportWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNav;

  @NonNull
  public final ConstraintLayout holderLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvHolderText;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Platform WebView; as with every field here, the NonNull mark lets callers use it without a
   * null check.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores each argument unchanged into its final field; subclasses must pass the views in exactly
   * this order.
   */
  protected ActivityRaReportWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNav, ConstraintLayout holderLayout,
      ImageView ivBack, ImageView ivIcon, ImageView ivShare, View ivbtnGoback,
      TitleBarLayout titleLayout, TextView tvHolderText, TextView tvRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNav = clNav;
    this.holderLayout = holderLayout;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.ivbtnGoback = ivbtnGoback;
    this.titleLayout = titleLayout;
    this.tvHolderText = tvHolderText;
    this.tvRefresh = tvRefresh;
    this.webView = webView;
  }

  @NonNull
  public static ActivityRaReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ra_report_webview; root may be null when attachToRoot is false.
    return ViewDataBinding.<ActivityRaReportWebviewBinding>inflateInternal(inflater, R.layout.activity_ra_report_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaReportWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityRaReportWebviewBinding>inflateInternal(inflater, R.layout.activity_ra_report_webview, null, false, component);
  }

  public static ActivityRaReportWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaReportWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the report webview layout.
    return (ActivityRaReportWebviewBinding)bind(component, view, R.layout.activity_ra_report_webview);
  }
}

/*
 * Declares typed references to the views of the bracelet settings layout, plus static entry points
 * that inflate that layout or attach to an already inflated view. Each inflate and bind overload
 * without a component argument fetches the default component from DataBindingUtil and forwards to
 * its deprecated sibling. That sibling hands the layout id to the ViewDataBinding helpers. A
 * subclass supplies each view through the protected constructor, so the order of its arguments
 * must match the parameter list exactly.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;

public abstract class ActivityRaMyBraceletBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor; the NonNull marks tell callers they may
   * use these views without null checks.
   */
  @NonNull
  public final ConstraintLayout clDevice12Hour;

  @NonNull
  public final ConstraintLayout clDeviceBrightScreen;

  @NonNull
  public final ConstraintLayout clDeviceLanguage;

  @NonNull
  public final ConstraintLayout clDeviceSportModel;

  @NonNull
  public final ConstraintLayout clDeviceTitle;

  @NonNull
  public final ConstraintLayout clLinkDevice;

  @NonNull
  public final ConstraintLayout clScanDevice;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSetDevice;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * Typed as a plain View rather than an image view, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Platform Switch widgets; st12Hour and stBrightScreen expose their checked state directly to
   * callers.
   */
  @NonNull
  public final Switch st12Hour;

  @NonNull
  public final Switch stBrightScreen;

  /**
   * The title bar type comes from the benshanyang widget library rather than the platform.
   */
  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDevice12HourTitle;

  @NonNull
  public final TextView tvDeviceBrightScreenTitle;

  @NonNull
  public final TextView tvDeviceLanguageSelect;

  @NonNull
  public final TextView tvDeviceLanguageTitle;

  @NonNull
  public final TextView tvDeviceSportModelTitle;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvLinkStatus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUnbinding;

  @NonNull
  public final TextView tvUnlink;

  /**
   * Protected, so only subclasses build instances; each argument is stored as is, without checks,
   * into the final field of the same name.
   */
  protected ActivityRaMyBraceletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDevice12Hour, ConstraintLayout clDeviceBrightScreen,
      ConstraintLayout clDeviceLanguage, ConstraintLayout clDeviceSportModel,
      ConstraintLayout clDeviceTitle, ConstraintLayout clLinkDevice,
      ConstraintLayout clScanDevice, ConstraintLayout clSearch,
      ConstraintLayout clSetDevice, ImageView ivElectricity, View ivbtnGoback, TextView navTitle,
      RecyclerView recyclerView, Switch st12Hour, Switch stBrightScreen, TitleBarLayout titleLayout,
      TextView tvDevice, TextView tvDevice12HourTitle, TextView tvDeviceBrightScreenTitle,
      TextView tvDeviceLanguageSelect, TextView tvDeviceLanguageTitle,
      TextView tvDeviceSportModelTitle, TextView tvDeviceTitle, TextView tvLinkStatus,
      TextView tvNum, TextView tvSearch, TextView tvUnbinding, TextView tvUnlink) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass that
    // maps this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice12Hour = clDevice12Hour;
    this.clDeviceBrightScreen = clDeviceBrightScreen;
    this.clDeviceLanguage = clDeviceLanguage;
    this.clDeviceSportModel = clDeviceSportModel;
    this.clDeviceTitle = clDeviceTitle;
    this.clLinkDevice = clLinkDevice;
    this.clScanDevice = clScanDevice;
    this.clSearch = clSearch;
    this.clSetDevice = clSetDevice;
    this.ivElectricity = ivElectricity;
    this.ivbtnGoback = ivbtnGoback;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.st12Hour = st12Hour;
    this.stBrightScreen = stBrightScreen;
    this.titleLayout = titleLayout;
    this.tvDevice = tvDevice;
    this.tvDevice12HourTitle = tvDevice12HourTitle;
    this.tvDeviceBrightScreenTitle = tvDeviceBrightScreenTitle;
    this.tvDeviceLanguageSelect = tvDeviceLanguageSelect;
    this.tvDeviceLanguageTitle = tvDeviceLanguageTitle;
    this.tvDeviceSportModelTitle = tvDeviceSportModelTitle;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvLinkStatus = tvLinkStatus;
    this.tvNum = tvNum;
    this.tvSearch = tvSearch;
    this.tvUnbinding = tvUnbinding;
    this.tvUnlink = tvUnlink;
  }

  @NonNull
  public static ActivityRaMyBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaMyBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated views
    // are also added to root.
    return ViewDataBinding.<ActivityRaMyBraceletBinding>inflateInternal(inflater, R.layout.activity_ra_my_bracelet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaMyBraceletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaMyBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the new root view gets no layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityRaMyBraceletBinding>inflateInternal(inflater, R.layout.activity_ra_my_bracelet, null, false, component);
  }

  public static ActivityRaMyBraceletBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaMyBraceletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the bracelet layout.
    return (ActivityRaMyBraceletBinding)bind(component, view, R.layout.activity_ra_my_bracelet);
  }
}

/*
 * Exposes typed, non-null fields for the fifteen id-tagged views of the view_ra_device_setting
 * layout: six ConstraintLayout rows, an avatar ImageView, three Switch controls and five
 * TextViews. Static inflate and bind factories produce the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_ra_device_setting. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The fields are final and assigned once in
 * the protected constructor, so callers always reach the same view instances for the life of the
 * binding.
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

import com.lantelio.ruiliao.R;

public abstract class ViewRaDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeviceAlias;

  @NonNull
  public final ConstraintLayout clDeviceDial;

  @NonNull
  public final ConstraintLayout clDeviceLanguage;

  @NonNull
  public final ConstraintLayout clDeviceSearch;

  @NonNull
  public final ConstraintLayout clDeviceSportModel;

  @NonNull
  public final ConstraintLayout clSportTarget;

  @NonNull
  public final ImageView ivDeviceAvatar;

  /**
   * These three are framework android.widget.Switch views, so their on or off state is read and
   * changed through isChecked and setChecked.
   */
  @NonNull
  public final Switch st12Hour;

  @NonNull
  public final Switch stBrightScreen;

  @NonNull
  public final Switch stMain;

  @NonNull
  public final TextView tvDeviceAlias;

  @NonNull
  public final TextView tvDeviceLanguageSelect;

  @NonNull
  public final TextView tvFirmwareContent;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final TextView tvSportTarget;

  /**
   * Parameters run in alphabetical field order; several share a type (six ConstraintLayouts, three
   * Switches, five TextViews), so a swapped argument would still compile but point a field at the
   * wrong view.
   */
  protected ViewRaDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDeviceAlias, ConstraintLayout clDeviceDial,
      ConstraintLayout clDeviceLanguage, ConstraintLayout clDeviceSearch,
      ConstraintLayout clDeviceSportModel, ConstraintLayout clSportTarget, ImageView ivDeviceAvatar,
      Switch st12Hour, Switch stBrightScreen, Switch stMain, TextView tvDeviceAlias,
      TextView tvDeviceLanguageSelect, TextView tvFirmwareContent, TextView tvFirmwareUpgrade,
      TextView tvSportTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviceAlias = clDeviceAlias;
    this.clDeviceDial = clDeviceDial;
    this.clDeviceLanguage = clDeviceLanguage;
    this.clDeviceSearch = clDeviceSearch;
    this.clDeviceSportModel = clDeviceSportModel;
    this.clSportTarget = clSportTarget;
    this.ivDeviceAvatar = ivDeviceAvatar;
    this.st12Hour = st12Hour;
    this.stBrightScreen = stBrightScreen;
    this.stMain = stMain;
    this.tvDeviceAlias = tvDeviceAlias;
    this.tvDeviceLanguageSelect = tvDeviceLanguageSelect;
    this.tvFirmwareContent = tvFirmwareContent;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.tvSportTarget = tvSportTarget;
  }

  @NonNull
  public static ViewRaDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot true adds the inflated root to it; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRaDeviceSettingBinding>inflateInternal(inflater, R.layout.view_ra_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRaDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root must be added to a container
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRaDeviceSettingBinding>inflateInternal(inflater, R.layout.view_ra_device_setting, null, false, component);
  }

  public static ViewRaDeviceSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_ra_device_setting instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRaDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.view_ra_device_setting so the existing view is matched against this layout;
    // the view should be that layout's root.
    return (ViewRaDeviceSettingBinding)bind(component, view, R.layout.view_ra_device_setting);
  }
}

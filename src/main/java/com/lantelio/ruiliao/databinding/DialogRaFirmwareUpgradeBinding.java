/*
 * Declares the typed handle to the firmware upgrade dialog layout, exposing a ProgressBar and a
 * title TextView. The static inflate and bind methods produce an instance for
 * R.layout.dialog_ra_firmware_upgrade through ViewDataBinding. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class DialogRaFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the two views from the subclass in the order progressBar, tvTitle and stores them
   * once.
   */
  protected DialogRaFirmwareUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRaFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance inflates the same tree.
    return ViewDataBinding.<DialogRaFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.dialog_ra_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any container.
    return ViewDataBinding.<DialogRaFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.dialog_ra_firmware_upgrade, null, false, component);
  }

  public static DialogRaFirmwareUpgradeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaFirmwareUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the concrete subclass for this layout id.
    return (DialogRaFirmwareUpgradeBinding)bind(component, view, R.layout.dialog_ra_firmware_upgrade);
  }
}

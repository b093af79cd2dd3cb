/*
 * Declares 21 view fields for the activity_ra_walk layout and the static factories that inflate or
 * bind it. Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the component overloads, which pass R.layout.activity_ra_walk to ViewDataBinding. A
 * subclass built for this layout supplies the views through the protected constructor. The fields
 * are final, so they are fixed once the binding exists.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class ActivityRaWalkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIgnoreBattery;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clUnUpload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeather;

  /**
   * ivbtnGoback and the three tvBall fields are typed as plain View, so callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final View tvBall1;

  @NonNull
  public final View tvBall2;

  @NonNull
  public final View tvBall3;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKongQiState;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTypeJianZou;

  @NonNull
  public final TextView tvTypeTuBu;

  @NonNull
  public final TextView tvTypeXingZou;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWenDu;

  @NonNull
  public final TextView tvWenDuDi;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final TextView tvWinSpeed;

  /**
   * Stores the views in parameter order. A subclass that swaps two arguments of the same type
   * binds the wrong views without any error.
   */
  protected ActivityRaWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIgnoreBattery, ConstraintLayout clRecord, ConstraintLayout clUnUpload,
      ImageView ivClose, ImageView ivWeather, View ivbtnGoback, View tvBall1, View tvBall2,
      View tvBall3, TextView tvKm, TextView tvKongQiState, TextView tvOpen, TextView tvStart,
      TextView tvTypeJianZou, TextView tvTypeTuBu, TextView tvTypeXingZou, TextView tvUpload,
      TextView tvWenDu, TextView tvWenDuDi, TextView tvWin, TextView tvWinSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIgnoreBattery = clIgnoreBattery;
    this.clRecord = clRecord;
    this.clUnUpload = clUnUpload;
    this.ivClose = ivClose;
    this.ivWeather = ivWeather;
    this.ivbtnGoback = ivbtnGoback;
    this.tvBall1 = tvBall1;
    this.tvBall2 = tvBall2;
    this.tvBall3 = tvBall3;
    this.tvKm = tvKm;
    this.tvKongQiState = tvKongQiState;
    this.tvOpen = tvOpen;
    this.tvStart = tvStart;
    this.tvTypeJianZou = tvTypeJianZou;
    this.tvTypeTuBu = tvTypeTuBu;
    this.tvTypeXingZou = tvTypeXingZou;
    this.tvUpload = tvUpload;
    this.tvWenDu = tvWenDu;
    this.tvWenDuDi = tvWenDuDi;
    this.tvWin = tvWin;
    this.tvWinSpeed = tvWinSpeed;
  }

  @NonNull
  public static ActivityRaWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null. When it is not, attachToRoot chooses between adding the inflated
    // root to it and only borrowing its layout parameters.
    return ViewDataBinding.<ActivityRaWalkBinding>inflateInternal(inflater, R.layout.activity_ra_walk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityRaWalkBinding>inflateInternal(inflater, R.layout.activity_ra_walk, null, false, component);
  }

  public static ActivityRaWalkBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaWalkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_ra_walk, so the binding produced for that
    // layout is this type.
    return (ActivityRaWalkBinding)bind(component, view, R.layout.activity_ra_walk);
  }
}

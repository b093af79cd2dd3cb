/*
 * Plain view binding, with no binding expressions, for the dialog_ra_policy layout: it holds the
 * ConstraintLayout root and four TextViews. Both inflate overloads inflate the layout and then
 * pass the result to bind. bind looks up the four children by id in a fixed order and builds the
 * holder only when all of them are present. If a view is missing, the lookup chain stops at the
 * first gap and throws an exception that names the resource of that id.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantelio.ruiliao.R;

public final class DialogRaPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLookPrivacyAgreement;

  @NonNull
  public final TextView tvLookServiceAgreement;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private DialogRaPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgree,
      @NonNull TextView tvExit,
      @NonNull TextView tvLookPrivacyAgreement,
      @NonNull TextView tvLookServiceAgreement) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvExit = tvExit;
    this.tvLookPrivacyAgreement = tvLookPrivacyAgreement;
    this.tvLookServiceAgreement = tvLookServiceAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRaPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than parent,
    // and parent only supplies layout parameters. Adding the root by hand afterwards means bind
    // still receives that root.
    View root = inflater.inflate(R.layout.dialog_ra_policy, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id into id before checking the lookup, so a break leaves id holding the
    // view that failed. For example, if tv_exit is absent, id is R.id.tv_exit, and the two
    // agreement views are never searched.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_look_privacy_agreement;
      TextView tvLookPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_look_service_agreement;
      TextView tvLookServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLookServiceAgreement == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogRaPolicyBinding((ConstraintLayout) rootView, tvAgree, tvExit, tvLookPrivacyAgreement, tvLookServiceAgreement);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root ConstraintLayout of the change-language layout, which exposes no child views, and
 * builds that wrapper either by inflating the layout or from an existing root view.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantelio.ruiliao.R;

public final class ActivityRaChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRaChangeLanguageBinding(@NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually, so the result always wraps the inflated view
    // rather than the parent; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_ra_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaChangeLanguageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityRaChangeLanguageBinding((ConstraintLayout) rootView
        );
  }
}

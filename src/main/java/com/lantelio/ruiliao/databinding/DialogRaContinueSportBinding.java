/*
 * Declares the typed handle to the continue-sport dialog layout, exposing its three TextViews as
 * final fields. The static inflate and bind methods either build the view tree from
 * R.layout.dialog_ra_continue_sport or attach to an existing one. Each returns an instance whose
 * concrete class the data binding library selects. The shorter overloads fill in the default
 * component and delegate to the deprecated ones that take it explicitly.
 */
package com.lantelio.ruiliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.R;

public abstract class DialogRaContinueSportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this, supplying the views already found in the tree. _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected DialogRaContinueSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue, TextView tvEnd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRaContinueSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null. When attachToRoot is true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaContinueSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the fixed layout id and creates the matching binding. The type argument
    // only fixes the return type.
    return ViewDataBinding.<DialogRaContinueSportBinding>inflateInternal(inflater, R.layout.dialog_ra_continue_sport, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaContinueSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaContinueSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params from the XML root are not resolved against a container.
    return ViewDataBinding.<DialogRaContinueSportBinding>inflateInternal(inflater, R.layout.dialog_ra_continue_sport, null, false, component);
  }

  public static DialogRaContinueSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRaContinueSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view of this layout. The cast works because the library creates
    // the concrete subclass for this layout id.
    return (DialogRaContinueSportBinding)bind(component, view, R.layout.dialog_ra_continue_sport);
  }
}

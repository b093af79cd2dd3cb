/*
 * Exposes the views of a walk-record dialog layout as final public fields: three ConstraintLayout
 * sections, an empty-state image and text, a record title, a divider, and a RecyclerView inside a
 * SmartRefreshLayout. Static inflate and bind methods produce these bindings for
 * R.layout.dialog_my_walk_record. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to the component overloads. Those call
 * ViewDataBinding.inflateInternal or the base bind and cast the result to this type. Concrete
 * views arrive only through the protected constructor, which a subclass calls once the views are
 * located.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantelio.ruiliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogMyWalkRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHolder;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivHolder;

  /**
   * Only the view is held here; an adapter and layout manager must be set on it elsewhere before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the list's refresh container, so pull-to-refresh or load-more behavior is set through
   * this field rather than the RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoTitle;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  protected DialogMyWalkRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHolder, ConstraintLayout clRecord, ConstraintLayout clTitle,
      ImageView ivHolder, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvNoTitle, TextView tvRecordTitle, View vLine) {
    // _localFieldCount sizes the base class's tracking of observable fields; it is forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHolder = clHolder;
    this.clRecord = clRecord;
    this.clTitle = clTitle;
    this.ivHolder = ivHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNoTitle = tvNoTitle;
    this.tvRecordTitle = tvRecordTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogMyWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated dialog to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyWalkRecordBinding>inflateInternal(inflater, R.layout.dialog_my_walk_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyWalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyWalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root without parent layout parameters.
    return ViewDataBinding.<DialogMyWalkRecordBinding>inflateInternal(inflater, R.layout.dialog_my_walk_record, null, false, component);
  }

  @NonNull
  public static DialogMyWalkRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyWalkRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a dialog_my_walk_record layout, because the layout id tells the
    // base class which binding to build before the cast.
    return (DialogMyWalkRecordBinding)bind(component, view, R.layout.dialog_my_walk_record);
  }
}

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

import com.benshanyang.widgetlibrary.widget.TitleBarLayout;
import com.lantelio.ruiliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRaSkipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clHolder;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final ConstraintLayout clUnUpload;

  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final View ivbtnGoback;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarLayout titleLayout;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoTitle;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimesTitle;

  @NonNull
  public final TextView tvUnTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpload;

  protected ActivityRaSkipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCount, ConstraintLayout clHolder, ConstraintLayout clRecord,
      ConstraintLayout clStart, ConstraintLayout clTitle, ConstraintLayout clTotal,
      ConstraintLayout clUnUpload, ImageView ivHolder, ImageView ivHomeBg, ImageView ivStart,
      View ivbtnGoback, TextView navTitle, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarLayout titleLayout, TextView tvCalorie,
      TextView tvCalorieTitle, TextView tvCount, TextView tvNoTitle, TextView tvRecordTitle,
      TextView tvStart, TextView tvTime, TextView tvTimeTitle, TextView tvTimes,
      TextView tvTimesTitle, TextView tvUnTitle, TextView tvUnit, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCount = clCount;
    this.clHolder = clHolder;
    this.clRecord = clRecord;
    this.clStart = clStart;
    this.clTitle = clTitle;
    this.clTotal = clTotal;
    this.clUnUpload = clUnUpload;
    this.ivHolder = ivHolder;
    this.ivHomeBg = ivHomeBg;
    this.ivStart = ivStart;
    this.ivbtnGoback = ivbtnGoback;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCount = tvCount;
    this.tvNoTitle = tvNoTitle;
    this.tvRecordTitle = tvRecordTitle;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimes = tvTimes;
    this.tvTimesTitle = tvTimesTitle;
    this.tvUnTitle = tvUnTitle;
    this.tvUnit = tvUnit;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static ActivityRaSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaSkipBinding>inflateInternal(inflater, R.layout.activity_ra_skip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaSkipBinding>inflateInternal(inflater, R.layout.activity_ra_skip, null, false, component);
  }

  public static ActivityRaSkipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaSkipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRaSkipBinding)bind(component, view, R.layout.activity_ra_skip);
  }
}

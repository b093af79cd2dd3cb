/*
 * Provides the trans-loading layout's root and its single ImageView, imgTransLoading. inflate
 * builds the view tree and passes it to bind, which must find img_trans_loading under the root
 * before it returns a holder. A missing image raises a NullPointerException carrying its resource
 * name. Unlike the other layouts here, no separate field aliases the root, so it is reached only
 * through getRoot.
 */
package com.telsaren.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaren.lib.base.R;

public final class ViewTransLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgTransLoading;

    private ViewTransLoadingBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView imgTransLoading) {
        this.rootView = rootView;
        this.imgTransLoading = imgTransLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTransLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root attributes have no container to produce layout
        // params from. attachToParent is false, so nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTransLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_trans_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTransLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.img_trans_loading;
            ImageView imgTransLoading = ViewBindings.findChildViewById(rootView, id);
            if (imgTransLoading == null) {
                break missingId;
            }

            // The root cast here also throws ClassCastException if a view that is not a
            // RelativeLayout is passed in.
            return new ViewTransLoadingBinding((RelativeLayout) rootView, imgTransLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the no-data layout. inflate creates the view tree and hands it to bind, which checks that
 * the image child exists and wraps it with the root in one immutable holder. rlNoDataRoot and the
 * private rootView point to the same RelativeLayout, which getRoot also returns.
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

public final class ViewNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgNoData;

    @NonNull
    public final RelativeLayout rlNoDataRoot;

    private ViewNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNoData,
                              @NonNull RelativeLayout rlNoDataRoot) {
        this.rootView = rootView;
        this.imgNoData = imgNoData;
        this.rlNoDataRoot = rlNoDataRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves adding the view to the caller or to the step below, while
        // parent still informs the layout parameters. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only img_no_data is looked up, so when the lookup fails the thrown message always names
        // that id.
        missingId:
        {
            id = R.id.img_no_data;
            ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
            if (imgNoData == null) {
                break missingId;
            }

            // No lookup is needed for the root alias, so a failure here can only be a
            // ClassCastException, not the missing-view exception.
            RelativeLayout rlNoDataRoot = (RelativeLayout) rootView;

            return new ViewNoDataBinding((RelativeLayout) rootView, imgNoData, rlNoDataRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

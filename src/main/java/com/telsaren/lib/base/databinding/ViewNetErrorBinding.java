/*
 * Holds typed references to the network-error layout's root, its refresh button and its image, so
 * callers reach them without repeated lookups. Each inflate overload funnels into bind, which
 * looks up every required child by id and builds the holder only when all are found. Otherwise it
 * throws, naming the first missing id. The private rootView and the public rlNetErrorRoot are the
 * same RelativeLayout instance.
 */
package com.telsaren.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaren.lib.base.R;

public final class ViewNetErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNetRefresh;

    @NonNull
    public final RelativeLayout rlNetErrorRoot;

    @NonNull
    public final ImageView txtNetError;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is present.
     */
    private ViewNetErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNetRefresh,
                                @NonNull RelativeLayout rlNetErrorRoot, @NonNull ImageView txtNetError) {
        this.rootView = rootView;
        this.btnNetRefresh = btnNetRefresh;
        this.rlNetErrorRoot = rlNetErrorRoot;
        this.txtNetError = txtNetError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the view is added below only on request, while
        // passing parent still lets it build layout params. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_net_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNetErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any missing child breaks out of this block, and id then still holds the last id looked
        // up. The message therefore names exactly the view that was not found, for example
        // btn_net_refresh when the button is absent.
        missingId:
        {
            id = R.id.btn_net_refresh;
            Button btnNetRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnNetRefresh == null) {
                break missingId;
            }

            // The root itself serves as rlNetErrorRoot. This cast throws ClassCastException if
            // bind is handed a view that is not a RelativeLayout.
            RelativeLayout rlNetErrorRoot = (RelativeLayout) rootView;

            id = R.id.txt_net_error;
            ImageView txtNetError = ViewBindings.findChildViewById(rootView, id);
            if (txtNetError == null) {
                break missingId;
            }

            return new ViewNetErrorBinding((RelativeLayout) rootView, btnNetRefresh, rlNetErrorRoot,
                    txtNetError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

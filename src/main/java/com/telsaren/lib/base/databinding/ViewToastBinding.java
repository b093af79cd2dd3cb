/*
 * Wraps the toast layout, a LinearLayout root that contains one TextView, in a holder whose
 * toastRoot and rootView are the same object. Both inflate overloads end in bind. bind resolves
 * toast_text under the root and throws a NullPointerException naming that id if it is absent.
 */
package com.telsaren.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsaren.lib.base.R;

public final class ViewToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout toastRoot;

    @NonNull
    public final TextView toastText;

    private ViewToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastRoot,
                             @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastRoot = toastRoot;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand afterwards, so bind always receives the inflated root itself.
        // Attaching here instead would make inflate return the parent.
        View root = inflater.inflate(R.layout.view_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The root is cast before any id is set. This is valid because the only break follows
            // the id assignment below, so the error path always has an id to report.
            LinearLayout toastRoot = (LinearLayout) rootView;

            id = R.id.toast_text;
            TextView toastText = ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            return new ViewToastBinding((LinearLayout) rootView, toastRoot, toastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the item_file_download layout: a LinearLayout root holding a GPTextView and an ImageView.
 * inflate builds the tree and passes its root to bind. bind finds the two children by id, throwing
 * on the first one missing, and gives them to the private constructor together with the root,
 * which is passed twice.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemFileDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GPTextView filenameTV;

    @NonNull
    public final ImageView iconIV;

    /**
     * Refers to the same object as rootView, since bind passes the root for both. It is public
     * while rootView is reached through getRoot.
     */
    @NonNull
    public final LinearLayout itemFileDownloadCL;

    private ItemFileDownloadBinding(@NonNull LinearLayout rootView, @NonNull GPTextView filenameTV,
            @NonNull ImageView iconIV, @NonNull LinearLayout itemFileDownloadCL) {
        this.rootView = rootView;
        this.filenameTV = filenameTV;
        this.iconIV = iconIV;
        this.itemFileDownloadCL = itemFileDownloadCL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Adding happens below when requested, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_file_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileDownloadBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be reported.
        int id;
        missingId: {
            // filenameTV is checked before iconIV, so if both are missing the message names
            // filenameTV.
            id = R.id.filenameTV;
            GPTextView filenameTV = ViewBindings.findChildViewById(rootView, id);
            if (filenameTV == null) {
                break missingId;
            }

            id = R.id.iconIV;
            ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
            if (iconIV == null) {
                break missingId;
            }

            // No lookup here, because this view is the root itself. id is not updated for it; a
            // root of the wrong class fails with ClassCastException instead of the missing-view
            // message.
            LinearLayout itemFileDownloadCL = (LinearLayout) rootView;

            return new ItemFileDownloadBinding((LinearLayout) rootView, filenameTV, iconIV,
                    itemFileDownloadCL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

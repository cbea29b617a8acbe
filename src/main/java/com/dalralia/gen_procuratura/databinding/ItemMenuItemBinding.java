/*
 * Binds the item_menu_item layout: a ConstraintLayout root with two ImageViews and one GPTextView.
 * inflate builds the tree and passes its root to bind. bind finds the three children in order,
 * throws on the first one missing, and otherwise returns a binding that only stores the
 * references.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconDragAndDrop;

    @NonNull
    public final ImageView iconMenu;

    @NonNull
    public final GPTextView titleMenu;

    /**
     * Private, so every instance comes from bind with all three views already found.
     */
    private ItemMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconDragAndDrop, @NonNull ImageView iconMenu,
            @NonNull GPTextView titleMenu) {
        this.rootView = rootView;
        this.iconDragAndDrop = iconDragAndDrop;
        this.iconMenu = iconMenu;
        this.titleMenu = titleMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params without adopting it. Attaching is done below
        // only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches iconDragAndDrop, then iconMenu, then titleMenu. The first that is absent is the one
     * reported.
     */
    @NonNull
    public static ItemMenuItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be reported.
        int id;
        missingId: {
            // id changes before each search, so after a break it identifies the view that was not
            // found.
            id = R.id.iconDragAndDrop;
            ImageView iconDragAndDrop = ViewBindings.findChildViewById(rootView, id);
            if (iconDragAndDrop == null) {
                break missingId;
            }

            id = R.id.iconMenu;
            ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
            if (iconMenu == null) {
                break missingId;
            }

            id = R.id.titleMenu;
            GPTextView titleMenu = ViewBindings.findChildViewById(rootView, id);
            if (titleMenu == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemMenuItemBinding((ConstraintLayout) rootView, iconDragAndDrop, iconMenu,
                    titleMenu);
        }
        // Example: if only titleMenu is missing, the two earlier lookups succeed, id holds
        // R.id.titleMenu, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

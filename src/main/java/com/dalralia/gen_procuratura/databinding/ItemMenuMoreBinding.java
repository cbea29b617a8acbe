/*
 * Wraps the item_menu_more layout, whose LinearLayout root has no children referenced by id, so
 * the binding holds only the root. inflate builds the tree and passes its root to bind, which
 * checks and casts it.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalralia.gen_procuratura.R;

public final class ItemMenuMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMenuMoreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. It must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_menu_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuMoreBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null rootView is caught here and reported by
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child lookups, the only other failure is a ClassCastException when the root is
        // not a LinearLayout.
        return new ItemMenuMoreBinding((LinearLayout) rootView);
    }
}

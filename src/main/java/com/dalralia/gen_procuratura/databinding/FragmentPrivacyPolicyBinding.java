/*
 * Holds references to the privacy-policy screen's views, whose root is a NestedScrollView. inflate
 * builds the layout, and bind looks up the child views by id and reuses the root itself as one of
 * the fields. The private constructor then stores them. The first id bind cannot find stops the
 * lookups and is thrown as a NullPointerException carrying that id's resource name.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayoutCompat llContainer;

    /**
     * nestedScroll is the root itself, the same object as rootView, so scrolling it and scrolling
     * getRoot act on one view.
     */
    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final GPTextView title;

    @NonNull
    public final GPTextView tvPolicy;

    @NonNull
    public final GPTextView tvUp;

    private FragmentPrivacyPolicyBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView backBtn, @NonNull LinearLayoutCompat llContainer,
            @NonNull NestedScrollView nestedScroll, @NonNull GPTextView title,
            @NonNull GPTextView tvPolicy, @NonNull GPTextView tvUp) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.llContainer = llContainer;
        this.nestedScroll = nestedScroll;
        this.title = title;
        this.tvPolicy = tvPolicy;
        this.tvUp = tvUp;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. attachToRoot false keeps the returned view
        // the layout's NestedScrollView root, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view
        int id;
        // A break leaves the block with id set to the first absent view. Only a complete set of
        // views reaches the return.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // The root is not looked up by id, because the lookups search only below it; it is
            // cast directly instead. A root that is not a NestedScrollView therefore fails here
            // with ClassCastException, before title is looked up.
            NestedScrollView nestedScroll = (NestedScrollView) rootView;

            id = R.id.title;
            GPTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            GPTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tv_up;
            GPTextView tvUp = ViewBindings.findChildViewById(rootView, id);
            if (tvUp == null) {
                break missingId;
            }

            // This cast repeats the one above on the same object, so it cannot fail once that one
            // has passed.
            return new FragmentPrivacyPolicyBinding((NestedScrollView) rootView, backBtn,
                    llContainer, nestedScroll, title, tvPolicy, tvUp);
        }
        // getResourceName gives a package:type/entry name, for example one ending in id/tv_up when
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

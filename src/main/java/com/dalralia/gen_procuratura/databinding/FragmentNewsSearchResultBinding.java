/*
 * Holds references to the news-search-result screen's views. inflate builds the layout, bind looks
 * up its six child views by id in a fixed order, and the private constructor stores them with the
 * ConstraintLayout root. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that id, so a binding with absent views is never returned.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * The fields are final and set once from bind's lookups, so each one stays non-null for the life
 * of the binding.
 */
public final class FragmentNewsSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ProgressBar loaderProgressbar;

    @NonNull
    public final RecyclerView newsRecycler;

    @NonNull
    public final GPTextView nothing;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final GPTextView title;

    private FragmentNewsSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull ProgressBar loaderProgressbar,
            @NonNull RecyclerView newsRecycler, @NonNull GPTextView nothing,
            @NonNull FrameLayout progressLayout, @NonNull GPTextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loaderProgressbar = loaderProgressbar;
        this.newsRecycler = newsRecycler;
        this.nothing = nothing;
        this.progressLayout = progressLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout parameters but still
        // returns the layout's own root for bind. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsSearchResultBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view
        int id;
        // A break carries the failed id out of the block to the throw. Falling through to the
        // return means every view was found.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.loader_progressbar;
            ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgressbar == null) {
                break missingId;
            }

            id = R.id.news_recycler;
            RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (newsRecycler == null) {
                break missingId;
            }

            // Example: if the view with R.id.nothing is absent, id holds R.id.nothing at the
            // break, progress_layout and title are never looked up, and the message names the id
            // ending in id/nothing.
            id = R.id.nothing;
            GPTextView nothing = ViewBindings.findChildViewById(rootView, id);
            if (nothing == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.title;
            GPTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // root class.
            return new FragmentNewsSearchResultBinding((ConstraintLayout) rootView, backBtn,
                    loaderProgressbar, newsRecycler, nothing, progressLayout, title);
        }
        // getResourceName yields a package:type/entry name, so the exception message is readable
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the item_main_news layout: a CardView root with twelve
 * children found by id. inflate builds the tree from R.layout.item_main_news and passes its root
 * to bind. bind looks each child up in a fixed order, throws on the first one missing, and
 * otherwise hands them all to the private constructor. bind can also be called on any tree with a
 * CardView root that contains these ids.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemMainNewsBinding implements ViewBinding {
    /**
     * Exposed through getRoot. The cast in bind fixes its type as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView copy;

    @NonNull
    public final RelativeLayout copyOption;

    @NonNull
    public final GPTextView currentImageTV;

    @NonNull
    public final ConstraintLayout imagesCL;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final GPTextView newsAuthor;

    @NonNull
    public final GPTextView newsDate;

    @NonNull
    public final GPTextView newsTitle;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ImageView share;

    @NonNull
    public final RelativeLayout shareOption;

    /**
     * A SwipeRevealLayout, unlike the SwipeLayout bound under the same swipe_layout id in
     * item_favorite. A view of the other class would fail the cast in bind.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    /**
     * Private so that instances come only from bind, after every reference has been checked for
     * null.
     */
    private ItemMainNewsBinding(@NonNull CardView rootView, @NonNull ImageView copy,
            @NonNull RelativeLayout copyOption, @NonNull GPTextView currentImageTV,
            @NonNull ConstraintLayout imagesCL, @NonNull ConstraintLayout infoLayout,
            @NonNull GPTextView newsAuthor, @NonNull GPTextView newsDate,
            @NonNull GPTextView newsTitle, @NonNull ImageView preview, @NonNull ImageView share,
            @NonNull RelativeLayout shareOption, @NonNull SwipeRevealLayout swipeLayout) {
        this.rootView = rootView;
        this.copy = copy;
        this.copyOption = copyOption;
        this.currentImageTV = currentImageTV;
        this.imagesCL = imagesCL;
        this.infoLayout = infoLayout;
        this.newsAuthor = newsAuthor;
        this.newsDate = newsDate;
        this.newsTitle = newsTitle;
        this.preview = preview;
        this.share = share;
        this.shareOption = shareOption;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params. The root is added by hand below when attachToParent is
        // true, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_main_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order runs from copy to swipe_layout. If several views are missing, the exception names
     * only the first one in this sequence.
     */
    @NonNull
    public static ItemMainNewsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be reported.
        int id;
        // id is set before each search, so a break out of this block leaves it on the view that
        // could not be found. Only a complete set reaches the return.
        missingId: {
            id = R.id.copy;
            // findChildViewById returns null when no child has the id. A child of the wrong class
            // instead throws ClassCastException at this assignment.
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.copy_option;
            RelativeLayout copyOption = ViewBindings.findChildViewById(rootView, id);
            if (copyOption == null) {
                break missingId;
            }

            id = R.id.currentImageTV;
            GPTextView currentImageTV = ViewBindings.findChildViewById(rootView, id);
            if (currentImageTV == null) {
                break missingId;
            }

            id = R.id.imagesCL;
            ConstraintLayout imagesCL = ViewBindings.findChildViewById(rootView, id);
            if (imagesCL == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.news_author;
            GPTextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
            if (newsAuthor == null) {
                break missingId;
            }

            id = R.id.news_date;
            GPTextView newsDate = ViewBindings.findChildViewById(rootView, id);
            if (newsDate == null) {
                break missingId;
            }

            id = R.id.news_title;
            GPTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.share_option;
            RelativeLayout shareOption = ViewBindings.findChildViewById(rootView, id);
            if (shareOption == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            // Checked last, so it is reported only when all eleven earlier views were found.
            SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // Requires a CardView root, or ClassCastException is thrown.
            return new ItemMainNewsBinding((CardView) rootView, copy, copyOption, currentImageTV,
                    imagesCL, infoLayout, newsAuthor, newsDate, newsTitle, preview, share,
                    shareOption, swipeLayout);
        }
        // Example: if news_author is missing, id still holds R.id.news_author, and the message
        // ends with its full package:id/news_author resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

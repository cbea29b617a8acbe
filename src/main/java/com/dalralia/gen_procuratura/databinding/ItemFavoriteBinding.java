/*
 * Holds typed references to the views of the item_favorite layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from R.layout.item_favorite and hands its
 * root to bind. bind finds each of the twelve child views by id and throws at the first one it
 * cannot find; otherwise it passes them all, with the root, to the private constructor. Callers
 * may also call bind directly on a tree they inflated themselves, as long as its root is a
 * CardView containing every required id. The object only stores these references and keeps no
 * other state.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ItemFavoriteBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the supplied view to CardView, so a layout with a different
     * root type fails there with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final RelativeLayout deleteOption;

    @NonNull
    public final GPTextView infoFileDate;

    @NonNull
    public final ImageView infoFileImg;

    @NonNull
    public final ConstraintLayout infoFileLayout;

    @NonNull
    public final GPTextView infoFileTitle;

    @NonNull
    public final GPTextView infoNewsDate;

    @NonNull
    public final GPTextView infoNewsDesc;

    @NonNull
    public final ImageView infoNewsImg;

    @NonNull
    public final ConstraintLayout infoNewsLayout;

    @NonNull
    public final GPTextView infoNewsTitle;

    /**
     * Typed as the imported SwipeLayout class. item_main_news uses the same swipe_layout id with a
     * different class, so each binding casts the lookup to its own type.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ItemFavoriteBinding(@NonNull CardView rootView, @NonNull TextView delete,
            @NonNull RelativeLayout deleteOption, @NonNull GPTextView infoFileDate,
            @NonNull ImageView infoFileImg, @NonNull ConstraintLayout infoFileLayout,
            @NonNull GPTextView infoFileTitle, @NonNull GPTextView infoNewsDate,
            @NonNull GPTextView infoNewsDesc, @NonNull ImageView infoNewsImg,
            @NonNull ConstraintLayout infoNewsLayout, @NonNull GPTextView infoNewsTitle,
            @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.delete = delete;
        this.deleteOption = deleteOption;
        this.infoFileDate = infoFileDate;
        this.infoFileImg = infoFileImg;
        this.infoFileLayout = infoFileLayout;
        this.infoFileTitle = infoFileTitle;
        this.infoNewsDate = infoNewsDate;
        this.infoNewsDesc = infoNewsDesc;
        this.infoNewsImg = infoNewsImg;
        this.infoNewsLayout = infoNewsLayout;
        this.infoNewsTitle = infoNewsTitle;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Takes no parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater use parent to build the
        // root's layout params without adding it. Attaching is then done by hand only when asked.
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order, delete first and swipe_layout last. When several are
     * missing, only the first in this order is named in the exception.
     */
    @NonNull
    public static ItemFavoriteBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be reported.
        int id;
        // Each step stores its id before searching, so a break out of this labeled block leaves id
        // on the view that was not found. Reaching the return inside means all twelve were found.
        missingId: {
            id = R.id.delete;
            // findChildViewById searches the children of rootView and returns null when none has
            // the id. Assigning the result to a typed local adds a cast, so a view of the wrong
            // class throws ClassCastException here rather than yielding null.
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.delete_option;
            RelativeLayout deleteOption = ViewBindings.findChildViewById(rootView, id);
            if (deleteOption == null) {
                break missingId;
            }

            id = R.id.info_file_date;
            GPTextView infoFileDate = ViewBindings.findChildViewById(rootView, id);
            if (infoFileDate == null) {
                break missingId;
            }

            id = R.id.info_file_img;
            ImageView infoFileImg = ViewBindings.findChildViewById(rootView, id);
            if (infoFileImg == null) {
                break missingId;
            }

            id = R.id.info_file_layout;
            ConstraintLayout infoFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoFileLayout == null) {
                break missingId;
            }

            id = R.id.info_file_title;
            GPTextView infoFileTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoFileTitle == null) {
                break missingId;
            }

            id = R.id.info_news_date;
            GPTextView infoNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsDate == null) {
                break missingId;
            }

            id = R.id.info_news_desc;
            GPTextView infoNewsDesc = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsDesc == null) {
                break missingId;
            }

            id = R.id.info_news_img;
            ImageView infoNewsImg = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsImg == null) {
                break missingId;
            }

            id = R.id.info_news_layout;
            ConstraintLayout infoNewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsLayout == null) {
                break missingId;
            }

            id = R.id.info_news_title;
            GPTextView infoNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsTitle == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The cast requires rootView to be a CardView, the root type this binding expects.
            return new ItemFavoriteBinding((CardView) rootView, delete, deleteOption, infoFileDate,
                    infoFileImg, infoFileLayout, infoFileTitle, infoNewsDate, infoNewsDesc,
                    infoNewsImg, infoNewsLayout, infoNewsTitle, swipeLayout);
        }
        // Example: if info_news_desc is absent, id still holds R.id.info_news_desc, and
        // getResourceName gives its full package:id/info_news_desc name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception, never in a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

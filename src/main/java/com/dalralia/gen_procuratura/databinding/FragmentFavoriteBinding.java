/*
 * Binds the fragment_favorite layout to five typed final fields: an ImageView, two GPTextView
 * fields, a RecyclerView and a ProgressBar. inflate builds the tree and passes it to bind. bind
 * looks up the five ids in the order written and stops at the first missing one with a
 * NullPointerException that names it. Switching visibility between the list, the progress bar and
 * emptyTV is left to code outside this class, which only holds the references.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView emptyTV;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final GPTextView title;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull GPTextView emptyTV, @NonNull RecyclerView favoriteRecyclerView,
      @NonNull ProgressBar loaderProgressbar, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyTV = emptyTV;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.loaderProgressbar = loaderProgressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout parameters are not derived from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root rather than the
    // parent. Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Second lookup. If back_btn were missing, this line would never run and the error would
      // name back_btn instead.
      id = R.id.emptyTV;
      GPTextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.favorite_recycler_view;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      // The progress bar is required like every other view. A layout without loader_progressbar
      // cannot be bound at all.
      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, backBtn, emptyTV,
          favoriteRecyclerView, loaderProgressbar, title);
    }
    // Converts the failed numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_stories layout, a ConstraintLayout containing a ShapeableImageView with id
 * collectionImage. bind finds that image, then reuses the root as the container field, so
 * container and getRoot() refer to the same view. A missing image raises a NullPointerException
 * naming its id. inflate builds the tree, optionally adds it to a parent, and always finishes in
 * bind.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView collectionImage;

  /**
   * This is not a separate child; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView collectionImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // collectionImage is the only lookup, so it is the only id this method can report as
      // missing.
      id = R.id.collectionImage;
      ShapeableImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      // No lookup is needed for container: the root view is the container, so it cannot be
      // missing. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemStoriesBinding((ConstraintLayout) rootView, collectionImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

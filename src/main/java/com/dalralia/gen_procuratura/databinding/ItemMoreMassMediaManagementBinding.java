/*
 * Binds the item_more_mass_media_management layout to typed fields for its avatar, name and post
 * views. Its ids and field types match those of the item_more_management binding, but it inflates
 * its own layout and is a distinct type. inflate creates the tree and delegates to bind, which
 * either returns a full binding or throws naming the first missing id.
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

public final class ItemMoreMassMediaManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final GPTextView name;

  @NonNull
  public final GPTextView post;

  private ItemMoreMassMediaManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull GPTextView name, @NonNull GPTextView post) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.post = post;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMassMediaManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMassMediaManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.item_more_mass_media_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMassMediaManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment comes before its search, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      GPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.post;
      GPTextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // Reached only when all three children are found. The root must be a ConstraintLayout for
      // the cast to pass.
      return new ItemMoreMassMediaManagementBinding((ConstraintLayout) rootView, avatar, name,
          post);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

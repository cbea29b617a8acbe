/*
 * Holds typed references to the views of the appeals list fragment layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the view tree from
 * R.layout.fragment_appeals_list and passes its root to bind, which finds the seven child views by
 * id and hands them to the private constructor. bind can also be called on a tree inflated
 * elsewhere. The fields are final and set once, so a binding keeps pointing at the same views for
 * its whole lifetime, and a missing view makes bind throw instead of returning a partly filled
 * binding.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentAppealsListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView appealsRecyclerView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button createAppealButton;

  @NonNull
  public final GPTextView emptyStateText;

  @NonNull
  public final LinearLayout statusFilter;

  @NonNull
  public final GPTextView statusFilterText;

  @NonNull
  public final GPTextView title;

  private FragmentAppealsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView appealsRecyclerView, @NonNull ImageView backBtn,
      @NonNull Button createAppealButton, @NonNull GPTextView emptyStateText,
      @NonNull LinearLayout statusFilter, @NonNull GPTextView statusFilterText,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.appealsRecyclerView = appealsRecyclerView;
    this.backBtn = backBtn;
    this.createAppealButton = createAppealButton;
    this.emptyStateText = emptyStateText;
    this.statusFilter = statusFilter;
    this.statusFilterText = statusFilterText;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent, while a non-null parent still supplies layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_appeals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealsListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id set.
    int id;
    // Lookups run in field order, so if both backBtn and title are absent the message names
    // backBtn only.
    missingId: {
      id = R.id.appealsRecyclerView;
      RecyclerView appealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.createAppealButton;
      Button createAppealButton = ViewBindings.findChildViewById(rootView, id);
      if (createAppealButton == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      GPTextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.statusFilter;
      LinearLayout statusFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusFilter == null) {
        break missingId;
      }

      id = R.id.statusFilterText;
      GPTextView statusFilterText = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterText == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of any other type throws
      // ClassCastException here even after every lookup has passed.
      return new FragmentAppealsListBinding((CoordinatorLayout) rootView, appealsRecyclerView,
          backBtn, createAppealButton, emptyStateText, statusFilter, statusFilterText, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the XML id, such as one ending in id/title, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

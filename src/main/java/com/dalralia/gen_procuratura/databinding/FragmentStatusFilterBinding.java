/*
 * Gives typed access to fragment_status_filter: a LinearLayout root holding a back ImageView and a
 * RecyclerView. inflate builds the tree and delegates to bind. bind checks back_btn first and then
 * status_recycler_view, constructing the binding only when both are found. Otherwise it throws
 * NullPointerException naming the first one absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * Binding for fragment_status_filter: the list of appeal statuses to filter by.
 */
public final class FragmentStatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView statusRecyclerView;

  private FragmentStatusFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView statusRecyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.statusRecyclerView = statusRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root, not the parent; attaching happens by hand next,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If back_btn is missing, the recycler view is never looked up and id stays at R.id.back_btn;
    // the list's id is reported only when the button was found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.status_recycler_view;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; the two children are
      // checked before it.
      return new FragmentStatusFilterBinding((LinearLayout) rootView, backBtn, statusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

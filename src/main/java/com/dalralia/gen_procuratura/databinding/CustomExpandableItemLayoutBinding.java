/*
 * Binds the custom_expandable_item_layout, whose LinearLayoutCompat root holds one GPTextView with
 * id itemNameTV. inflate creates the tree and calls bind. bind finds that text view and stores it
 * with the root, or throws a NullPointerException naming itemNameTV when it is absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class CustomExpandableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled by bind from the root's descendants, so it is never null once a binding exists.
   */
  @NonNull
  public final GPTextView itemNameTV;

  private CustomExpandableItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GPTextView itemNameTV) {
    this.rootView = rootView;
    this.itemNameTV = itemNameTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpandableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpandableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_expandable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpandableItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemNameTV;
      GPTextView itemNameTV = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTV == null) {
        break missingId;
      }

      return new CustomExpandableItemLayoutBinding((LinearLayoutCompat) rootView, itemNameTV);
    }
    // Reached only through the break above, so id still equals R.id.itemNameTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

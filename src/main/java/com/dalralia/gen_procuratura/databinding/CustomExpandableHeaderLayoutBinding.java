/*
 * Binds the custom_expandable_header_layout view tree: a LinearLayoutCompat root with an arrow
 * image, a divider view and a GPTextView title below it. Callers either inflate the layout through
 * an inflate overload or pass an existing root to bind. In both cases bind resolves arrow, divider
 * and title in that order and fails on the first one not found. After construction the object only
 * holds references and performs no further lookups.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class CustomExpandableHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as a plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final GPTextView title;

  private CustomExpandableHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrow, @NonNull View divider, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpandableHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpandableHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.custom_expandable_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpandableHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The contacts bottom sheet uses the same R.id.title. Because the search starts at rootView,
      // only a title inside this header's own subtree is found.
      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException when rootView has another type,
      // after all three lookups succeeded.
      return new CustomExpandableHeaderLayoutBinding((LinearLayoutCompat) rootView, arrow, divider,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

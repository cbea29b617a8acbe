/*
 * Gives typed access to the item_selected_rubric layout: a LinearLayoutCompat root and its
 * GPTextView with id rubric_title. inflate optionally adds the view to a parent, then bind either
 * finds rubric_title and returns the wrapper or throws a NullPointerException naming the missing
 * id.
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

public final class ItemSelectedRubricBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GPTextView rubricTitle;

  private ItemSelectedRubricBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GPTextView rubricTitle) {
    this.rootView = rootView;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedRubricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedRubricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_rubric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedRubricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same rubric_title id used by the rubric item. The lookup searches only under
      // this rootView, so the two layouts do not interfere.
      id = R.id.rubric_title;
      GPTextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; a different root type throws
      // ClassCastException.
      return new ItemSelectedRubricBinding((LinearLayoutCompat) rootView, rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

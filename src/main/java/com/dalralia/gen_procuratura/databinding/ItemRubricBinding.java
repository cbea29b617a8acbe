/*
 * Binds the item_rubric layout, a ConstraintLayout with a CheckBox and a GPTextView title, to
 * typed fields. inflate builds and optionally attaches the view, then bind looks up the checkbox
 * first and the title second. bind returns the wrapper only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemRubricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GPTextView rubricTitle;

  private ItemRubricBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull GPTextView rubricTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRubricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the item root rather than the parent. That root
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_rubric, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRubricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Reached only once the checkbox was found, so a layout missing both views reports the
      // checkbox id.
      id = R.id.rubric_title;
      GPTextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new ItemRubricBinding((ConstraintLayout) rootView, checkbox, rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four children of the fragment_dialog_rubrics layout: three GPTextViews (apply, cancel
 * and title) and a RecyclerView. Callers can inflate the layout through either inflate method or
 * pass an existing root to bind. Either way, bind is the single place where the lookups happen and
 * where a missing view becomes an exception.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Instances are immutable holders; all views are fixed at construction.
 */
public final class FragmentDialogRubricsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which bind assumes is the layout's root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GPTextView rubricApply;

  @NonNull
  public final GPTextView rubricCancel;

  @NonNull
  public final GPTextView rubricTitle;

  @NonNull
  public final RecyclerView rubricsRecyclerView;

  /**
   * Private; bind is the only caller, so every argument has been checked as non-null before it
   * arrives.
   */
  private FragmentDialogRubricsBinding(@NonNull RelativeLayout rootView,
      @NonNull GPTextView rubricApply, @NonNull GPTextView rubricCancel,
      @NonNull GPTextView rubricTitle, @NonNull RecyclerView rubricsRecyclerView) {
    this.rootView = rootView;
    this.rubricApply = rubricApply;
    this.rubricCancel = rubricCancel;
    this.rubricTitle = rubricTitle;
    this.rubricsRecyclerView = rubricsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRubricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRubricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, not parent; parent, when
    // given, only contributes layout params until it is explicitly added to below.
    View root = inflater.inflate(R.layout.fragment_dialog_rubrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRubricsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // Checks rubric_apply, rubric_cancel, rubric_title and rubrics_recycler_view in that order; a
    // break at any step leaves id set to that step's id.
    missingId: {
      id = R.id.rubric_apply;
      GPTextView rubricApply = ViewBindings.findChildViewById(rootView, id);
      if (rubricApply == null) {
        break missingId;
      }

      id = R.id.rubric_cancel;
      GPTextView rubricCancel = ViewBindings.findChildViewById(rootView, id);
      if (rubricCancel == null) {
        break missingId;
      }

      id = R.id.rubric_title;
      GPTextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      id = R.id.rubrics_recycler_view;
      RecyclerView rubricsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rubricsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup but fails this cast with a
      // ClassCastException.
      return new FragmentDialogRubricsBinding((RelativeLayout) rootView, rubricApply, rubricCancel,
          rubricTitle, rubricsRecyclerView);
    }
    // Only a break reaches this point; getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

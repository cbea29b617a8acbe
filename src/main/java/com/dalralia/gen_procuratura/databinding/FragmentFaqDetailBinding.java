/*
 * Holds typed references into the fragment_faq_detail layout: a back button and two GPTextView
 * fields, detail and title. Callers get an instance either through inflate, which calls bind, or
 * by calling bind on a tree they inflated themselves. bind returns a holder only when all three
 * ids are present under the root, and throws otherwise.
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

public final class FragmentFaqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView detail;

  @NonNull
  public final GPTextView title;

  private FragmentFaqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull GPTextView detail, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detail = detail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the resulting root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // detail and title share the GPTextView type. Each field takes whatever view carries its own
      // id, in the order checked here: back_btn, then detail, then title.
      id = R.id.detail;
      GPTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null, which keeps the @NonNull promise on each
      // field.
      return new FragmentFaqDetailBinding((ConstraintLayout) rootView, backBtn, detail, title);
    }
    // The message names the one id that stopped the block, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout of the fragment_appeal_finish layout and to
 * four of its child views, so callers do not have to look them up again. Both inflate methods
 * build the view tree and pass it to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind finds each child by ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentAppealFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final GPTextView title;

  private FragmentAppealFinishBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneBtn,
      @NonNull ProgressBar progressBar, @NonNull ImageView successImg,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.progressBar = progressBar;
    this.successImg = successImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build the root's layout params, and the
    // attaching is done by hand just below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appeal_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealFinishBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when the block is left early it holds the first
    // missing ID: if done_btn is found but progress_bar is absent, the message names progress_bar,
    // and success_img and title are never searched.
    missingId: {
      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a view of another type
      // passed to bind fails here with ClassCastException, after every child has already been
      // found.
      return new FragmentAppealFinishBinding((ConstraintLayout) rootView, doneBtn, progressBar,
          successImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

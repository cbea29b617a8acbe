/*
 * Holds typed references to the views of the fragment_account_changed_success layout: a done
 * button, an image and a title inside a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind, which finds the three views by id before calling the private constructor.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentAccountChangedSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final GPTextView title;

  private FragmentAccountChangedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull ImageView successImg, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.successImg = successImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountChangedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountChangedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout's own root; when attachToParent is
    // true the code adds it itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_account_changed_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountChangedSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order done_btn, success_img, title, and the first one that returns
    // null ends the block with id still naming it. If only title is absent, the exception names
    // title.
    missingId: {
      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAccountChangedSuccessBinding((ConstraintLayout) rootView, doneBtn,
          successImg, title);
    }
    // Turns the failed id into its resource name so the NullPointerException message identifies
    // which required view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

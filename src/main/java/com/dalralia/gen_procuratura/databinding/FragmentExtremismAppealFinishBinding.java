/*
 * Gives typed access to four widgets of the fragment_extremism_appeal_finish layout: a Button, a
 * ProgressBar, an ImageView and a GPTextView. inflate builds that layout and hands its root to
 * bind. bind looks up each widget by id in order and throws on the first one that is missing. Only
 * when all four are found is the private constructor called, so no field is ever null.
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

public final class FragmentExtremismAppealFinishBinding implements ViewBinding {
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

  private FragmentExtremismAppealFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull ProgressBar progressBar, @NonNull ImageView successImg,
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
  public static FragmentExtremismAppealFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtremismAppealFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here, and attaching is done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_extremism_appeal_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtremismAppealFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps its value after the labeled block, so after a break it holds the id of the failed
    // lookup. Example: a layout without R.id.success_img stops after progressBar and reports
    // success_img.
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

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new FragmentExtremismAppealFinishBinding((ConstraintLayout) rootView, doneBtn,
          progressBar, successImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

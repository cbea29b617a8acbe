/*
 * Holds typed references to the eight views of the fragment_quiz layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass it to bind. bind finds each
 * required child by ID and then either builds the binding or throws, naming the first ID it could
 * not find. Every reference is final and has already been checked against null, so callers read
 * the views directly and never repeat lookups.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentQuizBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a tree whose top view
   * has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final GPTextView quizText;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final GPTextView title;

  @NonNull
  public final ConstraintLayout wrapperCL;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull GPTextView description, @NonNull ShapeableImageView image,
      @NonNull ProgressBar loaderProgressbar, @NonNull GPTextView quizText,
      @NonNull Button startBtn, @NonNull GPTextView title, @NonNull ConstraintLayout wrapperCL) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.description = description;
    this.image = image;
    this.loaderProgressbar = loaderProgressbar;
    this.quizText = quizText;
    this.startBtn = startBtn;
    this.title = title;
    this.wrapperCL = wrapperCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned View is the layout root and not the
    // parent; a non-null parent is still used to build layout params for it.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds that ID, which skips the
    // constructor; the checks run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.description;
      GPTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.quiz_text;
      GPTextView quizText = ViewBindings.findChildViewById(rootView, id);
      if (quizText == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrapperCL;
      ConstraintLayout wrapperCL = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCL == null) {
        break missingId;
      }

      return new FragmentQuizBinding((ConstraintLayout) rootView, backBtn, description, image,
          loaderProgressbar, quizText, startBtn, title, wrapperCL);
    }
    // For example, if the layout lacks start_btn, the five earlier lookups succeed, id holds
    // R.id.start_btn, and the message ends with its full name in the form package:id/start_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

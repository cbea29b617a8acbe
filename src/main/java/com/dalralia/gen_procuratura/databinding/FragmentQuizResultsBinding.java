/*
 * Holds typed references to the eleven views of the fragment_quiz_results layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind, optionally adding it to a parent
 * first. bind looks up each child by ID in a fixed order and either builds the binding or throws
 * with the resource name of the first ID not found. Every field is final and verified as non-null,
 * so callers reach any view directly. The layout has two quit buttons and two try-again buttons
 * under separate IDs, and all four are required.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentQuizResultsBinding implements ViewBinding {
  /**
   * Stored after bind casts its argument to FrameLayout; a layout whose root is another type fails
   * at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * authCL and clWithoutAuth are both required ConstraintLayouts; bind throws if either is absent.
   */
  @NonNull
  public final ConstraintLayout authCL;

  @NonNull
  public final ConstraintLayout clWithoutAuth;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final Button quitBtn;

  /**
   * quitBtn2 and tryAgainBtn2 come from quit_btn_2 and try_again_btn_2, which are separate from
   * quit_btn and try_again_btn; the same view is never assigned to both fields.
   */
  @NonNull
  public final Button quitBtn2;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final GPTextView result;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final Button tryAgainBtn;

  @NonNull
  public final Button tryAgainBtn2;

  @NonNull
  public final GPTextView tvQuizCongratulations;

  /**
   * Private, so a binding exists only after bind has found all eleven views.
   */
  private FragmentQuizResultsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout authCL, @NonNull ConstraintLayout clWithoutAuth,
      @NonNull ProgressBar loaderProgressbar, @NonNull Button quitBtn, @NonNull Button quitBtn2,
      @NonNull RecyclerView rcView, @NonNull GPTextView result, @NonNull Button shareBtn,
      @NonNull Button tryAgainBtn, @NonNull Button tryAgainBtn2,
      @NonNull GPTextView tvQuizCongratulations) {
    this.rootView = rootView;
    this.authCL = authCL;
    this.clWithoutAuth = clWithoutAuth;
    this.loaderProgressbar = loaderProgressbar;
    this.quitBtn = quitBtn;
    this.quitBtn2 = quitBtn2;
    this.rcView = rcView;
    this.result = result;
    this.shareBtn = shareBtn;
    this.tryAgainBtn = tryAgainBtn;
    this.tryAgainBtn2 = tryAgainBtn2;
    this.tvQuizCongratulations = tvQuizCongratulations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentQuizResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned View as the layout root, which bind needs for its
    // cast; a supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_quiz_results, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // When a lookup returns null, control leaves this block and reaches the throw, and id still
    // holds the ID that failed.
    missingId: {
      id = R.id.authCL;
      // findChildViewById searches below rootView; a match of the wrong class fails with
      // ClassCastException at this assignment rather than being treated as missing.
      ConstraintLayout authCL = ViewBindings.findChildViewById(rootView, id);
      if (authCL == null) {
        break missingId;
      }

      id = R.id.cl_without_auth;
      ConstraintLayout clWithoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (clWithoutAuth == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.quit_btn;
      Button quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.quit_btn_2;
      Button quitBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn2 == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.result;
      GPTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      id = R.id.try_again_btn_2;
      Button tryAgainBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_quiz_congratulations;
      GPTextView tvQuizCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizCongratulations == null) {
        break missingId;
      }

      return new FragmentQuizResultsBinding((FrameLayout) rootView, authCL, clWithoutAuth,
          loaderProgressbar, quitBtn, quitBtn2, rcView, result, shareBtn, tryAgainBtn,
          tryAgainBtn2, tvQuizCongratulations);
    }
    // For example, if tv_quiz_congratulations is absent, the ten earlier lookups succeed and the
    // exception names R.id.tv_quiz_congratulations; if several are absent, only the first in this
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight views of the fragment_quiz_ratings layout, whose root is a
 * RelativeLayout. Callers either inflate a new tree or pass an inflated one to bind. bind resolves
 * every child ID in sequence and builds the binding only when all are present. The first missing
 * ID stops the process with a NullPointerException naming it. All fields are final and non-null,
 * so callers switch between the views without further lookups.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentQuizRatingsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a RelativeLayout; bind's cast fails with
   * ClassCastException if the layout's top view is of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar loaderProgressbar;

  /**
   * llContainer, quizNotYetLayout and quizRatings share a type but have distinct IDs; each is
   * found and checked on its own.
   */
  @NonNull
  public final LinearLayoutCompat quizNotYetLayout;

  @NonNull
  public final LinearLayoutCompat quizRatings;

  @NonNull
  public final Button quizStartBtn;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final GPTextView title;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed are non-null.
   */
  private FragmentQuizRatingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar loaderProgressbar,
      @NonNull LinearLayoutCompat quizNotYetLayout, @NonNull LinearLayoutCompat quizRatings,
      @NonNull Button quizStartBtn, @NonNull RecyclerView rcView, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llContainer = llContainer;
    this.loaderProgressbar = loaderProgressbar;
    this.quizNotYetLayout = quizNotYetLayout;
    this.quizRatings = quizRatings;
    this.quizStartBtn = quizStartBtn;
    this.rcView = rcView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment, leaving placement of getRoot()
   * to the caller.
   */
  @NonNull
  public static FragmentQuizRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back for bind to cast; when parent is
    // given it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_quiz_ratings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result jumps past the constructor to the code after this block, keeping the ID
    // that failed in id.
    missingId: {
      // R.id.back_btn is the same constant other layouts use, but the search stays inside this
      // rootView's tree, so it finds only this layout's view.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.quiz_not_yet_layout;
      LinearLayoutCompat quizNotYetLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizNotYetLayout == null) {
        break missingId;
      }

      id = R.id.quiz_ratings;
      LinearLayoutCompat quizRatings = ViewBindings.findChildViewById(rootView, id);
      if (quizRatings == null) {
        break missingId;
      }

      id = R.id.quiz_start_btn;
      Button quizStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (quizStartBtn == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentQuizRatingsBinding((RelativeLayout) rootView, backBtn, llContainer,
          loaderProgressbar, quizNotYetLayout, quizRatings, quizStartBtn, rcView, title);
    }
    // For example, if quiz_ratings is missing, back_btn, llContainer, loader_progressbar and
    // quiz_not_yet_layout resolve first, then the lookup stops and this names R.id.quiz_ratings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

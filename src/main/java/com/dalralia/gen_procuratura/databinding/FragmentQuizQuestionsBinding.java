/*
 * Holds typed references to the seven views of the fragment_quiz_questions layout, whose root is a
 * ConstraintLayout. inflate builds the tree and, if asked, adds it to a parent; either way it ends
 * in bind. bind resolves each view by ID in a fixed order. It returns a binding only if every one
 * is found; otherwise it throws with the name of the first missing ID. Fields are final and
 * non-null once the binding exists, so callers read them directly.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.dalralia.gen_procuratura.cusom_views.QuizButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentQuizQuestionsBinding implements ViewBinding {
  /**
   * The tree's root, cast from bind's argument; the cast fails if the layout's top element is not
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answersRecycler;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final QuizButton nextBtn;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final GPTextView question;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private FragmentQuizQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answersRecycler, @NonNull ImageView backBtn,
      @NonNull ShapeableImageView image, @NonNull QuizButton nextBtn,
      @NonNull TextView numberText, @NonNull GPTextView question, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.answersRecycler = answersRecycler;
    this.backBtn = backBtn;
    this.image = image;
    this.nextBtn = nextBtn;
    this.numberText = numberText;
    this.question = question;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): there is no parent, so the root gets no layout
   * params from one and the caller must add it to a container.
   */
  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the root itself is returned and bind can cast it, even when
    // it is added to parent just after.
    View root = inflater.inflate(R.layout.fragment_quiz_questions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this block early skips the return, and control reaches the throw below with id
    // naming the failed lookup.
    missingId: {
      id = R.id.answers_recycler;
      // findChildViewById searches the descendants of rootView; if a view with this ID has a
      // different class, the assignment fails with ClassCastException instead of returning null.
      RecyclerView answersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (answersRecycler == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_btn;
      QuizButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.question;
      GPTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentQuizQuestionsBinding((ConstraintLayout) rootView, answersRecycler, backBtn,
          image, nextBtn, numberText, question, scrollview);
    }
    // For example, if scrollview is missing, the six earlier lookups succeed and the exception
    // names R.id.scrollview by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the four required views of the
 * R.layout.fragment_entrepreneurs_appeal_finish layout. inflate inflates that layout and calls
 * bind, and bind searches for each child by ID before building the binding. If any child is
 * missing, no binding is made and a NullPointerException names it.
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

public final class FragmentEntrepreneursAppealFinishBinding implements ViewBinding {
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

  /**
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private FragmentEntrepreneursAppealFinishBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEntrepreneursAppealFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntrepreneursAppealFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater never attaches the root itself,
    // and bind receives the root either way.
    View root = inflater.inflate(R.layout.fragment_entrepreneurs_appeal_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntrepreneursAppealFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the first missing ID, in the
    // order done_btn, progress_bar, success_img, title.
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

      return new FragmentEntrepreneursAppealFinishBinding((ConstraintLayout) rootView, doneBtn,
          progressBar, successImg, title);
    }
    // The numeric ID is turned into its resource name for the exception message. The root is cast
    // to ConstraintLayout only on the success path above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

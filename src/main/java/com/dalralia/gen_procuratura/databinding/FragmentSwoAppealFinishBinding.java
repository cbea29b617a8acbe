/*
 * Binds the four required views of the fragment_swo_appeal_finish layout to final fields. inflate
 * turns the layout into a view tree and passes its root to bind. bind finds done_btn,
 * progress_bar, success_img and title in that order and throws a NullPointerException naming the
 * first one absent, so a returned binding has every field non-null.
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

public final class FragmentSwoAppealFinishBinding implements ViewBinding {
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

  private FragmentSwoAppealFinishBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSwoAppealFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwoAppealFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swo_appeal_finish, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the root is added before bind runs, so it
      // stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwoAppealFinishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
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

      // The title lookup comes last, so a layout lacking both done_btn and title reports done_btn.
      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentSwoAppealFinishBinding((ConstraintLayout) rootView, doneBtn, progressBar,
          successImg, title);
    }
    // id still holds the failed lookup, so the message ends with that view's name, such as
    // id/success_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

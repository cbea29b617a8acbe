/*
 * Binds the fragment_restore_password_confirm layout, exposing its back button, confirm button,
 * description text, progress bar and PinView as final fields. inflate builds the view tree
 * detached from any parent and hands the root to bind, which may also be called directly on an
 * existing root. bind checks the five views in order and stops at the first absent one with a
 * NullPointerException carrying its resource name.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentRestorePasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button confirm;

  @NonNull
  public final GPTextView confirmCodeDesc;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final PinView pinView;

  /**
   * Only bind calls this, after every argument has passed its null check, so the fields hold
   * non-null views for the binding's lifetime.
   */
  private FragmentRestorePasswordConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button confirm, @NonNull GPTextView confirmCodeDesc,
      @NonNull ProgressBar loaderProgressbar, @NonNull PinView pinView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirm = confirm;
    this.confirmCodeDesc = confirmCodeDesc;
    this.loaderProgressbar = loaderProgressbar;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from adding root itself; the optional addView below does it,
    // and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_restore_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // This layout uses confirm_code_desc, while the register confirm layout uses confirmCodeDesc
      // for its matching field.
      id = R.id.confirm_code_desc;
      GPTextView confirmCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeDesc == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentRestorePasswordConfirmBinding((FrameLayout) rootView, backBtn, confirm,
          confirmCodeDesc, loaderProgressbar, pinView);
    }
    // If only pinView is absent, the four earlier checks pass, id is still R.id.pinView, and its
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

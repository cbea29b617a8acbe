/*
 * Gives typed access to the five required views of the fragment_restore_password layout: back
 * button, email EditText with its TextInputLayout, progress bar and restore button. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or from bind alone
 * for a root inflated elsewhere. bind resolves the views in a fixed order and returns only when
 * all are present; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final Button restore;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has checked
   * for null.
   */
  private FragmentRestorePasswordBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText email, @NonNull TextInputLayout emailLayout,
      @NonNull ProgressBar loaderProgressbar, @NonNull Button restore) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.email = email;
    this.emailLayout = emailLayout;
    this.loaderProgressbar = loaderProgressbar;
    this.restore = restore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the root gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // email and email_layout are looked up separately; both must exist, and a missing email is
      // reported before a missing email_layout.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.restore;
      Button restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentRestorePasswordBinding((FrameLayout) rootView, backBtn, email, emailLayout,
          loaderProgressbar, restore);
    }
    // Turns the numeric id into its full name, such as "com.dalralia.gen_procuratura:id/email", so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

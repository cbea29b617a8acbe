/*
 * Binds the fragment_restore_password_new layout: a back button, a change button, a progress bar
 * and two password fields, each paired with its TextInputLayout. inflate creates the detached view
 * tree, optionally adds it to a parent, and passes the root to bind; bind may also be used on a
 * root inflated elsewhere. bind requires all seven views and returns a binding only when each is
 * found, reporting the first absent one by resource name through a NullPointerException.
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

import com.dalralia.gen_procuratura.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRestorePasswordNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button change;

  @NonNull
  public final ProgressBar loaderProgressbar;

  /**
   * pwd and pwdConfirm are the edit fields; pwdLayout and pwdConfirmLayout are separate required
   * views, looked up by their own ids.
   */
  @NonNull
  public final TextInputEditText pwd;

  @NonNull
  public final TextInputEditText pwdConfirm;

  @NonNull
  public final TextInputLayout pwdConfirmLayout;

  @NonNull
  public final TextInputLayout pwdLayout;

  private FragmentRestorePasswordNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button change, @NonNull ProgressBar loaderProgressbar,
      @NonNull TextInputEditText pwd, @NonNull TextInputEditText pwdConfirm,
      @NonNull TextInputLayout pwdConfirmLayout, @NonNull TextInputLayout pwdLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.change = change;
    this.loaderProgressbar = loaderProgressbar;
    this.pwd = pwd;
    this.pwdConfirm = pwdConfirm;
    this.pwdConfirmLayout = pwdConfirmLayout;
    this.pwdLayout = pwdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated against parent but not added by the inflater; the addView step below does
    // that when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_restore_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      // Lookups follow the order of this block, so each edit field is checked before its layout;
      // with pwd and pwd_layout both absent, pwd is reported.
      id = R.id.pwd;
      TextInputEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd_confirm;
      TextInputEditText pwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirm == null) {
        break missingId;
      }

      id = R.id.pwd_confirm_layout;
      TextInputLayout pwdConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirmLayout == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      TextInputLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      // All seven views were found; a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new FragmentRestorePasswordNewBinding((FrameLayout) rootView, backBtn, change,
          loaderProgressbar, pwd, pwdConfirm, pwdConfirmLayout, pwdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

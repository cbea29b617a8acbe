/*
 * Gives typed access to the views of the fragment_login layout, whose root is a FrameLayout.
 * inflate parses the layout and passes the root to bind, which resolves nine required views by ID
 * and stores them in final public fields. Those fields cover a back button, an email field and a
 * password field, each with its TextInputLayout, a progress bar, a login button, and two text
 * views for password change and registration. Callers work with these fields after inflation. If
 * any ID is absent, bind throws and no binding is returned.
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
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView changePwd;

  /**
   * Declared as plain EditText, while pwd is a TextInputEditText. Each field has the exact type
   * its lookup in bind requests, so callers must not assume the two inputs share a subclass.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final Button login;

  @NonNull
  public final TextInputEditText pwd;

  @NonNull
  public final TextInputLayout pwdLayout;

  @NonNull
  public final GPTextView register;

  /**
   * Private, so instances exist only through bind, which passes each view only after its null
   * check.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull GPTextView changePwd, @NonNull EditText email,
      @NonNull TextInputLayout emailLayout, @NonNull ProgressBar loaderProgressbar,
      @NonNull Button login, @NonNull TextInputEditText pwd, @NonNull TextInputLayout pwdLayout,
      @NonNull GPTextView register) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.changePwd = changePwd;
    this.email = email;
    this.emailLayout = emailLayout;
    this.loaderProgressbar = loaderProgressbar;
    this.login = login;
    this.pwd = pwd;
    this.pwdLayout = pwdLayout;
    this.register = register;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the inflater returns the layout root that bind needs,
    // not the parent. When attaching is requested, the root is then added through addView. That
    // step throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_pwd;
      GPTextView changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }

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

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pwd;
      TextInputEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      TextInputLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.register;
      GPTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // Only reached when all nine views were found. Several arguments share a type (two
      // TextInputLayout, two GPTextView), so their order must match the constructor exactly.
      return new FragmentLoginBinding((FrameLayout) rootView, backBtn, changePwd, email, emailLayout,
          loaderProgressbar, login, pwd, pwdLayout, register);
    }
    // id holds the last ID assigned before the break, which is the one that was not found. For
    // example, a layout with email but without email_layout reports email_layout, and the lookups
    // after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

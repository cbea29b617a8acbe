/*
 * Holds typed references to the eleven views of the fragment_register layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind, optionally adding it to a parent
 * first. bind finds each required child by ID in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException that names the first missing ID.
 * Fields are final and non-null, so callers read the input fields, their layouts and the buttons
 * directly.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout before storing it here, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as a plain EditText while pwd and pwdConfirm are TextInputEditText; each field's type
   * must match the class of the view in the layout, or the lookup's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final EditText email;

  /**
   * emailLayout, pwdLayout and pwdConfirmLayout are separate views from the edit fields they sit
   * beside; each is found by its own ID and required.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final TextInputEditText pwd;

  @NonNull
  public final TextInputEditText pwdConfirm;

  @NonNull
  public final TextInputLayout pwdConfirmLayout;

  @NonNull
  public final TextInputLayout pwdLayout;

  @NonNull
  public final Button register;

  @NonNull
  public final GPTextView tvPolicy;

  /**
   * Private; only bind calls it, after every view has been confirmed non-null.
   */
  private FragmentRegisterBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull CheckBox checkbox, @NonNull EditText email, @NonNull TextInputLayout emailLayout,
      @NonNull ProgressBar loaderProgressbar, @NonNull TextInputEditText pwd,
      @NonNull TextInputEditText pwdConfirm, @NonNull TextInputLayout pwdConfirmLayout,
      @NonNull TextInputLayout pwdLayout, @NonNull Button register,
      @NonNull GPTextView tvPolicy) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkbox = checkbox;
    this.email = email;
    this.emailLayout = emailLayout;
    this.loaderProgressbar = loaderProgressbar;
    this.pwd = pwd;
    this.pwdConfirm = pwdConfirm;
    this.pwdConfirmLayout = pwdConfirmLayout;
    this.pwdLayout = pwdLayout;
    this.register = register;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
   * params, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned and cast in bind; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id naming that view, so the constructor below runs only
    // when all eleven are found.
    missingId: {
      // The search is scoped to rootView's descendants, so IDs shared with other layouts, such as
      // back_btn, match only views in this tree.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      GPTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      return new FragmentRegisterBinding((FrameLayout) rootView, backBtn, checkbox, email,
          emailLayout, loaderProgressbar, pwd, pwdConfirm, pwdConfirmLayout, pwdLayout, register,
          tvPolicy);
    }
    // For example, if pwd_confirm_layout is missing, back_btn through pwd_confirm resolve (seven
    // lookups), then id holds R.id.pwd_confirm_layout and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

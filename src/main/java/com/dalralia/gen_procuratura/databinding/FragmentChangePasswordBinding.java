/*
 * Binds the views of the change-password screen, rooted in a FrameLayout. It exposes fields for
 * the old password, the new password and its confirmation, each with a TextInputLayout held in a
 * separate field. It also exposes an auth type icon, a back button, a change button, llContainer,
 * a loader ProgressBar and a title. Either inflate overload creates the tree from
 * R.layout.fragment_change_password and calls bind, which finds all twelve children by id and
 * fills the private constructor; if any view is missing, bind throws before a binding exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Private; callers get the same view through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView authTypeIcon;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button change;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final TextInputEditText newPwd;

  @NonNull
  public final TextInputEditText newPwdConfirm;

  @NonNull
  public final TextInputLayout newPwdConfirmLayout;

  @NonNull
  public final TextInputLayout newPwdLayout;

  @NonNull
  public final TextInputEditText oldPwd;

  @NonNull
  public final TextInputLayout oldPwdLayout;

  @NonNull
  public final GPTextView title;

  /**
   * Parameters are positional and several share a type (three TextInputEditText, three
   * TextInputLayout, two ImageView), so a reordered argument list in bind would still compile yet
   * bind the wrong views.
   */
  private FragmentChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView authTypeIcon, @NonNull ImageView backBtn, @NonNull Button change,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar loaderProgressbar,
      @NonNull TextInputEditText newPwd, @NonNull TextInputEditText newPwdConfirm,
      @NonNull TextInputLayout newPwdConfirmLayout, @NonNull TextInputLayout newPwdLayout,
      @NonNull TextInputEditText oldPwd, @NonNull TextInputLayout oldPwdLayout,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.authTypeIcon = authTypeIcon;
    this.backBtn = backBtn;
    this.change = change;
    this.llContainer = llContainer;
    this.loaderProgressbar = loaderProgressbar;
    this.newPwd = newPwd;
    this.newPwdConfirm = newPwdConfirm;
    this.newPwdConfirmLayout = newPwdConfirmLayout;
    this.newPwdLayout = newPwdLayout;
    this.oldPwd = oldPwd;
    this.oldPwdLayout = oldPwdLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout root itself; attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id set.
    int id;
    // Lookups follow the field order, so a layout missing both old_pwd and title reports old_pwd
    // only.
    missingId: {
      id = R.id.auth_type_icon;
      ImageView authTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (authTypeIcon == null) {
        break missingId;
      }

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

      // The XML ids are snake case (new_pwd, new_pwd_confirm_layout) while the fields are camel
      // case; renaming an id in the layout means updating the R.id reference here as well.
      id = R.id.new_pwd;
      TextInputEditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd_confirm;
      TextInputEditText newPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPwdConfirm == null) {
        break missingId;
      }

      id = R.id.new_pwd_confirm_layout;
      TextInputLayout newPwdConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPwdConfirmLayout == null) {
        break missingId;
      }

      id = R.id.new_pwd_layout;
      TextInputLayout newPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPwdLayout == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      TextInputEditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.old_pwd_layout;
      TextInputLayout oldPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException after all lookups have passed.
      return new FragmentChangePasswordBinding((FrameLayout) rootView, authTypeIcon, backBtn,
          change, llContainer, loaderProgressbar, newPwd, newPwdConfirm, newPwdConfirmLayout,
          newPwdLayout, oldPwd, oldPwdLayout, title);
    }
    // Converts the failing integer id into its readable resource name so the exception text points
    // at the XML entry, for example one ending in id/new_pwd_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_account_settings layout, whose root is a
 * FrameLayout: eight child views, among them account buttons, an icon, a progress bar, a container
 * and a title. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all are present,
 * otherwise it throws naming the first absent id.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, which is the type bind casts the passed root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accountTypeIcon;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button changeEmail;

  @NonNull
  public final Button changePwd;

  /**
   * Typed as MaterialButton, unlike the plain Button fields, so the view with id connect_gos must
   * be a MaterialButton or its subclass.
   */
  @NonNull
  public final MaterialButton connectGos;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final Button logout;

  @NonNull
  public final GPTextView title;

  private FragmentAccountSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accountTypeIcon, @NonNull ImageView backBtn, @NonNull Button changeEmail,
      @NonNull Button changePwd, @NonNull MaterialButton connectGos,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar loaderProgressbar,
      @NonNull Button logout, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.accountTypeIcon = accountTypeIcon;
    this.backBtn = backBtn;
    this.changeEmail = changeEmail;
    this.changePwd = changePwd;
    this.connectGos = connectGos;
    this.llContainer = llContainer;
    this.loaderProgressbar = loaderProgressbar;
    this.logout = logout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns the layout
    // root itself and the parent only contributes layout params; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and id is updated before each one, so a failed check breaks out
    // with the id of that view. For example, if change_email is missing, id is R.id.change_email
    // at the break, and the views after it are never searched.
    missingId: {
      id = R.id.account_type_icon;
      ImageView accountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_email;
      Button changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.change_pwd;
      Button changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.connect_gos;
      // As with every lookup, the expected type comes from the variable; a view with this id of
      // another class fails with ClassCastException.
      MaterialButton connectGos = ViewBindings.findChildViewById(rootView, id);
      if (connectGos == null) {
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

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new FragmentAccountSettingsBinding((FrameLayout) rootView, accountTypeIcon, backBtn,
          changeEmail, changePwd, connectGos, llContainer, loaderProgressbar, logout, title);
    }
    // The resource name, such as one ending in id/change_email, is put into the message so the
    // failure points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

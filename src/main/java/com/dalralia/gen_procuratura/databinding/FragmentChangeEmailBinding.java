/*
 * Gives typed access to the views of the change-email screen, rooted in a FrameLayout. An inflate
 * overload creates the tree from R.layout.fragment_change_email and passes it to bind. bind
 * resolves the back button, change button, email field and its TextInputLayout, llContainer, the
 * loader ProgressBar and the title by id, then builds the binding through the private constructor.
 * The XML ids here are snake case (back_btn, email_layout, loader_progressbar) while the fields
 * are camel case, so searching for a field name will not find its XML id.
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

public final class FragmentChangeEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; it is the same object that was passed into bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button change;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final GPTextView title;

  private FragmentChangeEmailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button change, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull LinearLayoutCompat llContainer,
      @NonNull ProgressBar loaderProgressbar, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.change = change;
    this.email = email;
    this.emailLayout = emailLayout;
    this.llContainer = llContainer;
    this.loaderProgressbar = loaderProgressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; attaching, if asked
    // for, is done by addView on parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id set.
    int id;
    // A missing view skips every later lookup, so each call reports only one id even if several
    // are absent.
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

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is given a tree whose root is
      // another type.
      return new FragmentChangeEmailBinding((FrameLayout) rootView, backBtn, change, email,
          emailLayout, llContainer, loaderProgressbar, title);
    }
    // The thrown exception carries the full resource name, such as one ending in id/email_layout,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

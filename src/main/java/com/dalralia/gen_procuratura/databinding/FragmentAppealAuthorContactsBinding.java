/*
 * Binds the fragment_appeal_author_contacts layout, exposing nine views under a RelativeLayout
 * root: seven EditText fields, the TextInputLayout emailLayout and the GPTextView emailTitle.
 * inflate inflates the layout and hands its root to bind. bind looks up each child by id and
 * creates the object through the private constructor only once all nine are found. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAppealAuthorContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText corpus;

  /**
   * email and emailLayout are separate lookups of separate ids, so each must be present in the
   * layout on its own.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final GPTextView emailTitle;

  @NonNull
  public final EditText flat;

  @NonNull
  public final EditText house;

  @NonNull
  public final EditText location;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText street;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null.
   */
  private FragmentAppealAuthorContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText corpus, @NonNull EditText email, @NonNull TextInputLayout emailLayout,
      @NonNull GPTextView emailTitle, @NonNull EditText flat, @NonNull EditText house,
      @NonNull EditText location, @NonNull EditText phone, @NonNull EditText street) {
    this.rootView = rootView;
    this.corpus = corpus;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.flat = flat;
    this.house = house;
    this.location = location;
    this.phone = phone;
    this.street = street;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealAuthorContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent LayoutParams are built from the root's layout_
    // attributes, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealAuthorContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the RelativeLayout root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_appeal_author_contacts, parent, false);
    // A true attachToParent requires a non-null parent. The root is added before bind, so it
    // remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealAuthorContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // The ids are tried in alphabetical order. For example, if phone is missing, corpus through
    // location have all been found, id is R.id.phone at the break, and street is never looked up.
    missingId: {
      id = R.id.corpus;
      EditText corpus = ViewBindings.findChildViewById(rootView, id);
      if (corpus == null) {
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

      id = R.id.email_title;
      GPTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.flat;
      EditText flat = ViewBindings.findChildViewById(rootView, id);
      if (flat == null) {
        break missingId;
      }

      id = R.id.house;
      EditText house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.street;
      EditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new FragmentAppealAuthorContactsBinding((RelativeLayout) rootView, corpus, email,
          emailLayout, emailTitle, flat, house, location, phone, street);
    }
    // This line is reached only through a break, and the message ends in the package:id/entry name
    // of the missing view, such as ":id/phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

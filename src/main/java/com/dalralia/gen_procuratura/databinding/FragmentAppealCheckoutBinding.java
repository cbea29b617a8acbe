/*
 * Gives typed access to the eight child views of the checkout layout (one CheckBox and seven
 * GPTextView fields) under a LinearLayoutCompat root. Both inflate overloads lead to bind, which
 * looks up the ids in a fixed order and throws a NullPointerException naming the first missing
 * one, so the private constructor only ever receives non-null views.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentAppealCheckoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to LinearLayoutCompat, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GPTextView address;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GPTextView email;

  @NonNull
  public final GPTextView message;

  @NonNull
  public final GPTextView name;

  @NonNull
  public final GPTextView phone;

  @NonNull
  public final GPTextView theme;

  @NonNull
  public final GPTextView tvPolicy;

  /**
   * Stores the root and the eight children as given; callers obtain instances only through bind.
   */
  private FragmentAppealCheckoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GPTextView address, @NonNull CheckBox checkbox, @NonNull GPTextView email,
      @NonNull GPTextView message, @NonNull GPTextView name, @NonNull GPTextView phone,
      @NonNull GPTextView theme, @NonNull GPTextView tvPolicy) {
    this.rootView = rootView;
    this.address = address;
    this.checkbox = checkbox;
    this.email = email;
    this.message = message;
    this.name = name;
    this.phone = phone;
    this.theme = theme;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root itself comes back; parent, if given, only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_appeal_checkout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight ids from address to tv_policy. For example, if phone is missing, address,
   * checkbox, email, message and name pass, and the error names R.id.phone's resource.
   */
  @NonNull
  public static FragmentAppealCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: any null lookup breaks out to the throw below, while a complete pass returns
    // from inside it.
    missingId: {
      id = R.id.address;
      GPTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.email;
      GPTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.message;
      GPTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      GPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      GPTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.theme;
      GPTextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      GPTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast is the one step not checked
      // beforehand.
      return new FragmentAppealCheckoutBinding((LinearLayoutCompat) rootView, address, checkbox,
          email, message, name, phone, theme, tvPolicy);
    }
    // id holds the failed lookup, so the message names exactly the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

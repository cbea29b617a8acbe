/*
 * Gives typed access to the item_contacts_prosecutor layout: a ConstraintLayout root with an
 * ImageView icon and a GPTextView phone. The inflate overloads build the view tree and hand it to
 * bind. bind looks up both children by id, in the order icon then phone, and either returns a
 * binding holding all three views or throws naming the first one missing.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemContactsProsecutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GPTextView phone;

  private ItemContactsProsecutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull GPTextView phone) {
    this.rootView = rootView;
    this.icon = icon;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsProsecutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsProsecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only as the source of layout params and is added to it
    // below when attachToParent is set. This means parent cannot be null in that case.
    View root = inflater.inflate(R.layout.item_contacts_prosecutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsProsecutorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Each lookup first assigns id, so a null result
    // breaks out with id naming the missing view. For example, if icon exists but phone does not,
    // the message names R.id.phone.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phone;
      GPTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // both children were found.
      return new ItemContactsProsecutorBinding((ConstraintLayout) rootView, icon, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

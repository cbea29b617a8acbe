/*
 * Gives typed access to the item_contacts_search_office layout: a ConstraintLayout root with two
 * GPTextViews, address and title. inflate builds the tree and passes it to bind. bind resolves
 * address first, then title, and either wraps them with the root or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemContactsSearchOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPTextView address;

  @NonNull
  public final GPTextView title;

  private ItemContactsSearchOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPTextView address, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsSearchOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsSearchOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. The parent still supplies layout
    // params, and addView below performs the attach only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contacts_search_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsSearchOfficeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one ends the search. If both address and
    // title are missing, only address is reported.
    missingId: {
      id = R.id.address;
      GPTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout. Any other view type throws
      // ClassCastException at this cast.
      return new ItemContactsSearchOfficeBinding((ConstraintLayout) rootView, address, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

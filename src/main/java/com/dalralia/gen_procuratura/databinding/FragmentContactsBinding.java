/*
 * Binds a CoordinatorLayout screen built from two included layouts rather than single widgets.
 * bind finds each include's root view by id and wraps it in that layout's own binding, so the
 * result nests FragmentContactsBodyBinding and BottomSheetContactsBinding. Views inside the
 * includes are reached through those nested fields.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContactsBodyBinding bodyInclude;

  @NonNull
  public final BottomSheetContactsBinding bottomInclude;

  private FragmentContactsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContactsBodyBinding bodyInclude,
      @NonNull BottomSheetContactsBinding bottomInclude) {
    this.rootView = rootView;
    this.bodyInclude = bodyInclude;
    this.bottomInclude = bottomInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Looks up each required included view; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.bodyInclude;
      View bodyInclude = ViewBindings.findChildViewById(rootView, id);
      if (bodyInclude == null) {
        break missingId;
      }
      // Binding the body include runs FragmentContactsBodyBinding.bind on the found view, which
      // casts it to ConstraintLayout and throws its own NullPointerException if one of its
      // children is missing; that exception escapes before the bottom include is looked up.
      FragmentContactsBodyBinding binding_bodyInclude = FragmentContactsBodyBinding.bind(bodyInclude);

      id = R.id.bottomInclude;
      View bottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomInclude == null) {
        break missingId;
      }
      // The bottom sheet include gets the same nested binding, and any exception thrown by its
      // bind propagates out of this method.
      BottomSheetContactsBinding binding_bottomInclude = BottomSheetContactsBinding.bind(bottomInclude);

      return new FragmentContactsBinding((CoordinatorLayout) rootView, binding_bodyInclude,
          binding_bottomInclude);
    }
    // Only failures to find the include views themselves reach this point, so the message names
    // bodyInclude or bottomInclude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

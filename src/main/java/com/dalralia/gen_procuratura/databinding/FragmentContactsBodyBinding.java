/*
 * Binds the contacts body layout: a ConstraintLayout holding a Yandex MapKit MapView, a search
 * TextInputLayout with its filter field, and two FloatingActionButtons. inflate creates the layout
 * from R.layout.fragment_contacts_body. FragmentContactsBinding also calls bind on the bodyInclude
 * view, so the same lookups and failures apply whether the layout is inflated alone or through the
 * include.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentContactsBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton chooseRouteType;

  /**
   * Refers to the same object as rootView; it is a public alias of the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contactsRoot;

  @NonNull
  public final TextInputEditText filter;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextInputLayout search;

  @NonNull
  public final FloatingActionButton userLocation;

  private FragmentContactsBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton chooseRouteType, @NonNull ConstraintLayout contactsRoot,
      @NonNull TextInputEditText filter, @NonNull MapView mapView, @NonNull TextInputLayout search,
      @NonNull FloatingActionButton userLocation) {
    this.rootView = rootView;
    this.chooseRouteType = chooseRouteType;
    this.contactsRoot = contactsRoot;
    this.filter = filter;
    this.mapView = mapView;
    this.search = search;
    this.userLocation = userLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.choose_route_type;
      FloatingActionButton chooseRouteType = ViewBindings.findChildViewById(rootView, id);
      if (chooseRouteType == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id lookup, since ViewBindings.findChildViewById
      // searches only the root's descendants and would not match the root itself; no missing-view
      // check is needed here.
      ConstraintLayout contactsRoot = (ConstraintLayout) rootView;

      id = R.id.filter;
      TextInputEditText filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Resolved like any other child; the binding only holds the reference and does not call any
      // of the MapView's lifecycle methods.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.user_location;
      FloatingActionButton userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and contactsRoot are passed as the same
      // ConstraintLayout; a root of another type would already have failed at the earlier cast.
      return new FragmentContactsBodyBinding((ConstraintLayout) rootView, chooseRouteType,
          contactsRoot, filter, mapView, search, userLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the bottom_sheet_contacts layout, so callers can reach
 * them without repeated id lookups. Either inflate overload inflates the layout and passes the
 * resulting root to bind. bind looks up each required child by id and builds the instance through
 * the private constructor. bind can also be called directly on a view already inflated from that
 * layout. Every field is final and set once, and a missing child makes bind throw rather than
 * return a partly filled binding.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class BottomSheetContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPTextView address;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button buildRoute;

  @NonNull
  public final GPTextView chiefName;

  @NonNull
  public final GPTextView chiefTitle;

  @NonNull
  public final LinearLayoutCompat clAddress;

  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View lineHolder;

  @NonNull
  public final View stroke;

  @NonNull
  public final GPTextView title;

  private BottomSheetContactsBinding(@NonNull ConstraintLayout rootView, @NonNull GPTextView address,
      @NonNull ConstraintLayout bottomSheet, @NonNull Button buildRoute,
      @NonNull GPTextView chiefName, @NonNull GPTextView chiefTitle,
      @NonNull LinearLayoutCompat clAddress, @NonNull RecyclerView contactsRecyclerView,
      @NonNull ImageView icon, @NonNull View lineHolder, @NonNull View stroke,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.bottomSheet = bottomSheet;
    this.buildRoute = buildRoute;
    this.chiefName = chiefName;
    this.chiefTitle = chiefTitle;
    this.clAddress = clAddress;
    this.contactsRecyclerView = contactsRecyclerView;
    this.icon = icon;
    this.lineHolder = lineHolder;
    this.stroke = stroke;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the parent is used only to build
    // layout params and the attach happens explicitly below. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the missing
    // view's id, and the code after the block turns it into a name. Lookups run in a fixed order
    // and stop at the first missing view.
    missingId: {
      id = R.id.address;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself.
      GPTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The root itself serves as bottomSheet. The cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout, but only after the address lookup has succeeded.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.build_route;
      Button buildRoute = ViewBindings.findChildViewById(rootView, id);
      if (buildRoute == null) {
        break missingId;
      }

      id = R.id.chief_name;
      GPTextView chiefName = ViewBindings.findChildViewById(rootView, id);
      if (chiefName == null) {
        break missingId;
      }

      id = R.id.chief_title;
      GPTextView chiefTitle = ViewBindings.findChildViewById(rootView, id);
      if (chiefTitle == null) {
        break missingId;
      }

      id = R.id.cl_address;
      LinearLayoutCompat clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.contactsRecyclerView;
      RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_holder;
      View lineHolder = ViewBindings.findChildViewById(rootView, id);
      if (lineHolder == null) {
        break missingId;
      }

      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups, from address through title, returned non-null views.
      return new BottomSheetContactsBinding((ConstraintLayout) rootView, address, bottomSheet,
          buildRoute, chiefName, chiefTitle, clAddress, contactsRecyclerView, icon, lineHolder,
          stroke, title);
    }
    // getResourceName gives the full package:type/entry name. For example, if chief_title is the
    // first view not found, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

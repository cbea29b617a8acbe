/*
 * Binds the views of the fragment_contacts_search layout to typed fields, so callers do not look
 * them up by id themselves. Both inflate methods end in bind, and an already inflated root can
 * also be handed straight to bind. bind looks up eight required children in a fixed order and
 * builds the binding only when it finds all of them. Otherwise it throws, naming the first missing
 * view. The finished object only holds references, and getRoot returns the top-level
 * ConstraintLayout.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again needs a new binding.
 */
public final class FragmentContactsSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputEditText filter;

  @NonNull
  public final TextInputLayout filterWrap;

  @NonNull
  public final LinearLayoutCompat listLL;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final GPTextView noResultTV;

  @NonNull
  public final RecyclerView officesRecycler;

  @NonNull
  public final NestedScrollView selectionWrapNSV;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentContactsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextInputEditText filter,
      @NonNull TextInputLayout filterWrap, @NonNull LinearLayoutCompat listLL,
      @NonNull ProgressBar loaderProgressbar, @NonNull GPTextView noResultTV,
      @NonNull RecyclerView officesRecycler, @NonNull NestedScrollView selectionWrapNSV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.filter = filter;
    this.filterWrap = filterWrap;
    this.listLL = listLL;
    this.loaderProgressbar = loaderProgressbar;
    this.noResultTV = noResultTV;
    this.officesRecycler = officesRecycler;
    this.selectionWrapNSV = selectionWrapNSV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the inflated root gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so that inflate returns
    // the layout's own root rather than the parent, which is what bind needs; parent still
    // supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_contacts_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // Each step stores its id in id before the null test, so after a break id names exactly the
    // missing view; if back_btn and filter exist but filterWrap does not, the third check breaks
    // and the message carries filterWrap's name.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.filter;
      TextInputEditText filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterWrap;
      TextInputLayout filterWrap = ViewBindings.findChildViewById(rootView, id);
      if (filterWrap == null) {
        break missingId;
      }

      id = R.id.listLL;
      LinearLayoutCompat listLL = ViewBindings.findChildViewById(rootView, id);
      if (listLL == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.noResultTV;
      GPTextView noResultTV = ViewBindings.findChildViewById(rootView, id);
      if (noResultTV == null) {
        break missingId;
      }

      id = R.id.offices_recycler;
      RecyclerView officesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (officesRecycler == null) {
        break missingId;
      }

      id = R.id.selectionWrapNSV;
      NestedScrollView selectionWrapNSV = ViewBindings.findChildViewById(rootView, id);
      if (selectionWrapNSV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException, even after every child was found.
      return new FragmentContactsSearchBinding((ConstraintLayout) rootView, backBtn, filter,
          filterWrap, listLL, loaderProgressbar, noResultTV, officesRecycler, selectionWrapNSV);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

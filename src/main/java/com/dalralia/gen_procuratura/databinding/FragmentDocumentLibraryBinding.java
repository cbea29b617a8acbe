/*
 * Binds the eight views of the fragment_document_library layout to typed fields: an add-filter
 * Button, a back ImageView, a RecyclerView, a Spinner, a ProgressBar and three GPTextViews. The
 * inflate methods create the view tree and pass it to bind. bind looks up each child by id in
 * declaration order and returns a binding only when all eight are present. getRoot exposes the top
 * ConstraintLayout.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Holds references only; state such as spinner selection or recycler contents lives in the views
 * themselves.
 */
public final class FragmentDocumentLibraryBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFilterBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView documentsRv;

  @NonNull
  public final GPTextView filterByLabel;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final GPTextView nothing;

  @NonNull
  public final GPTextView title;

  /**
   * Private so that construction goes through bind, after each of the eight views has been checked
   * as non-null.
   */
  private FragmentDocumentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFilterBtn, @NonNull ImageView backBtn,
      @NonNull RecyclerView documentsRv, @NonNull GPTextView filterByLabel,
      @NonNull Spinner filterSpinner, @NonNull ProgressBar loaderProgressbar,
      @NonNull GPTextView nothing, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.addFilterBtn = addFilterBtn;
    this.backBtn = backBtn;
    this.documentsRv = documentsRv;
    this.filterByLabel = filterByLabel;
    this.filterSpinner = filterSpinner;
    this.loaderProgressbar = loaderProgressbar;
    this.nothing = nothing;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind requires,
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_document_library, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentLibraryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // Ids such as back_btn and loader_progressbar are shared resource ids, but findChildViewById
    // only searches under rootView, so each match comes from this layout's own tree. If
    // documents_rv were absent, the third check would break with id set to documents_rv.
    missingId: {
      id = R.id.add_filter_btn;
      Button addFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFilterBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.documents_rv;
      RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
      if (documentsRv == null) {
        break missingId;
      }

      id = R.id.filter_by_label;
      GPTextView filterByLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterByLabel == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.nothing;
      GPTextView nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentDocumentLibraryBinding((ConstraintLayout) rootView, addFilterBtn, backBtn,
          documentsRv, filterByLabel, filterSpinner, loaderProgressbar, nothing, title);
    }
    // id holds the missing view's id after any break, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

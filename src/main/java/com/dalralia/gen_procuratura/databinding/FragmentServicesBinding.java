/*
 * Binds the fragment_services layout, a NestedScrollView root with four required
 * LinearLayoutCompat views exposed as final fields. inflate builds the view tree, optionally adds
 * it to a parent, and passes the root to bind; bind can also wrap a root inflated elsewhere. bind
 * returns only when all four views are found, and otherwise throws a NullPointerException for the
 * first one missing.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the four fields is a LinearLayoutCompat, so the binding offers no Button-specific
   * methods on them.
   */
  @NonNull
  public final LinearLayoutCompat erkBtn;

  @NonNull
  public final LinearLayoutCompat governmentInspectionBtn;

  @NonNull
  public final LinearLayoutCompat law248Btn;

  @NonNull
  public final LinearLayoutCompat legalEntitiesInspectionBtn;

  private FragmentServicesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat erkBtn,
      @NonNull LinearLayoutCompat governmentInspectionBtn,
      @NonNull LinearLayoutCompat law248Btn,
      @NonNull LinearLayoutCompat legalEntitiesInspectionBtn) {
    this.rootView = rootView;
    this.erkBtn = erkBtn;
    this.governmentInspectionBtn = governmentInspectionBtn;
    this.law248Btn = law248Btn;
    this.legalEntitiesInspectionBtn = legalEntitiesInspectionBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root stays detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so only on request, and a null parent
    // there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in field order; if erk_btn and law_248_btn are both absent, erk_btn is reported
    // since it comes first.
    missingId: {
      id = R.id.erk_btn;
      LinearLayoutCompat erkBtn = ViewBindings.findChildViewById(rootView, id);
      if (erkBtn == null) {
        break missingId;
      }

      id = R.id.government_inspection_btn;
      LinearLayoutCompat governmentInspectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (governmentInspectionBtn == null) {
        break missingId;
      }

      id = R.id.law_248_btn;
      LinearLayoutCompat law248Btn = ViewBindings.findChildViewById(rootView, id);
      if (law248Btn == null) {
        break missingId;
      }

      id = R.id.legal_entities_inspection_btn;
      LinearLayoutCompat legalEntitiesInspectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (legalEntitiesInspectionBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentServicesBinding((NestedScrollView) rootView, erkBtn,
          governmentInspectionBtn, law248Btn, legalEntitiesInspectionBtn);
    }
    // Maps the failed id to its resource name, such as "com.dalralia.gen_procuratura:id/erk_btn",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

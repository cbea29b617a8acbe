/*
 * Wraps the view tree inflated from R.layout.fragment_erk_advanced_search, whose root must be a
 * LinearLayout, and exposes its text fields, dropdowns, search button and info icon as non-null
 * public fields. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * every required child by ID in a fixed order and throws, naming the first ID it cannot find. The
 * constructor is private, so an instance exists only after every lookup has succeeded. Callers
 * show the view from getRoot and use the fields to read or wire up the controls.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentErkAdvancedSearchBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind passes in the same object it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GPTextView advanced;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout advancedSearchContainer;

  @NonNull
  public final EditText dateEnd;

  @NonNull
  public final EditText dateStart;

  @NonNull
  public final AutoCompleteTextView federalLaw;

  @NonNull
  public final EditText frguOrgName;

  @NonNull
  public final EditText inn;

  @NonNull
  public final EditText knmSearchEt;

  @NonNull
  public final AutoCompleteTextView knmStatus;

  @NonNull
  public final AutoCompleteTextView knmSubjectType;

  @NonNull
  public final AutoCompleteTextView knmType;

  @NonNull
  public final AutoCompleteTextView knmYear;

  @NonNull
  public final AutoCompleteTextView month;

  @NonNull
  public final EditText ogrn;

  @NonNull
  public final EditText organizationName;

  @NonNull
  public final EditText procuratorName;

  @NonNull
  public final Button searchAdvancedBtn;

  @NonNull
  public final AutoCompleteTextView supervisionName;

  @NonNull
  public final AppCompatImageView tipInfo;

  private FragmentErkAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull GPTextView advanced, @NonNull LinearLayout advancedSearchContainer,
      @NonNull EditText dateEnd, @NonNull EditText dateStart,
      @NonNull AutoCompleteTextView federalLaw, @NonNull EditText frguOrgName, @NonNull EditText inn,
      @NonNull EditText knmSearchEt, @NonNull AutoCompleteTextView knmStatus,
      @NonNull AutoCompleteTextView knmSubjectType, @NonNull AutoCompleteTextView knmType,
      @NonNull AutoCompleteTextView knmYear, @NonNull AutoCompleteTextView month,
      @NonNull EditText ogrn, @NonNull EditText organizationName, @NonNull EditText procuratorName,
      @NonNull Button searchAdvancedBtn, @NonNull AutoCompleteTextView supervisionName,
      @NonNull AppCompatImageView tipInfo) {
    this.rootView = rootView;
    this.advanced = advanced;
    this.advancedSearchContainer = advancedSearchContainer;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.federalLaw = federalLaw;
    this.frguOrgName = frguOrgName;
    this.inn = inn;
    this.knmSearchEt = knmSearchEt;
    this.knmStatus = knmStatus;
    this.knmSubjectType = knmSubjectType;
    this.knmType = knmType;
    this.knmYear = knmYear;
    this.month = month;
    this.ogrn = ogrn;
    this.organizationName = organizationName;
    this.procuratorName = procuratorName;
    this.searchAdvancedBtn = searchAdvancedBtn;
    this.supervisionName = supervisionName;
    this.tipInfo = tipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root gets no layout params from a container, and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentErkAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErkAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // parent while leaving the attaching to the step below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_erk_advanced_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErkAdvancedSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break this still holds the ID of the view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below. The checks run in field order, so only the first absent ID is reported: if advanced
    // and date_end are found but date_start is not, id holds R.id.date_start when the block ends
    // and later IDs are never looked up.
    missingId: {
      id = R.id.advanced;
      // findChildViewById searches inside rootView's children, not rootView itself, and returns
      // null when none of them has the ID.
      GPTextView advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      // The container is the root, so it needs no lookup and no null check; the cast throws
      // ClassCastException if bind is given a view that is not a LinearLayout.
      LinearLayout advancedSearchContainer = (LinearLayout) rootView;

      id = R.id.date_end;
      EditText dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      EditText dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.federal_law;
      AutoCompleteTextView federalLaw = ViewBindings.findChildViewById(rootView, id);
      if (federalLaw == null) {
        break missingId;
      }

      id = R.id.frgu_org_name;
      EditText frguOrgName = ViewBindings.findChildViewById(rootView, id);
      if (frguOrgName == null) {
        break missingId;
      }

      id = R.id.inn;
      EditText inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.knm_search_et;
      EditText knmSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (knmSearchEt == null) {
        break missingId;
      }

      id = R.id.knm_status;
      AutoCompleteTextView knmStatus = ViewBindings.findChildViewById(rootView, id);
      if (knmStatus == null) {
        break missingId;
      }

      id = R.id.knm_subject_type;
      AutoCompleteTextView knmSubjectType = ViewBindings.findChildViewById(rootView, id);
      if (knmSubjectType == null) {
        break missingId;
      }

      id = R.id.knm_type;
      AutoCompleteTextView knmType = ViewBindings.findChildViewById(rootView, id);
      if (knmType == null) {
        break missingId;
      }

      id = R.id.knm_year;
      AutoCompleteTextView knmYear = ViewBindings.findChildViewById(rootView, id);
      if (knmYear == null) {
        break missingId;
      }

      id = R.id.month;
      AutoCompleteTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ogrn;
      EditText ogrn = ViewBindings.findChildViewById(rootView, id);
      if (ogrn == null) {
        break missingId;
      }

      id = R.id.organization_name;
      EditText organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.procurator_name;
      EditText procuratorName = ViewBindings.findChildViewById(rootView, id);
      if (procuratorName == null) {
        break missingId;
      }

      id = R.id.search_advanced_btn;
      Button searchAdvancedBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvancedBtn == null) {
        break missingId;
      }

      id = R.id.supervision_name;
      AutoCompleteTextView supervisionName = ViewBindings.findChildViewById(rootView, id);
      if (supervisionName == null) {
        break missingId;
      }

      id = R.id.tip_info;
      AppCompatImageView tipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tipInfo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; rootView is passed twice, once as
      // the root and once as advancedSearchContainer.
      return new FragmentErkAdvancedSearchBinding((LinearLayout) rootView, advanced,
          advancedSearchContainer, dateEnd, dateStart, federalLaw, frguOrgName, inn, knmSearchEt,
          knmStatus, knmSubjectType, knmType, knmYear, month, ogrn, organizationName, procuratorName,
          searchAdvancedBtn, supervisionName, tipInfo);
    }
    // Turns the numeric ID into its resource name, so the message names the absent view in
    // readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never get an object with some fields unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

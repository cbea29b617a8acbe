/*
 * Maps the item_result layout, a ConstraintLayout holding seventeen GPTextView children, onto
 * final fields so a caller can fill them directly. inflate creates the view tree, optionally adds
 * it to a parent, and hands it to bind. bind looks up each child in a fixed order and builds the
 * object only once all seventeen are present. The first absent id stops the search and raises a
 * NullPointerException carrying that id's resource name, so a layout edit that drops or renames
 * one of these ids fails as soon as the item is bound.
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

public final class ItemResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPTextView companyDepartmentControlName;

  @NonNull
  public final GPTextView federalLaw;

  @NonNull
  public final GPTextView inn;

  @NonNull
  public final GPTextView month;

  @NonNull
  public final GPTextView nameOfPerson;

  @NonNull
  public final GPTextView nameProsecutor;

  @NonNull
  public final GPTextView number;

  @NonNull
  public final GPTextView ogrn;

  @NonNull
  public final GPTextView status;

  @NonNull
  public final GPTextView title1;

  @NonNull
  public final GPTextView title2;

  @NonNull
  public final GPTextView title3;

  @NonNull
  public final GPTextView title4;

  @NonNull
  public final GPTextView title5;

  @NonNull
  public final GPTextView title6;

  @NonNull
  public final GPTextView title7;

  @NonNull
  public final GPTextView title8;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument, each found under rootView.
   */
  private ItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPTextView companyDepartmentControlName, @NonNull GPTextView federalLaw,
      @NonNull GPTextView inn, @NonNull GPTextView month, @NonNull GPTextView nameOfPerson,
      @NonNull GPTextView nameProsecutor, @NonNull GPTextView number, @NonNull GPTextView ogrn,
      @NonNull GPTextView status, @NonNull GPTextView title1, @NonNull GPTextView title2,
      @NonNull GPTextView title3, @NonNull GPTextView title4, @NonNull GPTextView title5,
      @NonNull GPTextView title6, @NonNull GPTextView title7, @NonNull GPTextView title8) {
    this.rootView = rootView;
    this.companyDepartmentControlName = companyDepartmentControlName;
    this.federalLaw = federalLaw;
    this.inn = inn;
    this.month = month;
    this.nameOfPerson = nameOfPerson;
    this.nameProsecutor = nameProsecutor;
    this.number = number;
    this.ogrn = ogrn;
    this.status = status;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflater creates no layout params for the root
    // and the holding container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call even when the caller asks to attach. The parent still
    // shapes the layout params, and the add happens below, before bind runs on the item's own
    // root.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failure. Every null lookup breaks out while id
    // still holds the failing id. The success path returns from inside the block, so code after it
    // runs only when a view is missing.
    missingId: {
      id = R.id.company_department_control_name;
      // findChildViewById searches the descendants of rootView. Its result is cast to GPTextView
      // at this assignment, so a view of another class under this id throws ClassCastException
      // instead of taking the missing-view path.
      GPTextView companyDepartmentControlName = ViewBindings.findChildViewById(rootView, id);
      if (companyDepartmentControlName == null) {
        break missingId;
      }

      id = R.id.federal_law;
      GPTextView federalLaw = ViewBindings.findChildViewById(rootView, id);
      if (federalLaw == null) {
        break missingId;
      }

      id = R.id.inn;
      GPTextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.month;
      GPTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. For example, if both
      // name_of_person and title_3 were missing, the error names name_of_person because it is
      // checked first.
      id = R.id.name_of_person;
      GPTextView nameOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (nameOfPerson == null) {
        break missingId;
      }

      id = R.id.name_prosecutor;
      GPTextView nameProsecutor = ViewBindings.findChildViewById(rootView, id);
      if (nameProsecutor == null) {
        break missingId;
      }

      id = R.id.number;
      GPTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.ogrn;
      GPTextView ogrn = ViewBindings.findChildViewById(rootView, id);
      if (ogrn == null) {
        break missingId;
      }

      id = R.id.status;
      GPTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_1;
      GPTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      GPTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      GPTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      GPTextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      GPTextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_6;
      GPTextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title_7;
      GPTextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title_8;
      GPTextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      // The root cast assumes item_result's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all children were found.
      return new ItemResultBinding((ConstraintLayout) rootView, companyDepartmentControlName,
          federalLaw, inn, month, nameOfPerson, nameProsecutor, number, ogrn, status, title1,
          title2, title3, title4, title5, title6, title7, title8);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // federal_law is reported by its entry name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

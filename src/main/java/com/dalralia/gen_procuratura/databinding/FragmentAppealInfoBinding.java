/*
 * Binds the fragment_appeal_info layout: a root ConstraintLayout plus eighteen child views,
 * exposed as public final fields. An instance is created only through bind, which is reached
 * either directly or from either inflate method. bind resolves all eighteen IDs in the order they
 * are listed and then either returns a fully populated binding or throws, so a returned instance
 * never holds a null view. The binding keeps no state beyond these references, so wiring listeners
 * and filling adapters is left to the caller.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Each instance belongs to the one view tree it was bound to; binding a new tree means calling
 * bind or inflate again and getting a new instance.
 */
public final class FragmentAppealInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final GPTextView appealGosuslugi;

  @NonNull
  public final GPTextView appealInfoLaw1;

  @NonNull
  public final GPTextView appealInfoLaw2;

  /**
   * appealServiceCategory, chooseDepartment, districtProsecutors and serviceCategory are the
   * AutoCompleteTextView fields, the only widgets here that show drop-down suggestions while text
   * is typed, and they need an adapter from the caller before they show any.
   */
  @NonNull
  public final AutoCompleteTextView appealServiceCategory;

  @NonNull
  public final GPTextView appealServiceCategoryTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AutoCompleteTextView chooseDepartment;

  /**
   * chooseDepartmentLayout and otherDepartmentBtn are both LinearLayout, so otherDepartmentBtn is
   * a container view rather than a Button subclass, and click handling is attached to it as to any
   * View.
   */
  @NonNull
  public final LinearLayout chooseDepartmentLayout;

  @NonNull
  public final AutoCompleteTextView districtProsecutors;

  @NonNull
  public final GPTextView districtProsecutorsHint;

  @NonNull
  public final ImageView fedZakon;

  @NonNull
  public final ImageView instruction;

  @NonNull
  public final Button notAgree;

  @NonNull
  public final LinearLayout otherDepartmentBtn;

  @NonNull
  public final AutoCompleteTextView serviceCategory;

  @NonNull
  public final GPTextView serviceCategoryTitle;

  @NonNull
  public final GPTextView title;

  private FragmentAppealInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull GPTextView appealGosuslugi, @NonNull GPTextView appealInfoLaw1,
      @NonNull GPTextView appealInfoLaw2, @NonNull AutoCompleteTextView appealServiceCategory,
      @NonNull GPTextView appealServiceCategoryTitle, @NonNull ImageView backBtn,
      @NonNull AutoCompleteTextView chooseDepartment,
      @NonNull LinearLayout chooseDepartmentLayout,
      @NonNull AutoCompleteTextView districtProsecutors,
      @NonNull GPTextView districtProsecutorsHint, @NonNull ImageView fedZakon,
      @NonNull ImageView instruction, @NonNull Button notAgree,
      @NonNull LinearLayout otherDepartmentBtn, @NonNull AutoCompleteTextView serviceCategory,
      @NonNull GPTextView serviceCategoryTitle, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.appealGosuslugi = appealGosuslugi;
    this.appealInfoLaw1 = appealInfoLaw1;
    this.appealInfoLaw2 = appealInfoLaw2;
    this.appealServiceCategory = appealServiceCategory;
    this.appealServiceCategoryTitle = appealServiceCategoryTitle;
    this.backBtn = backBtn;
    this.chooseDepartment = chooseDepartment;
    this.chooseDepartmentLayout = chooseDepartmentLayout;
    this.districtProsecutors = districtProsecutors;
    this.districtProsecutorsHint = districtProsecutorsHint;
    this.fedZakon = fedZakon;
    this.instruction = instruction;
    this.notAgree = notAgree;
    this.otherDepartmentBtn = otherDepartmentBtn;
    this.serviceCategory = serviceCategory;
    this.serviceCategoryTitle = serviceCategoryTitle;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, which gives the same result as the three-argument form
    // called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build the root's layout params, and attaching
    // happens separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appeal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealInfoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it at the first missing ID: if
    // agree through back_btn are all found but choose_department is not, id is
    // R.id.choose_department at the break, and the ten remaining lookups are skipped.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.appeal_gosuslugi;
      GPTextView appealGosuslugi = ViewBindings.findChildViewById(rootView, id);
      if (appealGosuslugi == null) {
        break missingId;
      }

      id = R.id.appeal_info_law_1;
      GPTextView appealInfoLaw1 = ViewBindings.findChildViewById(rootView, id);
      if (appealInfoLaw1 == null) {
        break missingId;
      }

      id = R.id.appeal_info_law_2;
      GPTextView appealInfoLaw2 = ViewBindings.findChildViewById(rootView, id);
      if (appealInfoLaw2 == null) {
        break missingId;
      }

      id = R.id.appeal_service_category;
      AutoCompleteTextView appealServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (appealServiceCategory == null) {
        break missingId;
      }

      id = R.id.appeal_service_category_title;
      GPTextView appealServiceCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealServiceCategoryTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.choose_department;
      AutoCompleteTextView chooseDepartment = ViewBindings.findChildViewById(rootView, id);
      if (chooseDepartment == null) {
        break missingId;
      }

      id = R.id.choose_department_layout;
      LinearLayout chooseDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.district_prosecutors;
      AutoCompleteTextView districtProsecutors = ViewBindings.findChildViewById(rootView, id);
      if (districtProsecutors == null) {
        break missingId;
      }

      id = R.id.district_prosecutors_hint;
      GPTextView districtProsecutorsHint = ViewBindings.findChildViewById(rootView, id);
      if (districtProsecutorsHint == null) {
        break missingId;
      }

      id = R.id.fed_zakon;
      ImageView fedZakon = ViewBindings.findChildViewById(rootView, id);
      if (fedZakon == null) {
        break missingId;
      }

      id = R.id.instruction;
      ImageView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.not_agree;
      Button notAgree = ViewBindings.findChildViewById(rootView, id);
      if (notAgree == null) {
        break missingId;
      }

      id = R.id.other_department_btn;
      LinearLayout otherDepartmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherDepartmentBtn == null) {
        break missingId;
      }

      id = R.id.service_category;
      AutoCompleteTextView serviceCategory = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategory == null) {
        break missingId;
      }

      id = R.id.service_category_title;
      GPTextView serviceCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryTitle == null) {
        break missingId;
      }

      // R.id.title is the same ID constant that the other bindings look up, but the search is
      // confined to this rootView, so a title belonging to another screen's tree cannot be picked
      // up here.
      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails with ClassCastException, and only after all eighteen children have been found.
      return new FragmentAppealInfoBinding((ConstraintLayout) rootView, agree, appealGosuslugi,
          appealInfoLaw1, appealInfoLaw2, appealServiceCategory, appealServiceCategoryTitle,
          backBtn, chooseDepartment, chooseDepartmentLayout, districtProsecutors,
          districtProsecutorsHint, fedZakon, instruction, notAgree, otherDepartmentBtn,
          serviceCategory, serviceCategoryTitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

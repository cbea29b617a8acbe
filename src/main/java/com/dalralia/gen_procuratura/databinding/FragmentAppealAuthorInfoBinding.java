/*
 * Gives typed access to the 27 child views of the author-info layout through final fields, so
 * callers don't repeat id lookups. Both inflate overloads end in bind, which looks up every child
 * in a fixed order and calls the private constructor only after all of them are found, so a
 * returned object never holds a null view. The object keeps only these references and shares the
 * view tree with whatever hierarchy the root is attached to. Binding stops at the first absent id
 * with a NullPointerException naming that id's resource, so the layout must define every id listed
 * here.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are built only through bind, because the constructor is private and expects every view
 * already resolved.
 */
public final class FragmentAppealAuthorInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to RelativeLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and every public field below is assigned once from bind's lookups and never
   * reassigned, so reading it needs no null check.
   */
  @NonNull
  public final Button addRegionButton;

  @NonNull
  public final AutoCompleteTextView additionalRegion;

  @NonNull
  public final AutoCompleteTextView appealType;

  @NonNull
  public final GPTextView authorTitle;

  @NonNull
  public final EditText fio;

  /**
   * The six EditText fields (fio, name, organization, outgoingDocument, patronymic, surname) each
   * have a matching TextInputLayout field; bind looks up the two under separate ids, so both ids
   * must exist in the layout.
   */
  @NonNull
  public final TextInputLayout fioLayout;

  @NonNull
  public final GPTextView fioTitle;

  @NonNull
  public final LinearLayout individualLayout;

  @NonNull
  public final LinearLayout legalEntityLayout;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final GPTextView nameTitle;

  @NonNull
  public final EditText organization;

  @NonNull
  public final TextInputLayout organizationLayout;

  @NonNull
  public final GPTextView organizationTitle;

  @NonNull
  public final EditText outgoingDocument;

  @NonNull
  public final TextInputLayout outgoingDocumentLayout;

  @NonNull
  public final GPTextView outgoingDocumentTitle;

  @NonNull
  public final EditText patronymic;

  @NonNull
  public final TextInputLayout patronymicLayout;

  /**
   * One of four AutoCompleteTextView fields, with additionalRegion, appealType and userType; bind
   * requires each of them like any other view.
   */
  @NonNull
  public final AutoCompleteTextView region;

  @NonNull
  public final GPTextView regionTitle;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final GPTextView surnameTitle;

  @NonNull
  public final GPTextView typeTitle;

  @NonNull
  public final AutoCompleteTextView userType;

  /**
   * Only stores its 28 arguments, the root plus 27 children, in the same order as the fields; it
   * checks nothing, because bind has already rejected null lookups.
   */
  private FragmentAppealAuthorInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addRegionButton, @NonNull AutoCompleteTextView additionalRegion,
      @NonNull AutoCompleteTextView appealType, @NonNull GPTextView authorTitle,
      @NonNull EditText fio, @NonNull TextInputLayout fioLayout, @NonNull GPTextView fioTitle,
      @NonNull LinearLayout individualLayout, @NonNull LinearLayout legalEntityLayout,
      @NonNull EditText name, @NonNull TextInputLayout nameLayout, @NonNull GPTextView nameTitle,
      @NonNull EditText organization, @NonNull TextInputLayout organizationLayout,
      @NonNull GPTextView organizationTitle, @NonNull EditText outgoingDocument,
      @NonNull TextInputLayout outgoingDocumentLayout,
      @NonNull GPTextView outgoingDocumentTitle, @NonNull EditText patronymic,
      @NonNull TextInputLayout patronymicLayout, @NonNull AutoCompleteTextView region,
      @NonNull GPTextView regionTitle, @NonNull EditText surname,
      @NonNull TextInputLayout surnameLayout, @NonNull GPTextView surnameTitle,
      @NonNull GPTextView typeTitle, @NonNull AutoCompleteTextView userType) {
    this.rootView = rootView;
    this.addRegionButton = addRegionButton;
    this.additionalRegion = additionalRegion;
    this.appealType = appealType;
    this.authorTitle = authorTitle;
    this.fio = fio;
    this.fioLayout = fioLayout;
    this.fioTitle = fioTitle;
    this.individualLayout = individualLayout;
    this.legalEntityLayout = legalEntityLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.organization = organization;
    this.organizationLayout = organizationLayout;
    this.organizationTitle = organizationTitle;
    this.outgoingDocument = outgoingDocument;
    this.outgoingDocumentLayout = outgoingDocumentLayout;
    this.outgoingDocumentTitle = outgoingDocumentTitle;
    this.patronymic = patronymic;
    this.patronymicLayout = patronymicLayout;
    this.region = region;
    this.regionTitle = regionTitle;
    this.surname = surname;
    this.surnameLayout = surnameLayout;
    this.surnameTitle = surnameTitle;
    this.typeTitle = typeTitle;
    this.userType = userType;
  }

  /**
   * Returns the same RelativeLayout on every call and narrows the ViewBinding return type, so
   * callers get the concrete layout class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAppealAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAppealAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // rather than parent; parent still supplies layout params for that root, and the actual
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_appeal_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root; children are searched beneath it, and the final cast
   * requires it to be a RelativeLayout.
   */
  @NonNull
  public static FragmentAppealAuthorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path, while a complete
    // pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.add_region_button;
      // findChildViewById searches the views beneath rootView, so each id must belong to a
      // descendant rather than to the root itself.
      Button addRegionButton = ViewBindings.findChildViewById(rootView, id);
      if (addRegionButton == null) {
        break missingId;
      }

      id = R.id.additional_region;
      AutoCompleteTextView additionalRegion = ViewBindings.findChildViewById(rootView, id);
      if (additionalRegion == null) {
        break missingId;
      }

      id = R.id.appeal_type;
      AutoCompleteTextView appealType = ViewBindings.findChildViewById(rootView, id);
      if (appealType == null) {
        break missingId;
      }

      id = R.id.author_title;
      GPTextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      id = R.id.fio;
      EditText fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.fio_layout;
      TextInputLayout fioLayout = ViewBindings.findChildViewById(rootView, id);
      if (fioLayout == null) {
        break missingId;
      }

      id = R.id.fio_title;
      GPTextView fioTitle = ViewBindings.findChildViewById(rootView, id);
      if (fioTitle == null) {
        break missingId;
      }

      // Both container layouts are required; if either is missing, binding stops here and no later
      // field is looked up.
      id = R.id.individual_layout;
      LinearLayout individualLayout = ViewBindings.findChildViewById(rootView, id);
      if (individualLayout == null) {
        break missingId;
      }

      id = R.id.legal_entity_layout;
      LinearLayout legalEntityLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalEntityLayout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_title;
      GPTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.organization;
      EditText organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.organization_layout;
      TextInputLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.organization_title;
      GPTextView organizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationTitle == null) {
        break missingId;
      }

      id = R.id.outgoing_document;
      EditText outgoingDocument = ViewBindings.findChildViewById(rootView, id);
      if (outgoingDocument == null) {
        break missingId;
      }

      id = R.id.outgoing_document_layout;
      TextInputLayout outgoingDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (outgoingDocumentLayout == null) {
        break missingId;
      }

      id = R.id.outgoing_document_title;
      GPTextView outgoingDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (outgoingDocumentTitle == null) {
        break missingId;
      }

      id = R.id.patronymic;
      EditText patronymic = ViewBindings.findChildViewById(rootView, id);
      if (patronymic == null) {
        break missingId;
      }

      id = R.id.patronymic_layout;
      TextInputLayout patronymicLayout = ViewBindings.findChildViewById(rootView, id);
      if (patronymicLayout == null) {
        break missingId;
      }

      id = R.id.region;
      AutoCompleteTextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_title;
      GPTextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.surname;
      EditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surname_layout;
      TextInputLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.surname_title;
      GPTextView surnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (surnameTitle == null) {
        break missingId;
      }

      id = R.id.type_title;
      GPTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Checked last, so a missing userType is reported only after all 26 earlier views were
      // found.
      id = R.id.user_type;
      AutoCompleteTextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast to RelativeLayout is the one step not
      // checked beforehand.
      return new FragmentAppealAuthorInfoBinding((RelativeLayout) rootView, addRegionButton,
          additionalRegion, appealType, authorTitle, fio, fioLayout, fioTitle, individualLayout,
          legalEntityLayout, name, nameLayout, nameTitle, organization, organizationLayout,
          organizationTitle, outgoingDocument, outgoingDocumentLayout, outgoingDocumentTitle,
          patronymic, patronymicLayout, region, regionTitle, surname, surnameLayout, surnameTitle,
          typeTitle, userType);
    }
    // id still holds the lookup that failed. For example, if fio is missing, the four lookups
    // before it have passed, id equals R.id.fio, and getResourceName turns it into that resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_swo_appeal layout to typed, final fields so callers reach them
 * without their own findViewById calls. Both inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind looks up each required child by resource id in a fixed
 * order and only then calls the private constructor. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException naming its resource, so a returned binding holds a
 * non-null reference in every field.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSwoAppealBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it receives
   * to ConstraintLayout, so the layout's top-level element has to be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText appealText;

  @NonNull
  public final GPTextView appealTextFieldTitle;

  @NonNull
  public final RadioGroup authorTypeRg;

  @NonNull
  public final GPTextView authorTypeTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button bottomBackBtn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText doc;

  @NonNull
  public final TextInputLayout docLayout;

  @NonNull
  public final LinearLayoutCompat docWrap;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final GPTextView emailTitle;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final EditText fio;

  @NonNull
  public final TextInputLayout fioLayout;

  @NonNull
  public final GPTextView fioTitle;

  @NonNull
  public final LinearLayoutCompat fioWrap;

  @NonNull
  public final LinearLayoutCompat middleNameWrap;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final GPTextView nameTitle;

  @NonNull
  public final LinearLayoutCompat nameWrap;

  @NonNull
  public final EditText organization;

  @NonNull
  public final TextInputLayout organizationLayout;

  @NonNull
  public final GPTextView organizationTitle;

  @NonNull
  public final LinearLayoutCompat organizationWrap;

  @NonNull
  public final EditText patronymic;

  @NonNull
  public final TextInputLayout patronymicLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final GPTextView phoneTitle;

  @NonNull
  public final EditText postal;

  @NonNull
  public final ProgressBar progressAiAssistant;

  /**
   * Typed as AutoCompleteTextView, unlike the plain EditText inputs, so suggestion adapters can be
   * set on it directly through this field.
   */
  @NonNull
  public final AutoCompleteTextView region;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final GPTextView surnameTitle;

  @NonNull
  public final LinearLayoutCompat surnameWrap;

  @NonNull
  public final EditText theme;

  @NonNull
  public final TextInputLayout themeLayout;

  @NonNull
  public final GPTextView themeTitle;

  @NonNull
  public final GPTextView tvPolicy;

  @NonNull
  public final GPTextView violatedRegionTitle;

  @NonNull
  public final Button voiceRecordBtn;

  /**
   * Private so that instances come only from bind, which has already tested every argument for
   * null; parameters follow the field order and the argument list in bind, so adding a view means
   * changing the field, this signature, the assignments and bind together.
   */
  private FragmentSwoAppealBinding(@NonNull ConstraintLayout rootView, @NonNull EditText appealText,
      @NonNull GPTextView appealTextFieldTitle, @NonNull RadioGroup authorTypeRg,
      @NonNull GPTextView authorTypeTitle, @NonNull ImageView backBtn,
      @NonNull Button bottomBackBtn, @NonNull CheckBox checkbox, @NonNull EditText doc,
      @NonNull TextInputLayout docLayout, @NonNull LinearLayoutCompat docWrap,
      @NonNull EditText email, @NonNull TextInputLayout emailLayout,
      @NonNull GPTextView emailTitle, @NonNull RecyclerView filesRv, @NonNull EditText fio,
      @NonNull TextInputLayout fioLayout, @NonNull GPTextView fioTitle,
      @NonNull LinearLayoutCompat fioWrap, @NonNull LinearLayoutCompat middleNameWrap,
      @NonNull EditText name, @NonNull TextInputLayout nameLayout, @NonNull GPTextView nameTitle,
      @NonNull LinearLayoutCompat nameWrap, @NonNull EditText organization,
      @NonNull TextInputLayout organizationLayout, @NonNull GPTextView organizationTitle,
      @NonNull LinearLayoutCompat organizationWrap, @NonNull EditText patronymic,
      @NonNull TextInputLayout patronymicLayout, @NonNull EditText phone,
      @NonNull TextInputLayout phoneLayout, @NonNull GPTextView phoneTitle,
      @NonNull EditText postal, @NonNull ProgressBar progressAiAssistant,
      @NonNull AutoCompleteTextView region, @NonNull Button sendBtn, @NonNull EditText surname,
      @NonNull TextInputLayout surnameLayout, @NonNull GPTextView surnameTitle,
      @NonNull LinearLayoutCompat surnameWrap, @NonNull EditText theme,
      @NonNull TextInputLayout themeLayout, @NonNull GPTextView themeTitle,
      @NonNull GPTextView tvPolicy, @NonNull GPTextView violatedRegionTitle,
      @NonNull Button voiceRecordBtn) {
    this.rootView = rootView;
    this.appealText = appealText;
    this.appealTextFieldTitle = appealTextFieldTitle;
    this.authorTypeRg = authorTypeRg;
    this.authorTypeTitle = authorTypeTitle;
    this.backBtn = backBtn;
    this.bottomBackBtn = bottomBackBtn;
    this.checkbox = checkbox;
    this.doc = doc;
    this.docLayout = docLayout;
    this.docWrap = docWrap;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.filesRv = filesRv;
    this.fio = fio;
    this.fioLayout = fioLayout;
    this.fioTitle = fioTitle;
    this.fioWrap = fioWrap;
    this.middleNameWrap = middleNameWrap;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.nameWrap = nameWrap;
    this.organization = organization;
    this.organizationLayout = organizationLayout;
    this.organizationTitle = organizationTitle;
    this.organizationWrap = organizationWrap;
    this.patronymic = patronymic;
    this.patronymicLayout = patronymicLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneTitle = phoneTitle;
    this.postal = postal;
    this.progressAiAssistant = progressAiAssistant;
    this.region = region;
    this.sendBtn = sendBtn;
    this.surname = surname;
    this.surnameLayout = surnameLayout;
    this.surnameTitle = surnameTitle;
    this.surnameWrap = surnameWrap;
    this.theme = theme;
    this.themeLayout = themeLayout;
    this.themeTitle = themeTitle;
    this.tvPolicy = tvPolicy;
    this.violatedRegionTitle = violatedRegionTitle;
    this.voiceRecordBtn = voiceRecordBtn;
  }

  /**
   * Narrows the return type from View to ConstraintLayout by a covariant override, so callers get
   * the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the caller
   * must attach getRoot or set it as content itself.
   */
  @NonNull
  public static FragmentSwoAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root even when attachToParent is false;
   * when attachToParent is true, parent must be non-null, since the view is added to it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentSwoAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_swo_appeal, parent, false);
    // The view is added before binding, so if bind then throws for a missing view the root stays
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; the view must be a ConstraintLayout whose children
   * include every id looked up below, or this throws.
   */
  @NonNull
  public static FragmentSwoAppealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw at the end with id
    // still holding the id that failed; the return inside the block is reached only when all
    // lookups succeed.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view; a new lookup
      // that skipped this step would be reported under the previous id.
      id = R.id.appeal_text;
      // The generic result is cast to the declared local type at this assignment, so a view with
      // the right id but a different class fails here with ClassCastException rather than with the
      // missing-view error.
      EditText appealText = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so only one missing view is reported per call; if both doc
      // and email were absent, the message would name doc because it is checked earlier.
      if (appealText == null) {
        break missingId;
      }

      // Each remaining lookup repeats the same set id, find, break-on-null pattern; none depends
      // on an earlier view, so their order only decides which missing id is reported first.
      id = R.id.appeal_text_field_title;
      GPTextView appealTextFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealTextFieldTitle == null) {
        break missingId;
      }

      id = R.id.author_type_rg;
      RadioGroup authorTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (authorTypeRg == null) {
        break missingId;
      }

      id = R.id.author_type_title;
      GPTextView authorTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTypeTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_back_btn;
      Button bottomBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackBtn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.doc;
      EditText doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      TextInputLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.doc_wrap;
      LinearLayoutCompat docWrap = ViewBindings.findChildViewById(rootView, id);
      if (docWrap == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_title;
      GPTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.files_rv;
      RecyclerView filesRv = ViewBindings.findChildViewById(rootView, id);
      if (filesRv == null) {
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

      id = R.id.fio_wrap;
      LinearLayoutCompat fioWrap = ViewBindings.findChildViewById(rootView, id);
      if (fioWrap == null) {
        break missingId;
      }

      id = R.id.middle_name_wrap;
      LinearLayoutCompat middleNameWrap = ViewBindings.findChildViewById(rootView, id);
      if (middleNameWrap == null) {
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

      id = R.id.name_wrap;
      LinearLayoutCompat nameWrap = ViewBindings.findChildViewById(rootView, id);
      if (nameWrap == null) {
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

      id = R.id.organization_wrap;
      LinearLayoutCompat organizationWrap = ViewBindings.findChildViewById(rootView, id);
      if (organizationWrap == null) {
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

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_title;
      GPTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.postal;
      EditText postal = ViewBindings.findChildViewById(rootView, id);
      if (postal == null) {
        break missingId;
      }

      id = R.id.progress_ai_assistant;
      ProgressBar progressAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (progressAiAssistant == null) {
        break missingId;
      }

      id = R.id.region;
      AutoCompleteTextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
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

      id = R.id.surname_wrap;
      LinearLayoutCompat surnameWrap = ViewBindings.findChildViewById(rootView, id);
      if (surnameWrap == null) {
        break missingId;
      }

      id = R.id.theme;
      EditText theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      TextInputLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.theme_title;
      GPTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      GPTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.violated_region_title;
      GPTextView violatedRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatedRegionTitle == null) {
        break missingId;
      }

      // Last of the 46 lookups; once it passes, every field has a non-null view to receive.
      id = R.id.voice_record_btn;
      Button voiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up; many arguments share a type, such as the EditText
      // and GPTextView ones, so a swapped pair here would still compile and bind the wrong views.
      return new FragmentSwoAppealBinding((ConstraintLayout) rootView, appealText,
          appealTextFieldTitle, authorTypeRg, authorTypeTitle, backBtn, bottomBackBtn, checkbox,
          doc, docLayout, docWrap, email, emailLayout, emailTitle, filesRv, fio, fioLayout,
          fioTitle, fioWrap, middleNameWrap, name, nameLayout, nameTitle, nameWrap, organization,
          organizationLayout, organizationTitle, organizationWrap, patronymic, patronymicLayout,
          phone, phoneLayout, phoneTitle, postal, progressAiAssistant, region, sendBtn, surname,
          surnameLayout, surnameTitle, surnameWrap, theme, themeLayout, themeTitle, tvPolicy,
          violatedRegionTitle, voiceRecordBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string, so the message ends in, for example, id/send_btn when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true and surfaces a layout
    // mismatch at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the widgets of the fragment_extremism_appeal layout, so callers can
 * reach its text fields, checkboxes, buttons, progress bar and titles without their own lookups. A
 * binding comes either from inflate, which builds R.layout.fragment_extremism_appeal and may add
 * it to a parent, or from bind on a view tree that already exists. Both paths end in bind. bind
 * looks up each child by its R.id in a fixed order, stops at the first one that is absent and
 * throws. Only when every lookup succeeds does it call the private constructor. The result never
 * changes afterwards: every field is final and set once, and getRoot returns the ConstraintLayout
 * the lookups were made under.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so generic code can ask any binding for its root through getRoot.
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class FragmentExtremismAppealBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot. bind casts the view it
   * receives to ConstraintLayout only after all child lookups succeed, so a root of another type
   * fails at that cast, before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds the widget found under the matching R.id in bind. The
   * constructor runs only after every lookup returned non-null, so none of these fields is ever
   * null in a constructed instance.
   */
  @NonNull
  public final GPTextView additionalInfoTitle;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText appealText;

  @NonNull
  public final GPTextView applicantRegionTitle;

  /**
   * Found under R.id.author_region. This field and region are AutoCompleteTextView, so unlike the
   * plain EditText fields they can show a suggestion dropdown fed by an adapter that the caller
   * sets.
   */
  @NonNull
  public final AutoCompleteTextView authorRegion;

  @NonNull
  public final Button backBottomBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox broadcastInformationCheckbox;

  @NonNull
  public final CheckBox callToExtremismInformationCheckbox;

  @NonNull
  public final CheckBox callToMassRiotInformationCheckbox;

  @NonNull
  public final CheckBox callToTerrorismInformationCheckbox;

  @NonNull
  public final CheckBox callToViolationInformationCheckbox;

  /**
   * Bound to the bare R.id.checkbox id, which is separate from every prefixed *_checkbox id looked
   * up in bind.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText email;

  @NonNull
  public final CheckBox emailCheckbox;

  /**
   * Found by its own id, R.id.email_layout, and not derived from the email field. Each
   * TextInputLayout here is looked up independently of the EditText next to it.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final GPTextView emailTitle;

  @NonNull
  public final CheckBox forumCheckbox;

  @NonNull
  public final CheckBox freeInformationCheckbox;

  @NonNull
  public final CheckBox imageInformationCheckbox;

  @NonNull
  public final GPTextView informationAccessFieldTitle;

  @NonNull
  public final GPTextView informationKindFieldTitle;

  @NonNull
  public final GPTextView informationOriginFieldTitle;

  @NonNull
  public final GPTextView informationTypeFieldTitle;

  @NonNull
  public final EditText internetPage;

  @NonNull
  public final CheckBox knowledgeBaseCheckbox;

  @NonNull
  public final CheckBox limitInformationCheckbox;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final GPTextView nameTitle;

  @NonNull
  public final CheckBox newsCheckbox;

  @NonNull
  public final CheckBox otherInformationCheckbox;

  @NonNull
  public final CheckBox paidInformationCheckbox;

  @NonNull
  public final EditText patronymic;

  @NonNull
  public final TextInputLayout patronymicLayout;

  @NonNull
  public final CheckBox photoCloudCheckbox;

  /**
   * Looked up under R.id.progress_ai_assistant. Like every other widget here it is required, so
   * the layout must declare it even if callers keep it hidden.
   */
  @NonNull
  public final ProgressBar progressAiAssistant;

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
  public final CheckBox textInformationCheckbox;

  @NonNull
  public final GPTextView tvPolicy;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final CheckBox videoInformationCheckbox;

  @NonNull
  public final GPTextView violatedRegionTitle;

  @NonNull
  public final Button voiceRecordBtn;

  @NonNull
  public final GPTextView webPageTitle;

  @NonNull
  public final CheckBox webSiteCheckbox;

  /**
   * Private and called only from bind, after every lookup has succeeded. Many parameters share a
   * type, such as CheckBox or GPTextView, so a swapped argument still compiles and silently binds
   * the wrong widget to a field. Keep this list, the assignments and the call in bind in the same
   * order.
   */
  private FragmentExtremismAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPTextView additionalInfoTitle, @NonNull EditText address,
      @NonNull EditText appealText, @NonNull GPTextView applicantRegionTitle,
      @NonNull AutoCompleteTextView authorRegion, @NonNull Button backBottomBtn,
      @NonNull ImageView backBtn, @NonNull CheckBox broadcastInformationCheckbox,
      @NonNull CheckBox callToExtremismInformationCheckbox,
      @NonNull CheckBox callToMassRiotInformationCheckbox,
      @NonNull CheckBox callToTerrorismInformationCheckbox,
      @NonNull CheckBox callToViolationInformationCheckbox, @NonNull CheckBox checkbox,
      @NonNull EditText email, @NonNull CheckBox emailCheckbox,
      @NonNull TextInputLayout emailLayout, @NonNull GPTextView emailTitle,
      @NonNull CheckBox forumCheckbox, @NonNull CheckBox freeInformationCheckbox,
      @NonNull CheckBox imageInformationCheckbox,
      @NonNull GPTextView informationAccessFieldTitle,
      @NonNull GPTextView informationKindFieldTitle,
      @NonNull GPTextView informationOriginFieldTitle,
      @NonNull GPTextView informationTypeFieldTitle, @NonNull EditText internetPage,
      @NonNull CheckBox knowledgeBaseCheckbox, @NonNull CheckBox limitInformationCheckbox,
      @NonNull EditText name, @NonNull TextInputLayout nameLayout, @NonNull GPTextView nameTitle,
      @NonNull CheckBox newsCheckbox, @NonNull CheckBox otherInformationCheckbox,
      @NonNull CheckBox paidInformationCheckbox, @NonNull EditText patronymic,
      @NonNull TextInputLayout patronymicLayout, @NonNull CheckBox photoCloudCheckbox,
      @NonNull ProgressBar progressAiAssistant, @NonNull AutoCompleteTextView region,
      @NonNull Button sendBtn, @NonNull EditText surname,
      @NonNull TextInputLayout surnameLayout, @NonNull GPTextView surnameTitle,
      @NonNull CheckBox textInformationCheckbox, @NonNull GPTextView tvPolicy,
      @NonNull TextInputLayout urlLayout, @NonNull CheckBox videoInformationCheckbox,
      @NonNull GPTextView violatedRegionTitle, @NonNull Button voiceRecordBtn,
      @NonNull GPTextView webPageTitle, @NonNull CheckBox webSiteCheckbox) {
    // These are plain stores; no listeners or widget state are set here, so any setup of the
    // widgets belongs to the caller.
    this.rootView = rootView;
    this.additionalInfoTitle = additionalInfoTitle;
    this.address = address;
    this.appealText = appealText;
    this.applicantRegionTitle = applicantRegionTitle;
    this.authorRegion = authorRegion;
    this.backBottomBtn = backBottomBtn;
    this.backBtn = backBtn;
    this.broadcastInformationCheckbox = broadcastInformationCheckbox;
    this.callToExtremismInformationCheckbox = callToExtremismInformationCheckbox;
    this.callToMassRiotInformationCheckbox = callToMassRiotInformationCheckbox;
    this.callToTerrorismInformationCheckbox = callToTerrorismInformationCheckbox;
    this.callToViolationInformationCheckbox = callToViolationInformationCheckbox;
    this.checkbox = checkbox;
    this.email = email;
    this.emailCheckbox = emailCheckbox;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.forumCheckbox = forumCheckbox;
    this.freeInformationCheckbox = freeInformationCheckbox;
    this.imageInformationCheckbox = imageInformationCheckbox;
    this.informationAccessFieldTitle = informationAccessFieldTitle;
    this.informationKindFieldTitle = informationKindFieldTitle;
    this.informationOriginFieldTitle = informationOriginFieldTitle;
    this.informationTypeFieldTitle = informationTypeFieldTitle;
    this.internetPage = internetPage;
    this.knowledgeBaseCheckbox = knowledgeBaseCheckbox;
    this.limitInformationCheckbox = limitInformationCheckbox;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.newsCheckbox = newsCheckbox;
    this.otherInformationCheckbox = otherInformationCheckbox;
    this.paidInformationCheckbox = paidInformationCheckbox;
    this.patronymic = patronymic;
    this.patronymicLayout = patronymicLayout;
    this.photoCloudCheckbox = photoCloudCheckbox;
    this.progressAiAssistant = progressAiAssistant;
    this.region = region;
    this.sendBtn = sendBtn;
    this.surname = surname;
    this.surnameLayout = surnameLayout;
    this.surnameTitle = surnameTitle;
    this.textInformationCheckbox = textInformationCheckbox;
    this.tvPolicy = tvPolicy;
    this.urlLayout = urlLayout;
    this.videoInformationCheckbox = videoInformationCheckbox;
    this.violatedRegionTitle = violatedRegionTitle;
    this.voiceRecordBtn = voiceRecordBtn;
    this.webPageTitle = webPageTitle;
    this.webSiteCheckbox = webSiteCheckbox;
  }

  /**
   * Returns the same view that was passed to bind. For the inflate paths that is the newly
   * inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent the inflater cannot build
   * LayoutParams for the root, so the root's own layout_ attributes have no effect until something
   * adds it to a container.
   */
  @NonNull
  public static FragmentExtremismAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentExtremismAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while leaving the root detached. If the inflater attached it, inflate would
    // return parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_extremism_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a required widget missing from the inflated layout shows up
    // as the NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding every required id, for example
   * one a fragment inflated itself; no inflation happens here.
   */
  @NonNull
  public static FragmentExtremismAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. Each step writes id before its lookup, so id always names the most recent
    // lookup tried.
    missingId: {
      // Lookups run from top to bottom and the first null wins, so when several views are missing
      // only the earliest one in this order is reported.
      id = R.id.additional_info_title;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when no view carries the id.
      GPTextView additionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.address, additionalInfoTitle is found, id becomes
      // R.id.address, and this lookup returns null. The break skips every later step, and the
      // exception then names address.
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appeal_text;
      EditText appealText = ViewBindings.findChildViewById(rootView, id);
      if (appealText == null) {
        break missingId;
      }

      id = R.id.applicant_region_title;
      GPTextView applicantRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicantRegionTitle == null) {
        break missingId;
      }

      id = R.id.author_region;
      // The result is assigned to a concrete widget type. A view that has this id but another
      // class, for instance a plain EditText, fails here with a ClassCastException instead of
      // taking the null path.
      AutoCompleteTextView authorRegion = ViewBindings.findChildViewById(rootView, id);
      if (authorRegion == null) {
        break missingId;
      }

      id = R.id.back_bottom_btn;
      Button backBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBottomBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.broadcast_information_checkbox;
      CheckBox broadcastInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.call_to_extremism_information_checkbox;
      CheckBox callToExtremismInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (callToExtremismInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.call_to_mass_riot_information_checkbox;
      CheckBox callToMassRiotInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (callToMassRiotInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.call_to_terrorism_information_checkbox;
      CheckBox callToTerrorismInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (callToTerrorismInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.call_to_violation_information_checkbox;
      CheckBox callToViolationInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (callToViolationInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_checkbox;
      CheckBox emailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox == null) {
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

      id = R.id.forum_checkbox;
      CheckBox forumCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (forumCheckbox == null) {
        break missingId;
      }

      id = R.id.free_information_checkbox;
      CheckBox freeInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (freeInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.image_information_checkbox;
      CheckBox imageInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.information_access_field_title;
      GPTextView informationAccessFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationAccessFieldTitle == null) {
        break missingId;
      }

      id = R.id.information_kind_field_title;
      GPTextView informationKindFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationKindFieldTitle == null) {
        break missingId;
      }

      id = R.id.information_origin_field_title;
      GPTextView informationOriginFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationOriginFieldTitle == null) {
        break missingId;
      }

      id = R.id.information_type_field_title;
      GPTextView informationTypeFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTypeFieldTitle == null) {
        break missingId;
      }

      id = R.id.internet_page;
      EditText internetPage = ViewBindings.findChildViewById(rootView, id);
      if (internetPage == null) {
        break missingId;
      }

      id = R.id.knowledge_base_checkbox;
      CheckBox knowledgeBaseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeBaseCheckbox == null) {
        break missingId;
      }

      id = R.id.limit_information_checkbox;
      CheckBox limitInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (limitInformationCheckbox == null) {
        break missingId;
      }

      // The layout must have a view with the plain id R.id.name; if it is missing, bind stops here
      // even when the name_layout and name_title lookups that follow would have succeeded.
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

      id = R.id.news_checkbox;
      CheckBox newsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsCheckbox == null) {
        break missingId;
      }

      id = R.id.other_information_checkbox;
      CheckBox otherInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (otherInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.paid_information_checkbox;
      CheckBox paidInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paidInformationCheckbox == null) {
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

      id = R.id.photo_cloud_checkbox;
      CheckBox photoCloudCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (photoCloudCheckbox == null) {
        break missingId;
      }

      // Even this progress indicator is mandatory. A layout variant without
      // R.id.progress_ai_assistant makes bind throw instead of leaving the field null.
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

      id = R.id.text_information_checkbox;
      CheckBox textInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      GPTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.url_layout;
      TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.video_information_checkbox;
      CheckBox videoInformationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoInformationCheckbox == null) {
        break missingId;
      }

      id = R.id.violated_region_title;
      GPTextView violatedRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatedRegionTitle == null) {
        break missingId;
      }

      id = R.id.voice_record_btn;
      Button voiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordBtn == null) {
        break missingId;
      }

      id = R.id.web_page_title;
      GPTextView webPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (webPageTitle == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the return only when it succeeds too, so reaching
      // the constructor means every widget was found.
      id = R.id.web_site_checkbox;
      CheckBox webSiteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (webSiteCheckbox == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. A root of another type
      // that still holds every id throws ClassCastException at this point, not the missing-view
      // exception.
      return new FragmentExtremismAppealBinding((ConstraintLayout) rootView, additionalInfoTitle,
          address, appealText, applicantRegionTitle, authorRegion, backBottomBtn, backBtn,
          broadcastInformationCheckbox, callToExtremismInformationCheckbox,
          callToMassRiotInformationCheckbox, callToTerrorismInformationCheckbox,
          callToViolationInformationCheckbox, checkbox, email, emailCheckbox, emailLayout,
          emailTitle, forumCheckbox, freeInformationCheckbox, imageInformationCheckbox,
          informationAccessFieldTitle, informationKindFieldTitle, informationOriginFieldTitle,
          informationTypeFieldTitle, internetPage, knowledgeBaseCheckbox, limitInformationCheckbox,
          name, nameLayout, nameTitle, newsCheckbox, otherInformationCheckbox,
          paidInformationCheckbox, patronymic, patronymicLayout, photoCloudCheckbox,
          progressAiAssistant, region, sendBtn, surname, surnameLayout, surnameTitle,
          textInformationCheckbox, tvPolicy, urlLayout, videoInformationCheckbox,
          violatedRegionTitle, voiceRecordBtn, webPageTitle, webSiteCheckbox);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, for example one ending in id/address, which is why id had to keep
    // its value after the block.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so it never returns null and a caller that receives a
    // binding can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

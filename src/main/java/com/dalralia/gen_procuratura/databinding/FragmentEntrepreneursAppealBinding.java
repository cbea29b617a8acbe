/*
 * Gives typed, direct references to every widget of the R.layout.fragment_entrepreneurs_appeal
 * form, so calling code needs no ID lookups of its own. An instance comes from inflate, which
 * inflates that layout and passes its root to bind, or from bind called on a root view that is
 * already inflated. bind searches for each of the 35 required children by ID, in a fixed order,
 * and gives them all to the private constructor at once. Creation is all-or-nothing: if any child
 * is absent, no binding is made, and a NullPointerException names the first missing ID.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEntrepreneursAppealBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, cast to ConstraintLayout. The cast runs only after
   * every child lookup has succeeded, so a missing child is reported before a root of the wrong
   * type would raise a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText appealText;

  @NonNull
  public final GPTextView appealTextFieldTitle;

  @NonNull
  public final AutoCompleteTextView authorRegion;

  @NonNull
  public final Button backBottomBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final GPTextView emailTitle;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final GPTextView isAppealEarlierFieldTitle;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final GPTextView nameTitle;

  @NonNull
  public final RadioButton noBtn;

  @NonNull
  public final EditText ogrn;

  @NonNull
  public final TextInputLayout ogrnLayout;

  @NonNull
  public final GPTextView ogrnOgrnipFieldTitle;

  @NonNull
  public final EditText organizationName;

  @NonNull
  public final GPTextView organizationNameFieldTitle;

  @NonNull
  public final EditText patronymic;

  @NonNull
  public final TextInputLayout patronymicLayout;

  @NonNull
  public final EditText postal;

  @NonNull
  public final ProgressBar progressAiAssistant;

  @NonNull
  public final AutoCompleteTextView region;

  @NonNull
  public final GPTextView regionLocationFieldTitle;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final GPTextView surnameTitle;

  @NonNull
  public final GPTextView tvPolicy;

  @NonNull
  public final GPTextView violatedRegionTitle;

  @NonNull
  public final Button voiceRecordBtn;

  @NonNull
  public final RadioGroup voteBtn;

  @NonNull
  public final RadioButton yesBtn;

  private FragmentEntrepreneursAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText appealText, @NonNull GPTextView appealTextFieldTitle,
      @NonNull AutoCompleteTextView authorRegion, @NonNull Button backBottomBtn,
      @NonNull ImageView backBtn, @NonNull CheckBox checkbox, @NonNull EditText email,
      @NonNull TextInputLayout emailLayout, @NonNull GPTextView emailTitle,
      @NonNull RecyclerView filesRv, @NonNull GPTextView isAppealEarlierFieldTitle,
      @NonNull EditText name, @NonNull TextInputLayout nameLayout, @NonNull GPTextView nameTitle,
      @NonNull RadioButton noBtn, @NonNull EditText ogrn, @NonNull TextInputLayout ogrnLayout,
      @NonNull GPTextView ogrnOgrnipFieldTitle, @NonNull EditText organizationName,
      @NonNull GPTextView organizationNameFieldTitle, @NonNull EditText patronymic,
      @NonNull TextInputLayout patronymicLayout, @NonNull EditText postal,
      @NonNull ProgressBar progressAiAssistant, @NonNull AutoCompleteTextView region,
      @NonNull GPTextView regionLocationFieldTitle, @NonNull Button sendBtn, @NonNull EditText surname,
      @NonNull TextInputLayout surnameLayout, @NonNull GPTextView surnameTitle,
      @NonNull GPTextView tvPolicy, @NonNull GPTextView violatedRegionTitle,
      @NonNull Button voiceRecordBtn, @NonNull RadioGroup voteBtn, @NonNull RadioButton yesBtn) {
    this.rootView = rootView;
    this.appealText = appealText;
    this.appealTextFieldTitle = appealTextFieldTitle;
    this.authorRegion = authorRegion;
    this.backBottomBtn = backBottomBtn;
    this.backBtn = backBtn;
    this.checkbox = checkbox;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.filesRv = filesRv;
    this.isAppealEarlierFieldTitle = isAppealEarlierFieldTitle;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.noBtn = noBtn;
    this.ogrn = ogrn;
    this.ogrnLayout = ogrnLayout;
    this.ogrnOgrnipFieldTitle = ogrnOgrnipFieldTitle;
    this.organizationName = organizationName;
    this.organizationNameFieldTitle = organizationNameFieldTitle;
    this.patronymic = patronymic;
    this.patronymicLayout = patronymicLayout;
    this.postal = postal;
    this.progressAiAssistant = progressAiAssistant;
    this.region = region;
    this.regionLocationFieldTitle = regionLocationFieldTitle;
    this.sendBtn = sendBtn;
    this.surname = surname;
    this.surnameLayout = surnameLayout;
    this.surnameTitle = surnameTitle;
    this.tvPolicy = tvPolicy;
    this.violatedRegionTitle = violatedRegionTitle;
    this.voiceRecordBtn = voiceRecordBtn;
    this.voteBtn = voteBtn;
    this.yesBtn = yesBtn;
  }

  /**
   * Returns the root that bind was given, not a copy, so this is the view a fragment should return
   * as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the root's layout parameters from the XML are not
   * turned into real LayoutParams until some container adds the view.
   */
  @NonNull
  public static FragmentEntrepreneursAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * fails with a NullPointerException.
   */
  @NonNull
  public static FragmentEntrepreneursAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller wants attachment. Passing
    // parent still lets the root's XML layout parameters be resolved against that container's
    // type.
    View root = inflater.inflate(R.layout.fragment_entrepreneurs_appeal, parent, false);
    // Attachment is done by hand here, so bind always receives the inflated root itself, whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from any view whose subtree contains all the required IDs. It does not
   * inflate anything, so it also works for a view that was inflated elsewhere, provided the root
   * is a ConstraintLayout.
   */
  @NonNull
  public static FragmentEntrepreneursAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. A failed lookup breaks out of this labeled
    // block, and execution skips to the error path with id still holding the ID that failed.
    missingId: {
      // Lookup order decides which ID gets reported when several are missing. For example, if both
      // email and region are absent, the lookups from appeal_text through checkbox succeed, the
      // break happens with id equal to R.id.email, and region is never searched for.
      id = R.id.appeal_text;
      EditText appealText = ViewBindings.findChildViewById(rootView, id);
      if (appealText == null) {
        break missingId;
      }

      id = R.id.appeal_text_field_title;
      GPTextView appealTextFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealTextFieldTitle == null) {
        break missingId;
      }

      id = R.id.author_region;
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

      id = R.id.is_appeal_earlier_field_title;
      GPTextView isAppealEarlierFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (isAppealEarlierFieldTitle == null) {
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

      id = R.id.no_btn;
      RadioButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.ogrn;
      EditText ogrn = ViewBindings.findChildViewById(rootView, id);
      if (ogrn == null) {
        break missingId;
      }

      id = R.id.ogrn_layout;
      TextInputLayout ogrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogrnLayout == null) {
        break missingId;
      }

      id = R.id.ogrn_ogrnip_field_title;
      GPTextView ogrnOgrnipFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (ogrnOgrnipFieldTitle == null) {
        break missingId;
      }

      id = R.id.organization_name;
      EditText organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_name_field_title;
      GPTextView organizationNameFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameFieldTitle == null) {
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

      id = R.id.region_location_field_title;
      GPTextView regionLocationFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionLocationFieldTitle == null) {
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

      id = R.id.voice_record_btn;
      Button voiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordBtn == null) {
        break missingId;
      }

      // The radio group and its two buttons (noBtn above, yesBtn below) are found by separate ID
      // lookups. The binding only requires each of them to exist somewhere under the root, not
      // that the buttons sit inside this group.
      id = R.id.vote_btn;
      RadioGroup voteBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      RadioButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // This line is reached only when all 35 lookups have found their views. It is the single
      // return path of the method.
      return new FragmentEntrepreneursAppealBinding((ConstraintLayout) rootView, appealText,
          appealTextFieldTitle, authorRegion, backBottomBtn, backBtn, checkbox, email, emailLayout,
          emailTitle, filesRv, isAppealEarlierFieldTitle, name, nameLayout, nameTitle, noBtn, ogrn,
          ogrnLayout, ogrnOgrnipFieldTitle, organizationName, organizationNameFieldTitle, patronymic,
          patronymicLayout, postal, progressAiAssistant, region, regionLocationFieldTitle, sendBtn,
          surname, surnameLayout, surnameTitle, tvPolicy, violatedRegionTitle, voiceRecordBtn,
          voteBtn, yesBtn);
    }
    // getResourceName converts the numeric ID left in id into its readable package:type/entry
    // form, so the error names the view by its resource name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null return, so callers never
    // get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

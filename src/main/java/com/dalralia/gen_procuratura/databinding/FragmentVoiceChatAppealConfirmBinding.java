/*
 * Binds the fragment_voice_chat_appeal_confirm layout, which has a ConstraintLayout root, to
 * fields for a title bar and title, a scroll area of GPTextView fields, a checkbox, a progress
 * bar, and cancel and send buttons. inflate builds the layout and calls bind, which looks up the
 * sixteen child views by ID in a fixed order and either passes all of them to the private
 * constructor or throws for the first absent one.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * rootView is private and reachable only through getRoot; the sixteen child fields are public and
 * final.
 */
public final class FragmentVoiceChatAppealConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * titleBar has the same ConstraintLayout type as the root but is a separate child found by
   * R.id.title_bar.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GPTextView tvAddress;

  @NonNull
  public final GPTextView tvAppealTheme;

  @NonNull
  public final GPTextView tvEmail;

  @NonNull
  public final GPTextView tvFullName;

  @NonNull
  public final GPTextView tvMessageText;

  @NonNull
  public final GPTextView tvPhone;

  @NonNull
  public final GPTextView tvPolicy;

  @NonNull
  public final GPTextView tvTheme;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, after every lookup has
   * returned non-null.
   */
  private FragmentVoiceChatAppealConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnCancel, @NonNull Button btnSend,
      @NonNull CheckBox checkbox, @NonNull ProgressBar progressLoading,
      @NonNull ScrollView scrollContent, @NonNull ConstraintLayout titleBar,
      @NonNull TextView titleText, @NonNull GPTextView tvAddress,
      @NonNull GPTextView tvAppealTheme, @NonNull GPTextView tvEmail,
      @NonNull GPTextView tvFullName, @NonNull GPTextView tvMessageText,
      @NonNull GPTextView tvPhone, @NonNull GPTextView tvPolicy, @NonNull GPTextView tvTheme) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.checkbox = checkbox;
    this.progressLoading = progressLoading;
    this.scrollContent = scrollContent;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tvAddress = tvAddress;
    this.tvAppealTheme = tvAppealTheme;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvMessageText = tvMessageText;
    this.tvPhone = tvPhone;
    this.tvPolicy = tvPolicy;
    this.tvTheme = tvTheme;
  }

  /**
   * Returns the ConstraintLayout passed to bind, not titleBar.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatAppealConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatAppealConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach step below is separate, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_voice_chat_appeal_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the attach, the inflated view stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatAppealConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup sets id first and the break keeps that value, so with checkbox missing the
      // message names checkbox even if later views such as tv_policy are also missing.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_cancel and btn_send must be Buttons while btn_back only needs to be an ImageView; a
      // view of the wrong class under these IDs fails at the assignment with ClassCastException
      // rather than with the missing-view message.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Seven GPTextView lookups follow; each must succeed, so a layout that drops any one of them
      // cannot be bound at all.
      id = R.id.tv_address;
      GPTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_appeal_theme;
      GPTextView tvAppealTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTheme == null) {
        break missingId;
      }

      id = R.id.tv_email;
      GPTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      GPTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      GPTextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      GPTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      GPTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      GPTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, else
      // ClassCastException.
      return new FragmentVoiceChatAppealConfirmBinding((ConstraintLayout) rootView, btnBack,
          btnCancel, btnSend, checkbox, progressLoading, scrollContent, titleBar, titleText,
          tvAddress, tvAppealTheme, tvEmail, tvFullName, tvMessageText, tvPhone, tvPolicy, tvTheme);
    }
    // getResourceName gives the full form, e.g. com.dalralia.gen_procuratura:id/btn_send, which is
    // clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, so callers see the failure at bind time rather than at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

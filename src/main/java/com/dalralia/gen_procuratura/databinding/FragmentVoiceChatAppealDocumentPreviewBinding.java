/*
 * Ties the fragment_voice_chat_appeal_document_preview layout to typed fields for its title bar,
 * back and continue controls, document icon and type label, download progress bar and preview
 * container. The inflate overloads create the view tree and delegate to bind. bind resolves all
 * eight children before calling the private constructor, so every public field is non-null once a
 * binding is returned.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentVoiceChatAppealDocumentPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
   * the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ProgressBar docDownloadProgress;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docTypeLabel;

  @NonNull
  public final LinearLayout previewContainer;

  /**
   * Bound as a ConstraintLayout, so the layout must declare title_bar with that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  private FragmentVoiceChatAppealDocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnContinue,
      @NonNull ProgressBar docDownloadProgress, @NonNull ImageView docIcon,
      @NonNull TextView docTypeLabel, @NonNull LinearLayout previewContainer,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.docDownloadProgress = docDownloadProgress;
    this.docIcon = docIcon;
    this.docTypeLabel = docTypeLabel;
    this.previewContainer = previewContainer;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatAppealDocumentPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatAppealDocumentPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of the parent, which is what
    // bind needs; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_voice_chat_appeal_document_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatAppealDocumentPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order from btn_back to title_text; because R.id values are shared
      // app-wide, btn_back resolves to the same int as in the voice chat layout.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.doc_download_progress;
      ProgressBar docDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (docDownloadProgress == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.doc_type_label;
      TextView docTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (docTypeLabel == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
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

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentVoiceChatAppealDocumentPreviewBinding((ConstraintLayout) rootView, btnBack,
          btnContinue, docDownloadProgress, docIcon, docTypeLabel, previewContainer, titleBar,
          titleText);
    }
    // id holds the last lookup attempted: if doc_icon is the only absent view, btn_back,
    // btn_continue and doc_download_progress resolve, the break fires at doc_icon, and the message
    // names that entry. Later absent views are never reported alongside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

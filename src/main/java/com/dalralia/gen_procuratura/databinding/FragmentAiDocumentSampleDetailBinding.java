/*
 * Binds the fragment_ai_document_sample_detail layout, exposing seven views under a
 * ConstraintLayout root: a back button, a MaterialButton, a plain View, a FrameLayout, a
 * ProgressBar, a PDFView from the pdfviewer library and a GPTextView title. inflate inflates the
 * layout and passes its root to bind. bind checks each id in field order and builds the object
 * only if all seven are present; otherwise it throws with the name of the first missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAiDocumentSampleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialButton btnComposeAppeal;

  /**
   * This field is typed as plain View, so whatever class the layout declares under click_overlay
   * is accepted, and only View methods are available through it without a cast.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final ProgressBar pdfLoader;

  /**
   * The assignment from findChildViewById casts to PDFView, so the view under pdf_view must be a
   * PDFView or a subclass, or bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final GPTextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private FragmentAiDocumentSampleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull MaterialButton btnComposeAppeal,
      @NonNull View clickOverlay, @NonNull FrameLayout pdfContainer, @NonNull ProgressBar pdfLoader,
      @NonNull PDFView pdfView, @NonNull GPTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnComposeAppeal = btnComposeAppeal;
    this.clickOverlay = clickOverlay;
    this.pdfContainer = pdfContainer;
    this.pdfLoader = pdfLoader;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDocumentSampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams come from the root's layout_ attributes, and the caller
    // has to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDocumentSampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false so that it returns this layout's root; a true
    // attachToParent uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_document_sample_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDocumentSampleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // For example, if pdf_container is missing, back_btn, btn_compose_appeal and click_overlay
    // have been found, id is R.id.pdf_container at the break, and pdf_loader, pdf_view and
    // tv_title are not searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_compose_appeal;
      MaterialButton btnComposeAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnComposeAppeal == null) {
        break missingId;
      }

      id = R.id.click_overlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      FrameLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.pdf_loader;
      ProgressBar pdfLoader = ViewBindings.findChildViewById(rootView, id);
      if (pdfLoader == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all seven lookups have
      // succeeded.
      return new FragmentAiDocumentSampleDetailBinding((ConstraintLayout) rootView, backBtn,
          btnComposeAppeal, clickOverlay, pdfContainer, pdfLoader, pdfView, tvTitle);
    }
    // This line is reached only through a break, and it names the id tried last in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

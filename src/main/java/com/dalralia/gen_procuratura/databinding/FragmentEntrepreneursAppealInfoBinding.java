/*
 * Gives typed references to the five required views of the
 * R.layout.fragment_entrepreneurs_appeal_info layout, which include an authorization button, a
 * button to continue without authorization, and a send button. inflate inflates that layout and
 * passes its root to bind. bind searches for every child by ID and builds the binding only when
 * all of them are found, otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentEntrepreneursAppealInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authStub;

  @NonNull
  public final Button authorizationBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button continueWithoutAuthorizationBtn;

  @NonNull
  public final Button sendBtn;

  private FragmentEntrepreneursAppealInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authStub, @NonNull Button authorizationBtn,
      @NonNull ImageView backBtn, @NonNull Button continueWithoutAuthorizationBtn,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.authStub = authStub;
    this.authorizationBtn = authorizationBtn;
    this.backBtn = backBtn;
    this.continueWithoutAuthorizationBtn = continueWithoutAuthorizationBtn;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntrepreneursAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntrepreneursAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attachment happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_entrepreneurs_appeal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntrepreneursAppealInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order auth_stub, authorization_btn, back_btn,
    // continue_without_authorization_btn, send_btn. If both auth_stub and send_btn are missing,
    // the break happens at auth_stub, so only that ID is reported.
    missingId: {
      id = R.id.auth_stub;
      LinearLayout authStub = ViewBindings.findChildViewById(rootView, id);
      if (authStub == null) {
        break missingId;
      }

      id = R.id.authorization_btn;
      Button authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      // back_btn and send_btn reuse ID names that also appear in the appeal form binding. Each
      // lookup searches only under the rootView passed in, so the views found here are independent
      // of that binding's views.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continue_without_authorization_btn;
      Button continueWithoutAuthorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutAuthorizationBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // the wrong type raises a ClassCastException here rather than the missing-view error.
      return new FragmentEntrepreneursAppealInfoBinding((ConstraintLayout) rootView, authStub,
          authorizationBtn, backBtn, continueWithoutAuthorizationBtn, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

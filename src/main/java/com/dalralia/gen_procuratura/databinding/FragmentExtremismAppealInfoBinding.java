/*
 * Wraps the fragment_extremism_appeal_info layout so callers get its six required child views as
 * typed final fields instead of doing their own id lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves each child by id, stops at the first one that is
 * missing, and otherwise builds the holder. Code that already has an inflated root can call bind
 * directly. getRoot returns the same view that bind received.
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

public final class FragmentExtremismAppealInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final LinearLayout authStub;

  @NonNull
  public final Button authorizationBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button continueWithoutAuthorizationBtn;

  @NonNull
  public final Button notAgree;

  /**
   * Private, so every instance comes from bind, and bind has already checked each argument against
   * null.
   */
  private FragmentExtremismAppealInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agree, @NonNull LinearLayout authStub, @NonNull Button authorizationBtn,
      @NonNull ImageView backBtn, @NonNull Button continueWithoutAuthorizationBtn,
      @NonNull Button notAgree) {
    this.rootView = rootView;
    this.agree = agree;
    this.authStub = authStub;
    this.authorizationBtn = authorizationBtn;
    this.backBtn = backBtn;
    this.continueWithoutAuthorizationBtn = continueWithoutAuthorizationBtn;
    this.notAgree = notAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtremismAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtremismAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters. Attaching happens
    // separately below so that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_extremism_appeal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtremismAppealInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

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

      id = R.id.not_agree;
      Button notAgree = ViewBindings.findChildViewById(rootView, id);
      if (notAgree == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentExtremismAppealInfoBinding((ConstraintLayout) rootView, agree, authStub,
          authorizationBtn, backBtn, continueWithoutAuthorizationBtn, notAgree);
    }
    // id still holds the lookup that failed. For example, if auth_stub were absent, the second
    // lookup breaks out and only the resource name of R.id.auth_stub appears in the message, even
    // if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

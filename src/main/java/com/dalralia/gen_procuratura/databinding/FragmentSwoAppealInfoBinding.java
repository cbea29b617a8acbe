/*
 * Binds the seven required views of the fragment_swo_appeal_info layout to final fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks each id up in order. bind
 * then either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing view, so no binding exists with a null field.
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
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentSwoAppealInfoBinding implements ViewBinding {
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

  @NonNull
  public final GPTextView swoDescriptionList;

  /**
   * Private, so only bind can create an instance; the parameter order must match the argument list
   * in bind, and since four of them are Button, a swapped pair would compile yet bind the wrong
   * buttons.
   */
  private FragmentSwoAppealInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull LinearLayout authStub, @NonNull Button authorizationBtn,
      @NonNull ImageView backBtn, @NonNull Button continueWithoutAuthorizationBtn,
      @NonNull Button notAgree, @NonNull GPTextView swoDescriptionList) {
    this.rootView = rootView;
    this.agree = agree;
    this.authStub = authStub;
    this.authorizationBtn = authorizationBtn;
    this.backBtn = backBtn;
    this.continueWithoutAuthorizationBtn = continueWithoutAuthorizationBtn;
    this.notAgree = notAgree;
    this.swoDescriptionList = swoDescriptionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwoAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwoAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root rather than parent, which bind
    // needs; a non-null parent here only supplies layout parameters, and attaching happens below
    // if asked.
    View root = inflater.inflate(R.layout.fragment_swo_appeal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwoAppealInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: without both agree
      // and not_agree, the error names agree.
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

      // back_btn is also looked up by the appeal form binding, but this lookup searches only under
      // this binding's rootView, so it resolves to this layout's own view.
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

      id = R.id.swo_description_list;
      GPTextView swoDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (swoDescriptionList == null) {
        break missingId;
      }

      return new FragmentSwoAppealInfoBinding((ConstraintLayout) rootView, agree, authStub,
          authorizationBtn, backBtn, continueWithoutAuthorizationBtn, notAgree, swoDescriptionList);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a name ending in the view's id, e.g. id/auth_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_leave_submission layout. inflate parses the
 * layout and passes its root to bind, which looks up six required child views by ID and stores
 * them, with the root, in final fields. Callers then use those fields for the agree, not-agree,
 * continue and back controls, the description text and the auth stub, and use getRoot for the
 * whole tree. If the layout lacks any of the six IDs, bind throws before any binding object
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentLeaveSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final GPTextView appealDescription;

  @NonNull
  public final LinearLayout authStub;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button continueWithoutAuthorizationBtn;

  @NonNull
  public final Button notAgree;

  /**
   * Private, so every instance comes from bind, and bind has already checked each view argument
   * for null.
   */
  private FragmentLeaveSubmissionBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull GPTextView appealDescription, @NonNull LinearLayout authStub,
      @NonNull ImageView backBtn, @NonNull Button continueWithoutAuthorizationBtn,
      @NonNull Button notAgree) {
    this.rootView = rootView;
    this.agree = agree;
    this.appealDescription = appealDescription;
    this.authStub = authStub;
    this.backBtn = backBtn;
    this.continueWithoutAuthorizationBtn = continueWithoutAuthorizationBtn;
    this.notAgree = notAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left detached
    // from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. When attaching is requested, the root is added by hand. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_leave_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveSubmissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.appeal_description;
      GPTextView appealDescription = ViewBindings.findChildViewById(rootView, id);
      if (appealDescription == null) {
        break missingId;
      }

      id = R.id.auth_stub;
      LinearLayout authStub = ViewBindings.findChildViewById(rootView, id);
      if (authStub == null) {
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

      return new FragmentLeaveSubmissionBinding((LinearLayout) rootView, agree, appealDescription,
          authStub, backBtn, continueWithoutAuthorizationBtn, notAgree);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message. For example, a layout without appeal_description reports that
    // name, and auth_stub and the IDs after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

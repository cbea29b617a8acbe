/*
 * Binds the fragment_safety layout, whose root is a NestedScrollView, exposing eight required
 * views: back button, change and setup password buttons, a face id ConstraintLayout with its
 * switch and label, a LinearLayoutCompat container and a title. inflate creates the detached view
 * tree, optionally adds it to a parent, and passes the root to bind, which can also take a root
 * inflated elsewhere. bind fails with a NullPointerException naming the first view it cannot find,
 * so a partial binding is never returned.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSafetyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button changePassword;

  /**
   * faceId is a ConstraintLayout bound on its own id; faceIdSwitch and textFaceId are separate
   * required lookups, not reached through it.
   */
  @NonNull
  public final ConstraintLayout faceId;

  @NonNull
  public final SwitchMaterial faceIdSwitch;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final Button setupPassword;

  @NonNull
  public final GPTextView textFaceId;

  @NonNull
  public final GPTextView title;

  private FragmentSafetyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backBtn,
      @NonNull Button changePassword, @NonNull ConstraintLayout faceId,
      @NonNull SwitchMaterial faceIdSwitch, @NonNull LinearLayoutCompat llContainer,
      @NonNull Button setupPassword, @NonNull GPTextView textFaceId, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.changePassword = changePassword;
    this.faceId = faceId;
    this.faceIdSwitch = faceIdSwitch;
    this.llContainer = llContainer;
    this.setupPassword = setupPassword;
    this.textFaceId = textFaceId;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated with parent only for its LayoutParams; attachToParent true adds it below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight checks run in this order; with change_password and title both absent, change_password
    // is reported since it comes earlier.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_password;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.face_id;
      ConstraintLayout faceId = ViewBindings.findChildViewById(rootView, id);
      if (faceId == null) {
        break missingId;
      }

      id = R.id.face_id_switch;
      SwitchMaterial faceIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceIdSwitch == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.setup_password;
      Button setupPassword = ViewBindings.findChildViewById(rootView, id);
      if (setupPassword == null) {
        break missingId;
      }

      id = R.id.text_face_id;
      GPTextView textFaceId = ViewBindings.findChildViewById(rootView, id);
      if (textFaceId == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every view was found; a root that is not a NestedScrollView fails this cast with
      // ClassCastException.
      return new FragmentSafetyBinding((NestedScrollView) rootView, backBtn, changePassword,
          faceId, faceIdSwitch, llContainer, setupPassword, textFaceId, title);
    }
    // id still holds the value from the failed lookup, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

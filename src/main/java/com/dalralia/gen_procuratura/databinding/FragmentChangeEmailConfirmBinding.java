/*
 * Binds the views of the email-change confirmation screen, rooted in a FrameLayout, including a
 * PinView from the com.chaos.view library and a GPTextView description. inflate builds the tree
 * from R.layout.fragment_change_email_confirm and hands its root to bind, which looks up all seven
 * children by id in a fixed order and passes them to the private constructor. A binding exists
 * only when every view was found; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentChangeEmailConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button confirm;

  @NonNull
  public final GPTextView confirmCodeDesc;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final GPTextView title;

  private FragmentChangeEmailConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button confirm, @NonNull GPTextView confirmCodeDesc,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar loaderProgressbar,
      @NonNull PinView pinView, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirm = confirm;
    this.confirmCodeDesc = confirmCodeDesc;
    this.llContainer = llContainer;
    this.loaderProgressbar = loaderProgressbar;
    this.pinView = pinView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_change_email_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id set.
    int id;
    // A null from any lookup ends the block at once, so the later locals are never assigned or
    // used.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmCodeDesc;
      GPTextView confirmCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeDesc == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.pinView;
      // The generic lookup result is cast to PinView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of being treated as missing.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to FrameLayout.
      return new FragmentChangeEmailConfirmBinding((FrameLayout) rootView, backBtn, confirm,
          confirmCodeDesc, llContainer, loaderProgressbar, pinView, title);
    }
    // getResourceName runs on the root's Resources and gives the package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

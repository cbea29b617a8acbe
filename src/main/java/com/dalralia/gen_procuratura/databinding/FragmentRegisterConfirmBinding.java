/*
 * Wraps the fragment_register_confirm layout so callers reach its five required child views
 * through typed final fields. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind resolves each view in a fixed order and builds the object only when all
 * are found; otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentRegisterConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button confirm;

  @NonNull
  public final GPTextView confirmCodeDesc;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final PinView pinView;

  private FragmentRegisterConfirmBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button confirm, @NonNull GPTextView confirmCodeDesc,
      @NonNull ProgressBar loaderProgressbar, @NonNull PinView pinView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirm = confirm;
    this.confirmCodeDesc = confirmCodeDesc;
    this.loaderProgressbar = loaderProgressbar;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without parent LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent's LayoutParams apply to root while the
    // add happens below; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the return and leaves id at the failed lookup; with back_btn and pinView
    // both absent, back_btn is reported because it is checked first.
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

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentRegisterConfirmBinding((FrameLayout) rootView, backBtn, confirm,
          confirmCodeDesc, loaderProgressbar, pinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

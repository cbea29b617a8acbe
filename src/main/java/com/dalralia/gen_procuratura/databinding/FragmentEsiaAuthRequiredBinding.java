/*
 * Wraps the tree inflated from R.layout.fragment_esia_auth_required: a LinearLayout root with a
 * back image, two buttons and three GPTextView texts. The inflate overloads create the tree and
 * pass it to bind. bind resolves all six children by ID in field order and throws, naming the
 * first one that is missing; otherwise it builds the binding through the private constructor. The
 * IDs here are camelCase, unlike the snake_case IDs in the ERK bindings, so lookups must use these
 * exact names.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentEsiaAuthRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The generic lookup in bind is cast to MaterialButton on assignment, so a view with this ID of
   * any other type throws ClassCastException.
   */
  @NonNull
  public final MaterialButton connectGos;

  @NonNull
  public final GPTextView dearUser;

  @NonNull
  public final GPTextView description;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final GPTextView title;

  /**
   * Only bind calls this, after checking that every argument was found.
   */
  private FragmentEsiaAuthRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull MaterialButton connectGos,
      @NonNull GPTextView dearUser, @NonNull GPTextView description, @NonNull Button loginBtn,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.connectGos = connectGos;
    this.dearUser = dearUser;
    this.description = description;
    this.loginBtn = loginBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaAuthRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens in the next step and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_esia_auth_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaAuthRequiredBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out it still holds the missing
    // view's ID. With backBtn and connectGos present but dearUser absent, the exception names
    // dearUser.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.connectGos;
      MaterialButton connectGos = ViewBindings.findChildViewById(rootView, id);
      if (connectGos == null) {
        break missingId;
      }

      id = R.id.dearUser;
      GPTextView dearUser = ViewBindings.findChildViewById(rootView, id);
      if (dearUser == null) {
        break missingId;
      }

      id = R.id.description;
      GPTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this means all six lookups returned views; the root cast still fails with
      // ClassCastException if the given view is not a LinearLayout.
      return new FragmentEsiaAuthRequiredBinding((LinearLayout) rootView, backBtn, connectGos,
          dearUser, description, loginBtn, title);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_welcome layout, a FrameLayout root holding an ImageView, a plain Button, a
 * MaterialButton and three GPTextView labels. inflate builds the view tree from the layout and
 * hands its root to bind. bind resolves the six children in a fixed order and either returns a
 * binding with every field set or throws naming the first id it could not find. The fields are
 * final and assigned once in the private constructor, so a binding always points at the views of
 * one inflated tree.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button login;

  @NonNull
  public final MaterialButton loginGos;

  @NonNull
  public final GPTextView textDescription;

  @NonNull
  public final GPTextView textTitle;

  @NonNull
  public final GPTextView withoutLogin;

  private FragmentWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button login, @NonNull MaterialButton loginGos,
      @NonNull GPTextView textDescription, @NonNull GPTextView textTitle,
      @NonNull GPTextView withoutLogin) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.login = login;
    this.loginGos = loginGos;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.withoutLogin = withoutLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it. The third
    // argument stays false so that inflate returns the layout root itself, which bind needs, and
    // attaching is done separately when requested.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the checks matters only for the error text. If backBtn and login are found but
    // login_gos is absent, id holds R.id.login_gos at the break, and the last three ids are never
    // looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_gos;
      MaterialButton loginGos = ViewBindings.findChildViewById(rootView, id);
      if (loginGos == null) {
        break missingId;
      }

      id = R.id.textDescription;
      GPTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      GPTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.without_login;
      GPTextView withoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (withoutLogin == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((FrameLayout) rootView, backBtn, login, loginGos,
          textDescription, textTitle, withoutLogin);
    }
    // getResourceName turns the failing id into its package-qualified resource name, so the
    // message shows the view's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

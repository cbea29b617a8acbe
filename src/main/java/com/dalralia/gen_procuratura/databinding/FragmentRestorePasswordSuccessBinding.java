/*
 * Binds the fragment_restore_password_success layout, exposing its confirm button, success image
 * and title text as final fields. inflate creates the view tree and passes the root to bind, which
 * checks the three views in order and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class FragmentRestorePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final GPTextView title;

  /**
   * Private; bind calls it only once confirm, successImg and title are all non-null.
   */
  private FragmentRestorePasswordSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull Button confirm, @NonNull ImageView successImg, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.successImg = successImg;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches root here; attachToParent true adds it below, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_restore_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Unlike the other bindings here, no back_btn or progress bar is looked up; confirm is checked
    // first, so it is named if it and title are both absent.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentRestorePasswordSuccessBinding((FrameLayout) rootView, confirm, successImg,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_handling_appointment layout, rooted at a LinearLayout, to a back ImageView
 * and a Button. inflate produces the tree and bind checks the two ids in order. It returns the
 * holder or throws a NullPointerException naming the missing id.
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

public final class FragmentHandlingAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button goToBooking;

  private FragmentHandlingAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button goToBooking) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.goToBooking = goToBooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlingAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlingAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects. Any
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_handling_appointment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandlingAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Checked only after back_btn is found. If both views are missing, only back_btn is
      // reported.
      id = R.id.goToBooking;
      Button goToBooking = ViewBindings.findChildViewById(rootView, id);
      if (goToBooking == null) {
        break missingId;
      }

      return new FragmentHandlingAppointmentBinding((LinearLayout) rootView, backBtn, goToBooking);
    }
    // The numeric id left by the failed lookup becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_appeal_not_agree layout, whose root is a LinearLayout holding a comeback
 * Button and a GPTextView title. Either inflate method or a direct call to bind yields a binding.
 * bind checks comeback_btn first and then title, and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentAppealNotAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comebackBtn;

  @NonNull
  public final GPTextView title;

  private FragmentAppealNotAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull Button comebackBtn, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.comebackBtn = comebackBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealNotAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealNotAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; when attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_appeal_not_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealNotAgreeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the missing view, so if comeback_btn is absent the message names it and
    // title is not searched.
    missingId: {
      id = R.id.comeback_btn;
      Button comebackBtn = ViewBindings.findChildViewById(rootView, id);
      if (comebackBtn == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other bindings
      // here, so passing a view of another type fails with ClassCastException.
      return new FragmentAppealNotAgreeBinding((LinearLayout) rootView, comebackBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

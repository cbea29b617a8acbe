/*
 * Wraps the bottom_sheet_esia_auth layout, whose LinearLayout root must contain a MaterialButton
 * with id esiaLoginBtn. inflate builds the view tree and passes it to bind. bind finds that single
 * button and stores it together with the root, or throws if the button is absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetEsiaAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton esiaLoginBtn;

  private BottomSheetEsiaAuthBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton esiaLoginBtn) {
    this.rootView = rootView;
    this.esiaLoginBtn = esiaLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEsiaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEsiaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView makes the returned view the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_esia_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEsiaAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path below can name the missing view.
      id = R.id.esiaLoginBtn;
      MaterialButton esiaLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (esiaLoginBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type.
      return new BottomSheetEsiaAuthBinding((LinearLayout) rootView, esiaLoginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

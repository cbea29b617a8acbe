/*
 * Binds the item_add_file layout: a FrameLayout root wrapping one GPTextView with id add_file_btn.
 * The one-argument inflate delegates with no parent, so the root gets no layout parameters from a
 * container, while the three-argument form lets a parent supply them. bind checks for add_file_btn
 * and either wraps both views or throws naming the missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemAddFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GPTextView addFileBtn;

  private ItemAddFileBinding(@NonNull FrameLayout rootView, @NonNull GPTextView addFileBtn) {
    this.rootView = rootView;
    this.addFileBtn = addFileBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_file_btn;
      // The lookup searches the views below the root by id, and a null result means the tree has
      // no add_file_btn.
      GPTextView addFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFileBtn == null) {
        break missingId;
      }

      return new ItemAddFileBinding((FrameLayout) rootView, addFileBtn);
    }
    // id can only be R.id.add_file_btn here, because it is the one id tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

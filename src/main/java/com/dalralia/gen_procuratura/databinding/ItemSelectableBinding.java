/*
 * Wraps the item_selectable layout, whose root is itself a GPTextView, so no child lookup is
 * needed. bind casts the root and uses it both as the root and as the title field, so getRoot()
 * and title are the same object.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemSelectableBinding implements ViewBinding {
  @NonNull
  private final GPTextView rootView;

  @NonNull
  public final GPTextView title;

  private ItemSelectableBinding(@NonNull GPTextView rootView, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public GPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and produce a binding whose fields are
    // null. A null input instead fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than GPTextView throws ClassCastException here.
    GPTextView view = (GPTextView) rootView;
    return new ItemSelectableBinding(view, view);
  }
}

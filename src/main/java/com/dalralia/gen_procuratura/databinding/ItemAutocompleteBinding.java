/*
 * Binds the item_autocomplete layout, whose root is itself a GPTextView, so there are no children
 * to look up. bind casts the root to GPTextView and stores the same object in both rootView and
 * itemText, so getRoot and itemText refer to one view.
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

public final class ItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final GPTextView rootView;

  @NonNull
  public final GPTextView itemText;

  private ItemAutocompleteBinding(@NonNull GPTextView rootView, @NonNull GPTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public GPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would produce a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GPTextView itemText = (GPTextView) rootView;

    return new ItemAutocompleteBinding((GPTextView) rootView, itemText);
  }
}

/*
 * Gives typed access to the item_error layout, whose root is itself a TextView. inflate creates it
 * and calls bind. bind casts the root and stores it twice, as the root and as errorMessage, with
 * no child lookups.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalralia.gen_procuratura.R;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView errorMessage;

  private ItemErrorBinding(@NonNull TextView rootView, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    // This check runs only when a null slips past the annotation. It fails with the name
    // "rootView" instead of an error later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search happens because the root is the message view. Both fields therefore refer to
    // the same object, and a view that is not a TextView throws ClassCastException here.
    TextView errorMessage = (TextView) rootView;

    return new ItemErrorBinding((TextView) rootView, errorMessage);
  }
}

/*
 * Wraps the item_status_filter layout, whose root is a single GPTextView, exposing it both as the
 * root and as statusTitle. bind performs no id lookup. It rejects a null view and casts anything
 * else, so the same object backs getRoot() and statusTitle.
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

public final class ItemStatusFilterBinding implements ViewBinding {
  @NonNull
  private final GPTextView rootView;

  /**
   * Same instance as rootView, so setting text on statusTitle changes the root view itself.
   */
  @NonNull
  public final GPTextView statusTitle;

  private ItemStatusFilterBinding(@NonNull GPTextView rootView,
      @NonNull GPTextView statusTitle) {
    this.rootView = rootView;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public GPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusFilterBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so this check keeps a binding from being built around a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than GPTextView throws ClassCastException here.
    GPTextView view = (GPTextView) rootView;
    return new ItemStatusFilterBinding(view, view);
  }
}

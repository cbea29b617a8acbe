/*
 * Binds the item_chat_esia_auth_button layout, which exposes no child views, so the binding wraps
 * only the LinearLayout root. bind does no id lookups: it rejects a null root and casts the rest,
 * and callers reach any content through getRoot.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalralia.gen_procuratura.R;

public final class ItemChatEsiaAuthButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatEsiaAuthButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEsiaAuthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEsiaAuthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_esia_auth_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEsiaAuthButtonBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is the only thing that keeps a null root out of
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatEsiaAuthButtonBinding((LinearLayout) rootView);
  }
}

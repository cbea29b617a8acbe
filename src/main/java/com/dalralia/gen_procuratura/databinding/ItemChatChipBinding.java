/*
 * Binds the item_chat_chip layout, a ConstraintLayout root with an arrow ImageView and a label
 * TextView. inflate creates the views, then bind checks ic_chip_arrow before tv_chip_label and
 * builds the binding only when both are found. The returned object holds final references, so
 * repeated bind calls on one root return separate bindings that point at the same views.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class ItemChatChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icChipArrow;

  @NonNull
  public final TextView tvChipLabel;

  private ItemChatChipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icChipArrow,
      @NonNull TextView tvChipLabel) {
    this.rootView = rootView;
    this.icChipArrow = icChipArrow;
    this.tvChipLabel = tvChipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatChipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_chip_arrow;
      ImageView icChipArrow = ViewBindings.findChildViewById(rootView, id);
      if (icChipArrow == null) {
        break missingId;
      }

      id = R.id.tv_chip_label;
      // Example: a chip tree that has the arrow but lacks tv_chip_label breaks out with id equal
      // to R.id.tv_chip_label, and the exception message names that id.
      TextView tvChipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChipLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatChipBinding((ConstraintLayout) rootView, icChipArrow, tvChipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_documents_sample layout: a CardView root with a
 * SwipeRevealLayout, copy and share TextViews with their RelativeLayout options, a
 * ConstraintLayout info area, and a GPTextView text value. inflate creates the tree and delegates
 * to bind. bind resolves the seven children in order, and either returns a binding with all of
 * them set or throws a NullPointerException that names the first id it could not find.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemDocumentsSampleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final RelativeLayout copyOption;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout shareOption;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final GPTextView textValue;

  /**
   * Instances come only from bind, which rejects null views, so every field here is set to a real
   * view.
   */
  private ItemDocumentsSampleBinding(@NonNull CardView rootView, @NonNull TextView copy,
      @NonNull RelativeLayout copyOption, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView share, @NonNull RelativeLayout shareOption,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull GPTextView textValue) {
    this.rootView = rootView;
    this.copy = copy;
    this.copyOption = copyOption;
    this.infoLayout = infoLayout;
    this.share = share;
    this.shareOption = shareOption;
    this.swipeLayout = swipeLayout;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentsSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to by the inflater. The addView below does
    // that on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_documents_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsSampleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the break leaves id naming the missing view. For
    // example, with copy present but copy_option absent, the message names R.id.copy_option, and
    // share and the later views are not searched.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_option;
      RelativeLayout copyOption = ViewBindings.findChildViewById(rootView, id);
      if (copyOption == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_option;
      RelativeLayout shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_value;
      // text_value is checked last, so its absence is reported only when all six earlier views
      // were found.
      GPTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast expects the CardView root of this layout. Any other view throws
      // ClassCastException.
      return new ItemDocumentsSampleBinding((CardView) rootView, copy, copyOption, infoLayout,
          share, shareOption, swipeLayout, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

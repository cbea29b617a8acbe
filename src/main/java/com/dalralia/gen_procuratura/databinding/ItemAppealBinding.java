/*
 * Binds the item_appeal layout, a CardView holding a date label, an icon, a status badge TextView
 * and a title label. inflate turns the layout into views and calls bind, which finds the four
 * children in the order date, icon, badge, title and constructs the binding only if all are found.
 * Callers set content through the public fields. getRoot returns the root typed as CardView rather
 * than View, so card properties can be set without a cast.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemAppealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GPTextView appealDate;

  @NonNull
  public final ImageView appealIcon;

  @NonNull
  public final TextView appealStatusBadge;

  @NonNull
  public final GPTextView appealTitle;

  private ItemAppealBinding(@NonNull CardView rootView, @NonNull GPTextView appealDate,
      @NonNull ImageView appealIcon, @NonNull TextView appealStatusBadge,
      @NonNull GPTextView appealTitle) {
    this.rootView = rootView;
    this.appealDate = appealDate;
    this.appealIcon = appealIcon;
    this.appealStatusBadge = appealStatusBadge;
    this.appealTitle = appealTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root is left detached and the code that owns the parent
    // decides when to add it. When it is true, addView appends the root as the parent's last
    // child.
    View root = inflater.inflate(R.layout.item_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appealDate;
      GPTextView appealDate = ViewBindings.findChildViewById(rootView, id);
      if (appealDate == null) {
        break missingId;
      }

      id = R.id.appealIcon;
      ImageView appealIcon = ViewBindings.findChildViewById(rootView, id);
      if (appealIcon == null) {
        break missingId;
      }

      id = R.id.appealStatusBadge;
      // appealStatusBadge is a plain TextView, while the date and title are GPTextView. The lookup
      // is generic, so the declared type here must match the layout's widget, or the assignment
      // throws ClassCastException rather than reaching the break.
      TextView appealStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (appealStatusBadge == null) {
        break missingId;
      }

      id = R.id.appealTitle;
      GPTextView appealTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealTitle == null) {
        break missingId;
      }

      return new ItemAppealBinding((CardView) rootView, appealDate, appealIcon, appealStatusBadge,
          appealTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_documentation_library layout: a ConstraintLayout root holding a
 * SwipeRevealLayout, copy and share TextViews with their RelativeLayout options, an info
 * LinearLayout, and GPTextViews for title, date and type. inflate builds the tree and passes it to
 * bind. bind resolves the nine children by id, one after another, and either returns a binding
 * with every field set or throws at the first absent view. Callers use the fields and getRoot.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemDocumentationLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final RelativeLayout copyOption;

  @NonNull
  public final GPTextView date;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout shareOption;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final GPTextView title;

  @NonNull
  public final GPTextView type;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Because bind checks
   * each view for null first, every field of a returned binding is non-null.
   */
  private ItemDocumentationLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copy, @NonNull RelativeLayout copyOption, @NonNull GPTextView date,
      @NonNull LinearLayout infoLayout, @NonNull TextView share,
      @NonNull RelativeLayout shareOption, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull GPTextView title, @NonNull GPTextView type) {
    this.rootView = rootView;
    this.copy = copy;
    this.copyOption = copyOption;
    this.date = date;
    this.infoLayout = infoLayout;
    this.share = share;
    this.shareOption = shareOption;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentationLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentationLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for its layout params. If attachToParent
    // is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_documentation_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentationLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, each storing its id before the search. The first null
    // result breaks out, and id names that view. For example, with both date and type absent, the
    // message reports date, because date is checked third and type last.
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

      id = R.id.date;
      GPTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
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
      // The SwipeRevealLayout is searched for among the root's descendants like the plain views,
      // so the same null check and message apply to it.
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      GPTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be this layout's ConstraintLayout. Passing any other view type throws
      // ClassCastException here, after all nine children were found.
      return new ItemDocumentationLibraryBinding((ConstraintLayout) rootView, copy, copyOption,
          date, infoLayout, share, shareOption, swipeLayout, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

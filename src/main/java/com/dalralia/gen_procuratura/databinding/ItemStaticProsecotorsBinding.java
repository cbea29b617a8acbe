/*
 * Binds the item_static_prosecotors layout, a LinearLayoutCompat with one GPTextView child with id
 * title, so callers can set the title without searching the tree. inflate builds the view and
 * passes it to bind. bind returns the wrapper, or throws a NullPointerException naming the title
 * id when the child is absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemStaticProsecotorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GPTextView title;

  private ItemStaticProsecotorsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticProsecotorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is unattached and gets no layout params from
    // a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticProsecotorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional add below keeps the inflated item, not the parent,
    // as the view that bind receives.
    View root = inflater.inflate(R.layout.item_static_prosecotors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticProsecotorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayoutCompat, this cast throws ClassCastException,
      // separate from the missing-id path.
      return new ItemStaticProsecotorsBinding((LinearLayoutCompat) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

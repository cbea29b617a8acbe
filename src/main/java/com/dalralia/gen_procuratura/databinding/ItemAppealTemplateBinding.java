/*
 * Binds the item_appeal_template layout, whose LinearLayoutCompat root holds one GPTextView with
 * id templateTitle. Construction goes inflate, then bind, then the private constructor. bind can
 * also be used on a view tree inflated elsewhere, as long as its root is a LinearLayoutCompat with
 * that id below it.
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

public final class ItemAppealTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GPTextView templateTitle;

  private ItemAppealTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GPTextView templateTitle) {
    this.rootView = rootView;
    this.templateTitle = templateTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appeal_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.templateTitle;
      GPTextView templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      // The cast comes after the child lookup, so a wrong root type shows up as ClassCastException
      // only once templateTitle has been found.
      return new ItemAppealTemplateBinding((LinearLayoutCompat) rootView, templateTitle);
    }
    // id still holds R.id.templateTitle at this point, as it is the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

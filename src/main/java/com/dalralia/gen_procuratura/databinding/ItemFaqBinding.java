/*
 * Gives typed access to the item_faq layout: a LinearLayoutCompat root that also serves as
 * questionBtn, containing a GPTextView text_faq. inflate builds the tree and calls bind. bind
 * casts the root, finds text_faq beneath it, and either returns the binding or throws naming the
 * missing id.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat questionBtn;

  @NonNull
  public final GPTextView textFaq;

  private ItemFaqBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat questionBtn, @NonNull GPTextView textFaq) {
    this.rootView = rootView;
    this.questionBtn = questionBtn;
    this.textFaq = textFaq;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the root unattached while still applying parent layout params.
    // Attaching happens only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // The root view doubles as questionBtn, so both fields hold the same LinearLayoutCompat. The
    // cast happens before the lookup, so a wrong root type fails with ClassCastException before
    // the missing-id check runs.
    LinearLayoutCompat questionBtn = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // id is set before the search so that, on a break, the exception below can name text_faq.
      id = R.id.text_faq;
      GPTextView textFaq = ViewBindings.findChildViewById(rootView, id);
      if (textFaq == null) {
        break missingId;
      }

      return new ItemFaqBinding((LinearLayoutCompat) rootView, questionBtn, textFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_documents_library_en layout. The layout's root is a ScrollView, and the only
 * child looked up by id is a back ImageView. The inflate methods pass the inflated root to bind,
 * which builds the binding when back_btn is found and throws otherwise.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * Exposes only backBtn; any other views in the layout are reached through getRoot.
 */
public final class FragmentDocumentsLibraryEnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  private FragmentDocumentsLibraryEnBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsLibraryEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsLibraryEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_documents_library_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsLibraryEnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // With a single required view, a break here always means back_btn is missing, and id holds its
    // id for the message.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The layout root must be a ScrollView for this cast to succeed; otherwise it throws a
      // ClassCastException.
      return new FragmentDocumentsLibraryEnBinding((ScrollView) rootView, backBtn);
    }
    // getRoot().getResources is not needed; rootView's resources resolve the missing id to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_more_documents_sample layout. The binding holds a ConstraintLayout root with
 * a title, a back button, a RecyclerView and a ProgressBar. inflate creates the view tree and
 * passes it to bind, which resolves the four ids in order. It throws a NullPointerException naming
 * the first id that is absent, so a binding exists only if all four views were found.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentMoreDocumentsSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPTextView aboutDepartmentTitle;

  @NonNull
  public final ImageView backBtn;

  /**
   * This holds only the list view itself. Adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView documentsSampleRecyclerView;

  /**
   * Stored like every other field. Its visibility is whatever the layout declares until a caller
   * changes it.
   */
  @NonNull
  public final ProgressBar loaderProgressbar;

  private FragmentMoreDocumentsSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPTextView aboutDepartmentTitle, @NonNull ImageView backBtn,
      @NonNull RecyclerView documentsSampleRecyclerView,
      @NonNull ProgressBar loaderProgressbar) {
    this.rootView = rootView;
    this.aboutDepartmentTitle = aboutDepartmentTitle;
    this.backBtn = backBtn;
    this.documentsSampleRecyclerView = documentsSampleRecyclerView;
    this.loaderProgressbar = loaderProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreDocumentsSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreDocumentsSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_more_documents_sample, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreDocumentsSampleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example of the order: if both back_btn and loader_progressbar are missing, the message names
    // back_btn, because the block ends at the first failed lookup.
    missingId: {
      id = R.id.about_department_title;
      GPTextView aboutDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.documents_sample_recycler_view;
      RecyclerView documentsSampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsSampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other type throws
      // ClassCastException here.
      return new FragmentMoreDocumentsSampleBinding((ConstraintLayout) rootView,
          aboutDepartmentTitle, backBtn, documentsSampleRecyclerView, loaderProgressbar);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fragment_services_search_result: a FrameLayout root holding a GPTextView,
 * a ProgressBar and a RecyclerView. inflate creates the tree and delegates to bind. bind resolves
 * the three children in the order no_result, progress, result_rv and builds the binding only when
 * all of them are found. The first absent id stops the lookups and is reported by resource name,
 * so a layout lacking two of them names only the earlier one.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Binding for fragment_services_search_result: the paged results, an empty notice and a loader.
 */
public final class FragmentServicesSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GPTextView noResult;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView resultRv;

  private FragmentServicesSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull GPTextView noResult, @NonNull ProgressBar progress, @NonNull RecyclerView resultRv) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.progress = progress;
    this.resultRv = resultRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root instead of the parent; attaching is done by
    // hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_services_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out skips the constructor and falls through to the throw with id still set to the
    // failed lookup. For example, if no_result is found but the progress bar is not, id is left at
    // R.id.progress and result_rv is never searched.
    missingId: {
      id = R.id.no_result;
      GPTextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs rootView to be a
      // FrameLayout.
      return new FragmentServicesSearchResultBinding((FrameLayout) rootView, noResult, progress,
          resultRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

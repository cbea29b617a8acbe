/*
 * Gives typed access to fragment_services_search_result_expandable, whose root is a LinearLayout
 * rather than a FrameLayout. It holds five required children: an ImageView, two GPTextViews, a
 * ProgressBar and a RecyclerView. inflate builds the tree and calls bind. bind looks the children
 * up in the fixed order back_btn, no_result, progress, result_rv, title, and constructs the
 * binding only after all five are found. Otherwise it throws NullPointerException for the first id
 * that is absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Binding for fragment_services_search_result_expandable: the same as the plain results screen, with a
 * title and a back button.
 */
public final class FragmentServicesSearchResultExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView noResult;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final GPTextView title;

  private FragmentServicesSearchResultExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull GPTextView noResult, @NonNull ProgressBar progress,
      @NonNull RecyclerView resultRv, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.noResult = noResult;
    this.progress = progress;
    this.resultRv = resultRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesSearchResultExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesSearchResultExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return this layout's LinearLayout root, which bind
    // expects; a true attachToParent then adds it to the parent by hand, so the parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_services_search_result_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesSearchResultExpandableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If only title is missing, the four earlier
    // lookups succeed and id ends at R.id.title. If back_btn is missing, nothing after it is
    // searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a LinearLayout; a different root type fails
      // here even when all five children were found.
      return new FragmentServicesSearchResultExpandableBinding((LinearLayout) rootView, backBtn,
          noResult, progress, resultRv, title);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

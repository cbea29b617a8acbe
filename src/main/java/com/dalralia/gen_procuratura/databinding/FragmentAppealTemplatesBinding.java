/*
 * Binds the fragment_appeal_templates layout, whose root is a NestedScrollView holding an
 * ImageView, a LinearLayoutCompat container and a ProgressBar. The inflate methods build the tree
 * and hand it to bind, which looks up backBtn, llContainer and progressBar in that order and
 * throws a NullPointerException naming the first ID that is absent.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentAppealTemplatesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Only the container itself is bound; any views later added to llContainer do not become fields
   * here and must be reached through it.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAppealTemplatesBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayoutCompat llContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is done below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appeal_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs in this layout are camelCase, so R.id.backBtn here is a different constant from
      // the R.id.back_btn used by the info and start bindings, even though the field names match.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root element to be a NestedScrollView, which is also what getRoot
      // returns, so callers receive the scroll container rather than its content.
      return new FragmentAppealTemplatesBinding((NestedScrollView) rootView, backBtn, llContainer,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the tree inflated from R.layout.fragment_erk, whose root must be a CoordinatorLayout, and
 * exposes a back-button image and a NestedScrollView. The inflate overloads build the tree and
 * pass it to bind. bind looks up both children in order and throws, naming the first ID it cannot
 * find, so a returned instance always holds both views.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentErkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NestedScrollView parentScroll;

  private FragmentErkBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backBtn,
      @NonNull NestedScrollView parentScroll) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.parentScroll = parentScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching is done below; when
    // attachToParent is true, that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_erk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was absent; back_btn
    // is checked before parent_scroll.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.parent_scroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // CoordinatorLayout.
      return new FragmentErkBinding((CoordinatorLayout) rootView, backBtn, parentScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

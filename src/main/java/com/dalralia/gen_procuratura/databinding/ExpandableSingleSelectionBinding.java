/*
 * Wraps the expandable_single_selection layout, whose root view is itself an
 * ExpandableSingleSelectionView from the ashraf007 library. inflate produces that root and calls
 * bind. bind performs no child lookup: it checks rootView for null and stores the same object as
 * both root and selectionView.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ashraf007.expandableselectionview.ExpandableSingleSelectionView;
import com.dalralia.gen_procuratura.R;

public final class ExpandableSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ExpandableSingleSelectionView rootView;

  @NonNull
  public final ExpandableSingleSelectionView selectionView;

  private ExpandableSingleSelectionBinding(@NonNull ExpandableSingleSelectionView rootView,
      @NonNull ExpandableSingleSelectionView selectionView) {
    this.rootView = rootView;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public ExpandableSingleSelectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableSingleSelectionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is the only failure checked,
    // and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. The cast throws ClassCastException if the layout's root
    // is another view class.
    ExpandableSingleSelectionView selectionView = (ExpandableSingleSelectionView) rootView;

    return new ExpandableSingleSelectionBinding((ExpandableSingleSelectionView) rootView,
        selectionView);
  }
}

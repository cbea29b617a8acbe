/*
 * Gives typed access to the two LinearLayout children of the bottom_sheet_file_picker layout,
 * file_pick and photo_pick. inflate creates the view tree and calls bind. bind looks up both
 * children in that order and builds the binding, or throws a NullPointerException naming the first
 * id it could not find. getRoot returns the LinearLayout at the top of the tree.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class BottomSheetFilePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filePick;

  @NonNull
  public final LinearLayout photoPick;

  private BottomSheetFilePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filePick, @NonNull LinearLayout photoPick) {
    this.rootView = rootView;
    this.filePick = filePick;
    this.photoPick = photoPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here; attaching to it is done by the
    // explicit addView.
    View root = inflater.inflate(R.layout.bottom_sheet_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_pick;
      LinearLayout filePick = ViewBindings.findChildViewById(rootView, id);
      if (filePick == null) {
        break missingId;
      }

      // Reached only after file_pick was found, so when both views are missing the error names
      // file_pick.
      id = R.id.photo_pick;
      LinearLayout photoPick = ViewBindings.findChildViewById(rootView, id);
      if (photoPick == null) {
        break missingId;
      }

      return new BottomSheetFilePickerBinding((LinearLayout) rootView, filePick, photoPick);
    }
    // Turns the stored id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fragment_settings: a LinearLayout root holding an apply Button, a back
 * ImageView and four RadioGroups. inflate creates the tree and passes it to bind. bind resolves
 * the six children in the order apply_btn, back_btn, color_group, images_group, interval_group,
 * size_group. It returns the binding only when every one is present, else it throws
 * NullPointerException with the resource name of the first missing id. The groups are exposed
 * whole; reading the checked button and its tag is left to callers.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * Binding for fragment_settings. Each radio button in the four groups carries the stored setting value
 * as its tag.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RadioGroup colorGroup;

  @NonNull
  public final RadioGroup imagesGroup;

  @NonNull
  public final RadioGroup intervalGroup;

  @NonNull
  public final RadioGroup sizeGroup;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button applyBtn,
      @NonNull ImageView backBtn, @NonNull RadioGroup colorGroup, @NonNull RadioGroup imagesGroup,
      @NonNull RadioGroup intervalGroup, @NonNull RadioGroup sizeGroup) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.backBtn = backBtn;
    this.colorGroup = colorGroup;
    this.imagesGroup = imagesGroup;
    this.intervalGroup = intervalGroup;
    this.sizeGroup = sizeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root itself for bind; when attachToParent is
    // true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups share one exit. For example, with images_group absent, the apply button, back
    // button and colour group are found, id is left at R.id.images_group, and the interval and
    // size groups are never searched.
    missingId: {
      id = R.id.apply_btn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.color_group;
      RadioGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.images_group;
      RadioGroup imagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagesGroup == null) {
        break missingId;
      }

      id = R.id.interval_group;
      RadioGroup intervalGroup = ViewBindings.findChildViewById(rootView, id);
      if (intervalGroup == null) {
        break missingId;
      }

      id = R.id.size_group;
      RadioGroup sizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeGroup == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires a LinearLayout root, so any
      // other root type throws ClassCastException here.
      return new FragmentSettingsBinding((LinearLayout) rootView, applyBtn, backBtn, colorGroup,
          imagesGroup, intervalGroup, sizeGroup);
    }
    // The message carries the full resource name of the id left in id, which is the earliest
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

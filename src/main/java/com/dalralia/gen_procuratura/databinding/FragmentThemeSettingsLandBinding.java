/*
 * Gives typed, final references to the views of the fragment_theme_settings_land layout. inflate
 * builds that layout and passes its root to bind; bind looks up each view by ID, throws on the
 * first one missing, and otherwise hands them all to the private constructor. Unlike the
 * fragment_theme_settings binding it has no cardAccessibility field, so every view it exposes is
 * required and every field is non-null.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * All fields are assigned once in the constructor and never change afterward; the object holds
 * only references to the views.
 */
public final class FragmentThemeSettingsLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView cardAppIntroduction;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbIcon1;

  @NonNull
  public final RadioButton rbIcon2;

  @NonNull
  public final RadioButton rbIcon3;

  @NonNull
  public final RadioButton rbIcon4;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioButton rbSystem;

  @NonNull
  public final RadioGroup rgTheme;

  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only way to build an instance and the all-found check cannot be
   * skipped.
   */
  private FragmentThemeSettingsLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull CardView cardAppIntroduction,
      @NonNull RadioButton rbDark, @NonNull RadioButton rbIcon1, @NonNull RadioButton rbIcon2,
      @NonNull RadioButton rbIcon3, @NonNull RadioButton rbIcon4, @NonNull RadioButton rbLight,
      @NonNull RadioButton rbSystem, @NonNull RadioGroup rgTheme, @NonNull RecyclerView rvMenuItems,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardAppIntroduction = cardAppIntroduction;
    this.rbDark = rbDark;
    this.rbIcon1 = rbIcon1;
    this.rbIcon2 = rbIcon2;
    this.rbIcon3 = rbIcon3;
    this.rbIcon4 = rbIcon4;
    this.rbLight = rbLight;
    this.rbSystem = rbSystem;
    this.rgTheme = rgTheme;
    this.rvMenuItems = rvMenuItems;
    this.scrollView = scrollView;
  }

  /**
   * Returns the exact LinearLayout given to bind, typed narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSettingsLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingsLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so addView below does the attaching;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme_settings_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingsLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in field order: back_btn, cardAppIntroduction, the radio buttons, rgTheme,
      // rvMenuItems, scroll_view. If both rbLight and scroll_view are absent, id is R.id.rbLight
      // at the break, so only rbLight is reported.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardAppIntroduction;
      CardView cardAppIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (cardAppIntroduction == null) {
        break missingId;
      }

      id = R.id.rbDark;
      RadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rbIcon1;
      RadioButton rbIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rbIcon1 == null) {
        break missingId;
      }

      id = R.id.rbIcon2;
      RadioButton rbIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rbIcon2 == null) {
        break missingId;
      }

      id = R.id.rbIcon3;
      RadioButton rbIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (rbIcon3 == null) {
        break missingId;
      }

      id = R.id.rbIcon4;
      RadioButton rbIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (rbIcon4 == null) {
        break missingId;
      }

      id = R.id.rbLight;
      RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rbSystem;
      RadioButton rbSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem == null) {
        break missingId;
      }

      id = R.id.rgTheme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      id = R.id.rvMenuItems;
      RecyclerView rvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuItems == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; a different root type fails here with
      // ClassCastException even after all lookups passed.
      return new FragmentThemeSettingsLandBinding((LinearLayout) rootView, backBtn,
          cardAppIntroduction, rbDark, rbIcon1, rbIcon2, rbIcon3, rbIcon4, rbLight, rbSystem,
          rgTheme, rvMenuItems, scrollView);
    }
    // getResourceName turns the numeric id into a readable name, e.g.
    // com.dalralia.gen_procuratura:id/rgTheme.
    String missingId = rootView.getResources().getResourceName(id);
    // Control either returns above with all views or throws here, so callers never receive a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

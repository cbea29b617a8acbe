/*
 * Connects the views of the fragment_theme_settings layout to typed fields so callers need no ID
 * lookups of their own. Instances come only from inflate or bind: inflate builds the view tree and
 * hands its root to bind, which finds each child by ID, throws on the first required one that is
 * absent, and passes the views to the private constructor. After that the fields never change, and
 * getRoot returns the same LinearLayout that bind received.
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

public final class FragmentThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The only field that may be null: bind stores whatever the lookup returns for it without
   * checking, so callers must test it before use.
   */
  @Nullable
  public final CardView cardAccessibility;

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

  private FragmentThemeSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @Nullable CardView cardAccessibility, @NonNull CardView cardAppIntroduction,
      @NonNull RadioButton rbDark, @NonNull RadioButton rbIcon1, @NonNull RadioButton rbIcon2,
      @NonNull RadioButton rbIcon3, @NonNull RadioButton rbIcon4, @NonNull RadioButton rbLight,
      @NonNull RadioButton rbSystem, @NonNull RadioGroup rgTheme, @NonNull RecyclerView rvMenuItems,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardAccessibility = cardAccessibility;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; adding happens below only on request, so attachToParent true needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each required lookup so that, at a break, it names the view that
      // failed; with rbDark absent, for example, id still holds R.id.rbDark when control leaves
      // the block.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      CardView cardAccessibility = ViewBindings.findChildViewById(rootView, R.id.cardAccessibility);

      // The optional lookup above leaves id untouched, which is harmless because it has no break;
      // id is reassigned here before the next check.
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

      // Reached only when every required lookup succeeded; the cast expects the root itself to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentThemeSettingsBinding((LinearLayout) rootView, backBtn, cardAccessibility,
          cardAppIntroduction, rbDark, rbIcon1, rbIcon2, rbIcon3, rbIcon4, rbLight, rbSystem,
          rgTheme, rvMenuItems, scrollView);
    }
    // Reached only through a break. The name has the form package:type/entry, e.g.
    // com.dalralia.gen_procuratura:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: control either returns above with all required
    // views or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

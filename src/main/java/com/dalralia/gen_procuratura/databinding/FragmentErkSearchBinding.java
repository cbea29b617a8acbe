/*
 * Wraps the tree inflated from R.layout.fragment_erk_search: a LinearLayout root holding faceName,
 * inn and ogrn text fields, startMonth and year dropdowns, and two buttons. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves the seven required
 * children by ID in a fixed order and throws, naming the first one that is absent. getRoot returns
 * the root to place on screen, and the public fields give direct access to the controls.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentErkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText faceName;

  /**
   * Found under this layout's own root, so it is a different view from the inn field of the
   * advanced search binding, even though both use R.id.inn.
   */
  @NonNull
  public final EditText inn;

  @NonNull
  public final EditText ogrn;

  @NonNull
  public final Button searchBtn;

  /**
   * Same object as rootView: bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final AutoCompleteTextView startMonth;

  @NonNull
  public final Button switchSearchBtn;

  @NonNull
  public final AutoCompleteTextView year;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private FragmentErkSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText faceName,
      @NonNull EditText inn, @NonNull EditText ogrn, @NonNull Button searchBtn,
      @NonNull LinearLayout searchContainer, @NonNull AutoCompleteTextView startMonth,
      @NonNull Button switchSearchBtn, @NonNull AutoCompleteTextView year) {
    this.rootView = rootView;
    this.faceName = faceName;
    this.inn = inn;
    this.ogrn = ogrn;
    this.searchBtn = searchBtn;
    this.searchContainer = searchContainer;
    this.startMonth = startMonth;
    this.switchSearchBtn = switchSearchBtn;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's root. parent, if given,
    // only shapes the root's layout params until the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_erk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErkSearchBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this labeled block means a lookup returned null, and id still holds that
    // view's ID for the message. With face_name found but inn absent, the exception names inn, and
    // ogrn is never looked up.
    missingId: {
      id = R.id.face_name;
      EditText faceName = ViewBindings.findChildViewById(rootView, id);
      if (faceName == null) {
        break missingId;
      }

      id = R.id.inn;
      EditText inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.ogrn;
      EditText ogrn = ViewBindings.findChildViewById(rootView, id);
      if (ogrn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a LinearLayout, before
      // start_month and the later IDs are looked up.
      LinearLayout searchContainer = (LinearLayout) rootView;

      id = R.id.start_month;
      AutoCompleteTextView startMonth = ViewBindings.findChildViewById(rootView, id);
      if (startMonth == null) {
        break missingId;
      }

      id = R.id.switch_search_btn;
      Button switchSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchBtn == null) {
        break missingId;
      }

      id = R.id.year;
      AutoCompleteTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new FragmentErkSearchBinding((LinearLayout) rootView, faceName, inn, ogrn, searchBtn,
          searchContainer, startMonth, switchSearchBtn, year);
    }
    // Converts the numeric ID to its resource name, so the exception below names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

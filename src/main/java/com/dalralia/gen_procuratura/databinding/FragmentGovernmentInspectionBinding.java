/*
 * Binds the fragment_government_inspection layout, whose root is a NestedScrollView, to ten typed
 * final fields. These are four EditText fields, two AutoCompleteTextView fields for startMonth and
 * year, a search Button, a LinearLayout container, a GPTextView and a back ImageView. Both inflate
 * overloads end in bind. bind checks the ten ids one after another and builds the holder only if
 * none is missing. If one is missing, bind throws a NullPointerException that names the first
 * missing id in its order.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentGovernmentInspectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText frguOrgName;

  @NonNull
  public final EditText inn;

  @NonNull
  public final GPTextView innFieldTitle;

  @NonNull
  public final EditText ogrn;

  @NonNull
  public final EditText search;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Declared as AutoCompleteTextView, so the view with id start_month must be that type or a
   * subclass.
   */
  @NonNull
  public final AutoCompleteTextView startMonth;

  /**
   * Same type requirement as startMonth, applied to the view with id year.
   */
  @NonNull
  public final AutoCompleteTextView year;

  /**
   * Private. Every argument arrives from bind after its null check, so no field is ever null.
   */
  private FragmentGovernmentInspectionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull EditText frguOrgName, @NonNull EditText inn,
      @NonNull GPTextView innFieldTitle, @NonNull EditText ogrn, @NonNull EditText search,
      @NonNull Button searchBtn, @NonNull LinearLayout searchContainer,
      @NonNull AutoCompleteTextView startMonth, @NonNull AutoCompleteTextView year) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.frguOrgName = frguOrgName;
    this.inn = inn;
    this.innFieldTitle = innFieldTitle;
    this.ogrn = ogrn;
    this.search = search;
    this.searchBtn = searchBtn;
    this.searchContainer = searchContainer;
    this.startMonth = startMonth;
    this.year = year;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own NestedScrollView, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_government_inspection, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentInspectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, back_btn through year. With ten views, a layout missing both
      // inn and year reports only inn, because inn is checked third.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.frgu_org_name;
      EditText frguOrgName = ViewBindings.findChildViewById(rootView, id);
      if (frguOrgName == null) {
        break missingId;
      }

      id = R.id.inn;
      EditText inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.inn_field_title;
      GPTextView innFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (innFieldTitle == null) {
        break missingId;
      }

      id = R.id.ogrn;
      EditText ogrn = ViewBindings.findChildViewById(rootView, id);
      if (ogrn == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // search_container is resolved as a LinearLayout independently of the search and search_btn
      // lookups. Each id is searched from rootView, not from this container.
      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.start_month;
      AutoCompleteTextView startMonth = ViewBindings.findChildViewById(rootView, id);
      if (startMonth == null) {
        break missingId;
      }

      id = R.id.year;
      AutoCompleteTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new FragmentGovernmentInspectionBinding((NestedScrollView) rootView, backBtn,
          frguOrgName, inn, innFieldTitle, ogrn, search, searchBtn, searchContainer, startMonth,
          year);
    }
    // id holds the failed lookup, so the message names exactly one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_legal_entities_inspection layout, whose root is
 * a NestedScrollView. Both inflate overloads end in bind, which resolves ten required views in a
 * fixed order and keeps them in final public fields. The fields cover a back button, text inputs,
 * an ID-number field with its title, two AutoCompleteTextView pickers, a search field, its
 * container and a search button. Callers read and wire these fields after inflation; the binding
 * holds no other state and does no work of its own. A layout missing any of the ten IDs makes bind
 * throw instead of returning a partial binding.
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

public final class FragmentLegalEntitiesInspectionBinding implements ViewBinding {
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
   * Typed as AutoCompleteTextView, so callers can use its adapter and dropdown methods without a
   * cast; the same holds for year.
   */
  @NonNull
  public final AutoCompleteTextView startMonth;

  @NonNull
  public final AutoCompleteTextView year;

  private FragmentLegalEntitiesInspectionBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentLegalEntitiesInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalEntitiesInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself, which bind needs.
    // Attaching afterwards through addView keeps that root in hand, but it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_entities_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalEntitiesInspectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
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

      // Reached only after all ten lookups return non-null views, so every field of the new
      // binding is set.
      return new FragmentLegalEntitiesInspectionBinding((NestedScrollView) rootView, backBtn,
          frguOrgName, inn, innFieldTitle, ogrn, search, searchBtn, searchContainer, startMonth,
          year);
    }
    // Builds the error text from the last ID tried. For example, if inn exists but inn_field_title
    // does not, id equals R.id.inn_field_title here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_law248_inspection layout, rooted at a NestedScrollView, to four typed final
 * fields: a back ImageView, an EditText with id inn, a GPTextView with id inn_field_title, and a
 * search Button. inflate builds the tree and passes it to bind. bind checks the four ids in order
 * and either builds the holder or throws a NullPointerException naming the first one missing.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentLaw248InspectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText inn;

  @NonNull
  public final GPTextView innFieldTitle;

  @NonNull
  public final Button searchBtn;

  private FragmentLaw248InspectionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull EditText inn, @NonNull GPTextView innFieldTitle,
      @NonNull Button searchBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inn = inn;
    this.innFieldTitle = innFieldTitle;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaw248InspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a container or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaw248InspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root view. Attaching, if requested,
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_law248_inspection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaw248InspectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // inn is looked up as an EditText. If the view with that id is not an EditText, the
      // assignment fails with ClassCastException rather than the missing-view error.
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

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Built only when all four views exist. A root that is not a NestedScrollView fails this
      // cast.
      return new FragmentLaw248InspectionBinding((NestedScrollView) rootView, backBtn, inn,
          innFieldTitle, searchBtn);
    }
    // id still holds the lookup that broke out, so exactly one missing resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

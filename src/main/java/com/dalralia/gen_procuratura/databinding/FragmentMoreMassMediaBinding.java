/*
 * Binds the views of the fragment_more_mass_media layout, whose root is a NestedScrollView, to
 * typed final fields. Both inflate overloads end in bind. bind looks up five child views by ID and
 * builds the instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first absent ID. Callers keep the returned object and reach views through its fields
 * and getRoot.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentMoreMassMediaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GPTextView aboutDepartmentTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout contactData;

  @NonNull
  public final LinearLayout contactData2;

  @NonNull
  public final RecyclerView massMediaRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentMoreMassMediaBinding(@NonNull NestedScrollView rootView,
      @NonNull GPTextView aboutDepartmentTitle, @NonNull ImageView backBtn,
      @NonNull LinearLayout contactData, @NonNull LinearLayout contactData2,
      @NonNull RecyclerView massMediaRecyclerView) {
    this.rootView = rootView;
    this.aboutDepartmentTitle = aboutDepartmentTitle;
    this.backBtn = backBtn;
    this.contactData = contactData;
    this.contactData2 = contactData2;
    this.massMediaRecyclerView = massMediaRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreMassMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container against which to resolve the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMassMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which bind and its cast rely on. When attachToParent is true, attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_more_mass_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMassMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.about_department_title;
      GPTextView aboutDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contact_data;
      LinearLayout contactData = ViewBindings.findChildViewById(rootView, id);
      if (contactData == null) {
        break missingId;
      }

      id = R.id.contact_data_2;
      LinearLayout contactData2 = ViewBindings.findChildViewById(rootView, id);
      if (contactData2 == null) {
        break missingId;
      }

      id = R.id.mass_media_recycler_view;
      RecyclerView massMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (massMediaRecyclerView == null) {
        break missingId;
      }

      return new FragmentMoreMassMediaBinding((NestedScrollView) rootView, aboutDepartmentTitle,
          backBtn, contactData, contactData2, massMediaRecyclerView);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step sets
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

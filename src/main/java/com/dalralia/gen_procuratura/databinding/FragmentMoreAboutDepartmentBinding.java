/*
 * Binds the fragment_more_about_department layout to typed fields. The caller either inflates the
 * layout or passes an already inflated root to bind, which finds fourteen child views by id and
 * stores them with that root. The root must be a NestedScrollView, and every listed id must
 * resolve under it, or bind throws before any object exists. After that the binding holds fixed
 * references, which callers read to fill the screen.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate. Every field is final and set once.
 */
public final class FragmentMoreAboutDepartmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GPTextView aboutDepartmentTitle;

  @NonNull
  public final ImageView backBtn;

  /**
   * descImage1 to descImage5 and descTitle1 to descTitle5 are matched only by their number. The
   * ids desc_image_N and desc_title_N decide which view lands in each field.
   */
  @NonNull
  public final ImageView descImage1;

  @NonNull
  public final ImageView descImage2;

  @NonNull
  public final ImageView descImage3;

  @NonNull
  public final ImageView descImage4;

  @NonNull
  public final ImageView descImage5;

  @NonNull
  public final GPTextView descTitle1;

  @NonNull
  public final GPTextView descTitle2;

  @NonNull
  public final GPTextView descTitle3;

  @NonNull
  public final GPTextView descTitle4;

  @NonNull
  public final GPTextView descTitle5;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GPTextView logoTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. That is what backs
   * the NonNull marks on the fields.
   */
  private FragmentMoreAboutDepartmentBinding(@NonNull NestedScrollView rootView,
      @NonNull GPTextView aboutDepartmentTitle, @NonNull ImageView backBtn,
      @NonNull ImageView descImage1, @NonNull ImageView descImage2, @NonNull ImageView descImage3,
      @NonNull ImageView descImage4, @NonNull ImageView descImage5,
      @NonNull GPTextView descTitle1, @NonNull GPTextView descTitle2,
      @NonNull GPTextView descTitle3, @NonNull GPTextView descTitle4,
      @NonNull GPTextView descTitle5, @NonNull ImageView logo,
      @NonNull GPTextView logoTitle) {
    this.rootView = rootView;
    this.aboutDepartmentTitle = aboutDepartmentTitle;
    this.backBtn = backBtn;
    this.descImage1 = descImage1;
    this.descImage2 = descImage2;
    this.descImage3 = descImage3;
    this.descImage4 = descImage4;
    this.descImage5 = descImage5;
    this.descTitle1 = descTitle1;
    this.descTitle2 = descTitle2;
    this.descTitle3 = descTitle3;
    this.descTitle4 = descTitle4;
    this.descTitle5 = descTitle5;
    this.logo = logo;
    this.logoTitle = logoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root takes no layout params from any parent.
   */
  @NonNull
  public static FragmentMoreAboutDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAboutDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent then only supplies layout params for the root,
    // and the next step does the attaching.
    View root = inflater.inflate(R.layout.fragment_more_about_department, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws after the root has already joined parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. That root must hold all the ids below and must be a
   * NestedScrollView.
   */
  @NonNull
  public static FragmentMoreAboutDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if desc_image_3 and
    // logo are both absent, id still holds desc_image_3 when the block ends, so only that name is
    // reported.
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

      id = R.id.desc_image_1;
      ImageView descImage1 = ViewBindings.findChildViewById(rootView, id);
      if (descImage1 == null) {
        break missingId;
      }

      id = R.id.desc_image_2;
      ImageView descImage2 = ViewBindings.findChildViewById(rootView, id);
      if (descImage2 == null) {
        break missingId;
      }

      id = R.id.desc_image_3;
      ImageView descImage3 = ViewBindings.findChildViewById(rootView, id);
      if (descImage3 == null) {
        break missingId;
      }

      id = R.id.desc_image_4;
      ImageView descImage4 = ViewBindings.findChildViewById(rootView, id);
      if (descImage4 == null) {
        break missingId;
      }

      id = R.id.desc_image_5;
      ImageView descImage5 = ViewBindings.findChildViewById(rootView, id);
      if (descImage5 == null) {
        break missingId;
      }

      id = R.id.desc_title_1;
      GPTextView descTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (descTitle1 == null) {
        break missingId;
      }

      id = R.id.desc_title_2;
      GPTextView descTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (descTitle2 == null) {
        break missingId;
      }

      id = R.id.desc_title_3;
      GPTextView descTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (descTitle3 == null) {
        break missingId;
      }

      id = R.id.desc_title_4;
      GPTextView descTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (descTitle4 == null) {
        break missingId;
      }

      id = R.id.desc_title_5;
      GPTextView descTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (descTitle5 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_title;
      GPTextView logoTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The cast throws ClassCastException
      // if rootView is any other view type.
      return new FragmentMoreAboutDepartmentBinding((NestedScrollView) rootView,
          aboutDepartmentTitle, backBtn, descImage1, descImage2, descImage3, descImage4, descImage5,
          descTitle1, descTitle2, descTitle3, descTitle4, descTitle5, logo, logoTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

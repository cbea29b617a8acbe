/*
 * Gives typed access to the 20 child views of the appeal detail layout under a ConstraintLayout
 * root: eleven GPTextView fields, one plain TextView, one ImageView, two MaterialButton fields and
 * five LinearLayout containers. Both inflate overloads funnel into bind, which looks up each id in
 * a fixed order and calls the private constructor only when all of them are present. The first
 * absent id ends binding with a NullPointerException naming its resource, so the layout must
 * define every id listed here. The ids here are camelCase and match the field names, so renaming
 * an id in the layout also changes the R.id reference used in bind.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAppealDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to ConstraintLayout, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public field below is final and set once from bind, so none of them is
   * null once an instance exists.
   */
  @NonNull
  public final GPTextView appealDate;

  /**
   * Declared as a plain TextView, unlike the eleven GPTextView fields, so the view under this id
   * only has to be assignable to TextView.
   */
  @NonNull
  public final TextView appealStatusBadge;

  @NonNull
  public final GPTextView appealType;

  @NonNull
  public final GPTextView applicantAddress;

  @NonNull
  public final GPTextView applicantEmail;

  @NonNull
  public final GPTextView applicantInfo;

  @NonNull
  public final GPTextView applicantPhone;

  @NonNull
  public final ImageView backBtn;

  /**
   * One of two MaterialButton fields, with provideClarificationsButton; both are required, so the
   * layout must contain both ids.
   */
  @NonNull
  public final MaterialButton downloadAllButton;

  @NonNull
  public final GPTextView executorDepartment;

  @NonNull
  public final LinearLayout executorLayout;

  @NonNull
  public final GPTextView executorName;

  /**
   * filesContainer and filesSection are separate required ids; bind looks up each one
   * independently, so both must be present.
   */
  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final LinearLayout filesSection;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final GPTextView messageText;

  @NonNull
  public final GPTextView messageTheme;

  @NonNull
  public final MaterialButton provideClarificationsButton;

  @NonNull
  public final LinearLayout statusSpecificInfo;

  @NonNull
  public final GPTextView title;

  /**
   * Only stores the root and the 20 children in field order; it checks nothing, because bind has
   * already rejected null lookups.
   */
  private FragmentAppealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPTextView appealDate, @NonNull TextView appealStatusBadge,
      @NonNull GPTextView appealType, @NonNull GPTextView applicantAddress,
      @NonNull GPTextView applicantEmail, @NonNull GPTextView applicantInfo,
      @NonNull GPTextView applicantPhone, @NonNull ImageView backBtn,
      @NonNull MaterialButton downloadAllButton, @NonNull GPTextView executorDepartment,
      @NonNull LinearLayout executorLayout, @NonNull GPTextView executorName,
      @NonNull LinearLayout filesContainer, @NonNull LinearLayout filesSection,
      @NonNull LinearLayout headerLayout, @NonNull GPTextView messageText,
      @NonNull GPTextView messageTheme, @NonNull MaterialButton provideClarificationsButton,
      @NonNull LinearLayout statusSpecificInfo, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.appealDate = appealDate;
    this.appealStatusBadge = appealStatusBadge;
    this.appealType = appealType;
    this.applicantAddress = applicantAddress;
    this.applicantEmail = applicantEmail;
    this.applicantInfo = applicantInfo;
    this.applicantPhone = applicantPhone;
    this.backBtn = backBtn;
    this.downloadAllButton = downloadAllButton;
    this.executorDepartment = executorDepartment;
    this.executorLayout = executorLayout;
    this.executorName = executorName;
    this.filesContainer = filesContainer;
    this.filesSection = filesSection;
    this.headerLayout = headerLayout;
    this.messageText = messageText;
    this.messageTheme = messageTheme;
    this.provideClarificationsButton = provideClarificationsButton;
    this.statusSpecificInfo = statusSpecificInfo;
    this.title = title;
  }

  /**
   * Returns the same ConstraintLayout on every call, typed concretely so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params apply and the caller must add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated root is returned instead of parent; parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_appeal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root already sits in
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root; children are searched beneath it, and the final cast
   * requires it to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentAppealDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: any null lookup breaks out to the throw after it, while a complete pass
    // returns from inside it, so that code runs only on failure.
    missingId: {
      id = R.id.appealDate;
      // findChildViewById searches beneath rootView, so this id must belong to a descendant rather
      // than to the root.
      GPTextView appealDate = ViewBindings.findChildViewById(rootView, id);
      if (appealDate == null) {
        break missingId;
      }

      id = R.id.appealStatusBadge;
      TextView appealStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (appealStatusBadge == null) {
        break missingId;
      }

      id = R.id.appealType;
      GPTextView appealType = ViewBindings.findChildViewById(rootView, id);
      if (appealType == null) {
        break missingId;
      }

      id = R.id.applicantAddress;
      GPTextView applicantAddress = ViewBindings.findChildViewById(rootView, id);
      if (applicantAddress == null) {
        break missingId;
      }

      id = R.id.applicantEmail;
      GPTextView applicantEmail = ViewBindings.findChildViewById(rootView, id);
      if (applicantEmail == null) {
        break missingId;
      }

      id = R.id.applicantInfo;
      GPTextView applicantInfo = ViewBindings.findChildViewById(rootView, id);
      if (applicantInfo == null) {
        break missingId;
      }

      id = R.id.applicantPhone;
      GPTextView applicantPhone = ViewBindings.findChildViewById(rootView, id);
      if (applicantPhone == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // If this lookup fails, the eight lookups from appealDate to backBtn have already passed and
      // id holds R.id.downloadAllButton for the error message.
      id = R.id.downloadAllButton;
      MaterialButton downloadAllButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllButton == null) {
        break missingId;
      }

      id = R.id.executorDepartment;
      GPTextView executorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (executorDepartment == null) {
        break missingId;
      }

      id = R.id.executorLayout;
      LinearLayout executorLayout = ViewBindings.findChildViewById(rootView, id);
      if (executorLayout == null) {
        break missingId;
      }

      id = R.id.executorName;
      GPTextView executorName = ViewBindings.findChildViewById(rootView, id);
      if (executorName == null) {
        break missingId;
      }

      id = R.id.filesContainer;
      LinearLayout filesContainer = ViewBindings.findChildViewById(rootView, id);
      if (filesContainer == null) {
        break missingId;
      }

      id = R.id.filesSection;
      LinearLayout filesSection = ViewBindings.findChildViewById(rootView, id);
      if (filesSection == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      GPTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTheme;
      GPTextView messageTheme = ViewBindings.findChildViewById(rootView, id);
      if (messageTheme == null) {
        break missingId;
      }

      id = R.id.provideClarificationsButton;
      MaterialButton provideClarificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (provideClarificationsButton == null) {
        break missingId;
      }

      id = R.id.statusSpecificInfo;
      LinearLayout statusSpecificInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusSpecificInfo == null) {
        break missingId;
      }

      // title is checked last, so its absence is reported only after all 19 earlier views were
      // found.
      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast to ConstraintLayout is the one step
      // not checked beforehand.
      return new FragmentAppealDetailBinding((ConstraintLayout) rootView, appealDate,
          appealStatusBadge, appealType, applicantAddress, applicantEmail, applicantInfo,
          applicantPhone, backBtn, downloadAllButton, executorDepartment, executorLayout,
          executorName, filesContainer, filesSection, headerLayout, messageText, messageTheme,
          provideClarificationsButton, statusSpecificInfo, title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into that resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_appeal_start layout: a ConstraintLayout root with twelve child views, among
 * them a NestedScrollView, two CardViews, a nested ConstraintLayout and two Buttons. The pairs
 * indicatorCard and indicatorCardHelper, indicatorText and indicatorTextHelper, and checkboxDone
 * and checkboxDoneHelper are each looked up under separate IDs and kept as separate fields.
 * Callers go through inflate or bind, and bind resolves the twelve IDs in a fixed order, returning
 * a binding only when all of them exist.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * The root and indicatorHelperLayout are both ConstraintLayout but are distinct objects: the root
 * comes from the cast in bind, and indicatorHelperLayout comes from its own ID lookup.
 */
public final class FragmentAppealStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backBtn is an ImageView while backSecondaryBtn is a Button; they are separate views under
   * separate IDs, so click handling is set on each of them independently.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button backSecondaryBtn;

  @NonNull
  public final ImageView checkboxDone;

  @NonNull
  public final ImageView checkboxDoneHelper;

  @NonNull
  public final CardView indicatorCard;

  @NonNull
  public final CardView indicatorCardHelper;

  @NonNull
  public final ConstraintLayout indicatorHelperLayout;

  @NonNull
  public final GPTextView indicatorText;

  @NonNull
  public final GPTextView indicatorTextHelper;

  @NonNull
  public final Button nextBtn;

  /**
   * parentScroll is a NestedScrollView inside the root, not the root itself: calls that scroll the
   * content go through this field, while getRoot returns the enclosing ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final GPTextView title;

  private FragmentAppealStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button backSecondaryBtn,
      @NonNull ImageView checkboxDone, @NonNull ImageView checkboxDoneHelper,
      @NonNull CardView indicatorCard, @NonNull CardView indicatorCardHelper,
      @NonNull ConstraintLayout indicatorHelperLayout, @NonNull GPTextView indicatorText,
      @NonNull GPTextView indicatorTextHelper, @NonNull Button nextBtn,
      @NonNull NestedScrollView parentScroll, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backSecondaryBtn = backSecondaryBtn;
    this.checkboxDone = checkboxDone;
    this.checkboxDoneHelper = checkboxDoneHelper;
    this.indicatorCard = indicatorCard;
    this.indicatorCardHelper = indicatorCardHelper;
    this.indicatorHelperLayout = indicatorHelperLayout;
    this.indicatorText = indicatorText;
    this.indicatorTextHelper = indicatorTextHelper;
    this.nextBtn = nextBtn;
    this.parentScroll = parentScroll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params until a
    // container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create layout params for the root, and
    // the adding happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appeal_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealStartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID in it: if back_btn and
    // back_secondary_btn are found but checkbox_done is missing, id stays at R.id.checkbox_done
    // and the nine later lookups never run.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_secondary_btn;
      Button backSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (backSecondaryBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_done;
      ImageView checkboxDone = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDone == null) {
        break missingId;
      }

      id = R.id.checkbox_done_helper;
      ImageView checkboxDoneHelper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDoneHelper == null) {
        break missingId;
      }

      id = R.id.indicator_card;
      CardView indicatorCard = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCard == null) {
        break missingId;
      }

      id = R.id.indicator_card_helper;
      CardView indicatorCardHelper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCardHelper == null) {
        break missingId;
      }

      // indicator_helper_layout is searched from rootView rather than from inside
      // indicatorCardHelper, so it is found wherever it sits in the tree under the root.
      id = R.id.indicator_helper_layout;
      ConstraintLayout indicatorHelperLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHelperLayout == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      GPTextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.indicator_text_helper;
      GPTextView indicatorTextHelper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextHelper == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.parent_scroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; another root type fails
      // with ClassCastException, and only after all twelve children have been located.
      return new FragmentAppealStartBinding((ConstraintLayout) rootView, backBtn, backSecondaryBtn,
          checkboxDone, checkboxDoneHelper, indicatorCard, indicatorCardHelper,
          indicatorHelperLayout, indicatorText, indicatorTextHelper, nextBtn, parentScroll, title);
    }
    // The numeric ID is turned into its resource name so that the exception message identifies the
    // view; getResourceName itself throws Resources.NotFoundException for an ID these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

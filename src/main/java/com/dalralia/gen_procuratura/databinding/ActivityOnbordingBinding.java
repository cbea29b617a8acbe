/*
 * Wraps activity_onbording for the onboarding screen. inflate creates the ConstraintLayout root,
 * and bind resolves the action button, indicator row, pager and skip text, failing with the
 * resource name of the first one not found.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalralia.gen_procuratura.R;

/**
 * Binding for activity_onbording: the pages, their indicator dots, the next and skip buttons.
 */
public final class ActivityOnbordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOnBoardingAction;

  @NonNull
  public final LinearLayout layoutOnBoardingIndicators;

  /**
   * ViewPager2 takes its pages from a RecyclerView adapter, and this binding sets none.
   */
  @NonNull
  public final ViewPager2 onBoardingViewPager;

  @NonNull
  public final TextView skipView;

  /**
   * Stores the views that bind found. bind is the only caller, so no argument is null.
   */
  private ActivityOnbordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOnBoardingAction, @NonNull LinearLayout layoutOnBoardingIndicators,
      @NonNull ViewPager2 onBoardingViewPager, @NonNull TextView skipView) {
    this.rootView = rootView;
    this.buttonOnBoardingAction = buttonOnBoardingAction;
    this.layoutOnBoardingIndicators = layoutOnBoardingIndicators;
    this.onBoardingViewPager = onBoardingViewPager;
    this.skipView = skipView;
  }

  /**
   * Returns the root with its ConstraintLayout type rather than as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnbordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnbordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_onbording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnbordingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order: if the pager and the skip text are both missing, the message
    // names onBoardingViewPager.
    missingId: {
      id = R.id.buttonOnBoardingAction;
      Button buttonOnBoardingAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnBoardingAction == null) {
        break missingId;
      }

      id = R.id.layoutOnBoardingIndicators;
      LinearLayout layoutOnBoardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnBoardingIndicators == null) {
        break missingId;
      }

      id = R.id.onBoardingViewPager;
      ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      // All four children were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityOnbordingBinding((ConstraintLayout) rootView, buttonOnBoardingAction,
          layoutOnBoardingIndicators, onBoardingViewPager, skipView);
    }
    // Builds the message from the failed id, for example com.dalralia.gen_procuratura:id/skipView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

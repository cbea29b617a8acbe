/*
 * Wraps activity_main and hands its ten required views to MainActivity as final fields. inflate
 * builds the layout and delegates to bind, which checks each id in turn and either returns a
 * complete binding or throws. Because bottom_navigation is a BottomNavigationBar, inflating this
 * layout already builds the bar's items from the stored settings.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.BottomNavigationBar;

/**
 * Binding for activity_main: the top bar, the bottom bar and the loading cover over the nav host.
 * The nav host itself is found by MainActivity through R.id.nav_host_fragment, not through this binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiHelper;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as the app's own bar, so callers reach setSelectedWithId and addBubbleListener without a
   * cast.
   */
  @NonNull
  public final BottomNavigationBar bottomNavigation;

  @NonNull
  public final FrameLayout bottomNavigationContainer;

  @NonNull
  public final ImageView glasses;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView person;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final FrameLayout viewLoading;

  /**
   * The private constructor only stores references; all checking is done in bind, which is its
   * only caller.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiHelper,
      @NonNull LottieAnimationView animationView, @NonNull BottomNavigationBar bottomNavigation,
      @NonNull FrameLayout bottomNavigationContainer, @NonNull ImageView glasses,
      @NonNull ImageView logo, @NonNull ImageView person, @NonNull TextView title,
      @NonNull LinearLayout topAppBar, @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.aiHelper = aiHelper;
    this.animationView = animationView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.glasses = glasses;
    this.logo = logo;
    this.person = person;
    this.title = title;
    this.topAppBar = topAppBar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is a
    // separate step and, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, so if both logo and title are missing, the message names
    // logo.
    missingId: {
      id = R.id.ai_helper;
      ImageView aiHelper = ViewBindings.findChildViewById(rootView, id);
      if (aiHelper == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The bar found here was built during inflation, so its cells already reflect the stored
      // menu list.
      id = R.id.bottom_navigation;
      BottomNavigationBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_container;
      FrameLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.glasses;
      ImageView glasses = ViewBindings.findChildViewById(rootView, id);
      if (glasses == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_loading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast assumes that activity_main's root
      // is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, aiHelper, animationView,
          bottomNavigation, bottomNavigationContainer, glasses, logo, person, title, topAppBar,
          viewLoading);
    }
    // id holds the last id tried, which is the one that came back null, for example
    // com.dalralia.gen_procuratura:id/view_loading in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_news layout, whose root is a CoordinatorLayout, to twenty-three public view
 * fields. They cover an app bar with a collapsing toolbar, four RecyclerViews, progress bars,
 * frame layouts, radio buttons and a radio group, edit texts and a NestedScrollView. inflate
 * produces the root and delegates to bind. bind resolves twenty-two children by ID in a fixed
 * order, takes the root itself for coordinatorLayout, and either builds the binding or throws a
 * NullPointerException naming the first missing ID. Fields are final and set once, so a binding
 * always reflects the hierarchy it was created from.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button applySearch;

  @NonNull
  public final GPTextView clearSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by ID. bind assigns the root view here, so this field is always identical to
   * what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final ProgressBar loaderProgressbarStories;

  @NonNull
  public final RadioButton mainButton;

  /**
   * One of four RecyclerView fields, the others being newsRecycler, rubricRecycler and
   * storiesRecyclerView. This class only locates them and sets no adapter or layout manager on any
   * of them.
   */
  @NonNull
  public final RecyclerView mainNewsRecycler;

  @NonNull
  public final FrameLayout newsLayout;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final EditText rangeText;

  @NonNull
  public final RadioButton rbMainNewsSearch;

  @NonNull
  public final RadioButton rbRegionNewsSearch;

  @NonNull
  public final RadioButton regionButton;

  @NonNull
  public final RadioGroup rgIsMainSearch;

  @NonNull
  public final RecyclerView rubricRecycler;

  @NonNull
  public final EditText rubricSearch;

  @NonNull
  public final RadioButton searchButton;

  @NonNull
  public final NestedScrollView searchLayout;

  @NonNull
  public final RecyclerView storiesRecyclerView;

  @NonNull
  public final EditText titleSearch;

  /**
   * Receives twenty-three views after the root, in the same order as the argument list in bind's
   * return statement. Many parameters share a type, such as RecyclerView, RadioButton and
   * EditText, so a swapped pair would compile without complaint.
   */
  private FragmentNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button applySearch,
      @NonNull GPTextView clearSearch, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar loaderProgressbar,
      @NonNull ProgressBar loaderProgressbarStories, @NonNull RadioButton mainButton,
      @NonNull RecyclerView mainNewsRecycler, @NonNull FrameLayout newsLayout,
      @NonNull RecyclerView newsRecycler, @NonNull FrameLayout progressLayout,
      @NonNull EditText rangeText, @NonNull RadioButton rbMainNewsSearch,
      @NonNull RadioButton rbRegionNewsSearch, @NonNull RadioButton regionButton,
      @NonNull RadioGroup rgIsMainSearch, @NonNull RecyclerView rubricRecycler,
      @NonNull EditText rubricSearch, @NonNull RadioButton searchButton,
      @NonNull NestedScrollView searchLayout, @NonNull RecyclerView storiesRecyclerView,
      @NonNull EditText titleSearch) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.applySearch = applySearch;
    this.clearSearch = clearSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.loaderProgressbar = loaderProgressbar;
    this.loaderProgressbarStories = loaderProgressbarStories;
    this.mainButton = mainButton;
    this.mainNewsRecycler = mainNewsRecycler;
    this.newsLayout = newsLayout;
    this.newsRecycler = newsRecycler;
    this.progressLayout = progressLayout;
    this.rangeText = rangeText;
    this.rbMainNewsSearch = rbMainNewsSearch;
    this.rbRegionNewsSearch = rbRegionNewsSearch;
    this.regionButton = regionButton;
    this.rgIsMainSearch = rgIsMainSearch;
    this.rubricRecycler = rubricRecycler;
    this.rubricSearch = rubricSearch;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.storiesRecyclerView = storiesRecyclerView;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the CoordinatorLayout root rather than the
    // parent, which bind and its casts depend on. addView below performs the optional attach.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // appbar_layout is tried first, so a layout missing it and any later view reports
      // appbar_layout.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.apply_search;
      Button applySearch = ViewBindings.findChildViewById(rootView, id);
      if (applySearch == null) {
        break missingId;
      }

      id = R.id.clear_search;
      GPTextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so this step sits between the lookups
      // without touching id. The cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.loader_progressbar_stories;
      ProgressBar loaderProgressbarStories = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbarStories == null) {
        break missingId;
      }

      id = R.id.main_button;
      RadioButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.main_news_recycler;
      RecyclerView mainNewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainNewsRecycler == null) {
        break missingId;
      }

      id = R.id.news_layout;
      FrameLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.range_text;
      EditText rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      // Camel-case IDs such as rbMainNewsSearch are looked up exactly as written, and the
      // exception message shows the resource name in that same spelling.
      id = R.id.rbMainNewsSearch;
      RadioButton rbMainNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbMainNewsSearch == null) {
        break missingId;
      }

      id = R.id.rbRegionNewsSearch;
      RadioButton rbRegionNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbRegionNewsSearch == null) {
        break missingId;
      }

      id = R.id.region_button;
      RadioButton regionButton = ViewBindings.findChildViewById(rootView, id);
      if (regionButton == null) {
        break missingId;
      }

      id = R.id.rgIsMainSearch;
      RadioGroup rgIsMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (rgIsMainSearch == null) {
        break missingId;
      }

      id = R.id.rubric_recycler;
      RecyclerView rubricRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rubricRecycler == null) {
        break missingId;
      }

      id = R.id.rubric_search;
      EditText rubricSearch = ViewBindings.findChildViewById(rootView, id);
      if (rubricSearch == null) {
        break missingId;
      }

      id = R.id.search_button;
      RadioButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not only its direct children. That lets views
      // nested inside containers such as this NestedScrollView be bound as well.
      id = R.id.search_layout;
      NestedScrollView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.stories_recycler_view;
      RecyclerView storiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_search;
      EditText titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      // Reaching here means all twenty-two lookups succeeded. The root is cast again for the
      // rootView argument, yielding the same object as coordinatorLayout.
      return new FragmentNewsBinding((CoordinatorLayout) rootView, appbarLayout, applySearch,
          clearSearch, collapsingToolbar, coordinatorLayout, loaderProgressbar,
          loaderProgressbarStories, mainButton, mainNewsRecycler, newsLayout, newsRecycler,
          progressLayout, rangeText, rbMainNewsSearch, rbRegionNewsSearch, regionButton,
          rgIsMainSearch, rubricRecycler, rubricSearch, searchButton, searchLayout,
          storiesRecyclerView, titleSearch);
    }
    // id still holds the ID assigned before the failing lookup. For example, if news_recycler is
    // absent, id equals R.id.news_recycler here, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

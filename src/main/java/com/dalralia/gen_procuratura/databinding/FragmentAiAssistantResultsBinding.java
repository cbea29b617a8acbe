/*
 * Binds the fragment_ai_assistant_results layout under a CoordinatorLayout root, exposing ten
 * views as public final fields of platform, AndroidX, Material and GPTextView types. inflate
 * inflates the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and stops at the first one that is missing. Only when all ten are found does it call the private
 * constructor, so the fields of any returned object are non-null.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAiAssistantResultsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is looked up first, so if the app bar is missing the error names appbar_layout, whatever
   * else is also absent.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView assistantImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GPTextView query;

  @NonNull
  public final EditText rangeText;

  @NonNull
  public final RecyclerView resultsRecycler;

  @NonNull
  public final GPTextView resultsTitle;

  @NonNull
  public final Button voiceRecordBtn;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentAiAssistantResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView assistantImage,
      @NonNull ImageView btnBack, @NonNull LinearLayout datePicker,
      @NonNull ProgressBar progressBar, @NonNull GPTextView query, @NonNull EditText rangeText,
      @NonNull RecyclerView resultsRecycler, @NonNull GPTextView resultsTitle,
      @NonNull Button voiceRecordBtn) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.assistantImage = assistantImage;
    this.btnBack = btnBack;
    this.datePicker = datePicker;
    this.progressBar = progressBar;
    this.query = query;
    this.rangeText = rangeText;
    this.resultsRecycler = resultsRecycler;
    this.resultsTitle = resultsTitle;
    this.voiceRecordBtn = voiceRecordBtn;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAssistantResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes become no LayoutParams, and the returned
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false so that the returned view is the layout root; parent
    // only supplies LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_ai_assistant_results, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind runs, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantResultsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // Lookups follow field order. For example, if progress_bar is missing, appbar_layout,
    // assistant_image, btn_back and date_picker have been found, id is R.id.progress_bar at the
    // break, and query through voice_record_btn are never searched.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.assistant_image;
      ImageView assistantImage = ViewBindings.findChildViewById(rootView, id);
      if (assistantImage == null) {
        break missingId;
      }

      // The back button's id in this layout is btn_back, not back_btn as in the other layouts
      // here, so this class exposes it as btnBack.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.date_picker;
      LinearLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.query;
      GPTextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.range_text;
      EditText rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.results_recycler;
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecycler == null) {
        break missingId;
      }

      id = R.id.results_title;
      GPTextView resultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultsTitle == null) {
        break missingId;
      }

      id = R.id.voice_record_btn;
      Button voiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordBtn == null) {
        break missingId;
      }

      // If rootView is not a CoordinatorLayout, this cast throws ClassCastException after every
      // lookup has succeeded.
      return new FragmentAiAssistantResultsBinding((CoordinatorLayout) rootView, appbarLayout,
          assistantImage, btnBack, datePicker, progressBar, query, rangeText, resultsRecycler,
          resultsTitle, voiceRecordBtn);
    }
    // This line is reached only through a break. The message carries the full package:id/entry
    // name of the id tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_account layout, whose root is a
 * NestedScrollView. Callers get an instance only through inflate or bind. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each of the twenty-five
 * child views by id and hands them all to the private constructor. getRoot returns the scroll view
 * that contains them.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast in bind, so the
   * layout's root must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field below, this is never null once an instance exists, because bind
   * refuses to build the binding if any lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat accountSettings;

  @NonNull
  public final GPTextView accountSettingsTv;

  @NonNull
  public final ConstraintLayout aiAssistant;

  @NonNull
  public final SwitchMaterial aiAssistantSwitch;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayoutCompat changeLocale;

  @NonNull
  public final GPTextView changeLocaleTv;

  @NonNull
  public final LinearLayoutCompat favorite;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final GPTextView favoriteTitle;

  @NonNull
  public final ImageView icAiAvatar;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat myRequests;

  @NonNull
  public final GPTextView myRequestsTv;

  @NonNull
  public final LinearLayoutCompat quizStats;

  @NonNull
  public final ImageView quizStatsIcon;

  @NonNull
  public final GPTextView quizStatsTitle;

  @NonNull
  public final LinearLayoutCompat safety;

  @NonNull
  public final GPTextView safetyTv;

  @NonNull
  public final GPTextView textAiAssistant;

  @NonNull
  public final GPTextView title;

  @NonNull
  public final GPTextView tvIsNotAutorize;

  @NonNull
  public final LinearLayoutCompat voiceAssistant;

  @NonNull
  public final GPTextView voiceAssistantTv;

  @NonNull
  public final GPTextView voiceCurrentTv;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; it only stores the references and does no lookups of its own.
   */
  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat accountSettings, @NonNull GPTextView accountSettingsTv,
      @NonNull ConstraintLayout aiAssistant, @NonNull SwitchMaterial aiAssistantSwitch,
      @NonNull ImageView backBtn, @NonNull LinearLayoutCompat changeLocale,
      @NonNull GPTextView changeLocaleTv, @NonNull LinearLayoutCompat favorite,
      @NonNull ImageView favoriteIcon, @NonNull GPTextView favoriteTitle,
      @NonNull ImageView icAiAvatar, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat myRequests, @NonNull GPTextView myRequestsTv,
      @NonNull LinearLayoutCompat quizStats, @NonNull ImageView quizStatsIcon,
      @NonNull GPTextView quizStatsTitle, @NonNull LinearLayoutCompat safety,
      @NonNull GPTextView safetyTv, @NonNull GPTextView textAiAssistant, @NonNull GPTextView title,
      @NonNull GPTextView tvIsNotAutorize, @NonNull LinearLayoutCompat voiceAssistant,
      @NonNull GPTextView voiceAssistantTv, @NonNull GPTextView voiceCurrentTv) {
    this.rootView = rootView;
    this.accountSettings = accountSettings;
    this.accountSettingsTv = accountSettingsTv;
    this.aiAssistant = aiAssistant;
    this.aiAssistantSwitch = aiAssistantSwitch;
    this.backBtn = backBtn;
    this.changeLocale = changeLocale;
    this.changeLocaleTv = changeLocaleTv;
    this.favorite = favorite;
    this.favoriteIcon = favoriteIcon;
    this.favoriteTitle = favoriteTitle;
    this.icAiAvatar = icAiAvatar;
    this.llContainer = llContainer;
    this.myRequests = myRequests;
    this.myRequestsTv = myRequestsTv;
    this.quizStats = quizStats;
    this.quizStatsIcon = quizStatsIcon;
    this.quizStatsTitle = quizStatsTitle;
    this.safety = safety;
    this.safetyTv = safetyTv;
    this.textAiAssistant = textAiAssistant;
    this.title = title;
    this.tvIsNotAutorize = tvIsNotAutorize;
    this.voiceAssistant = voiceAssistant;
    this.voiceAssistantTv = voiceAssistantTv;
    this.voiceCurrentTv = voiceCurrentTv;
  }

  /**
   * Returns NestedScrollView rather than View, a narrower type than the ViewBinding interface
   * declares, so callers can use scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the inflater has no container to build
   * layout params for the root from, and nothing is attached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // supplies the root's layout params, and the returned view is the inflated root itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Attaches by hand after inflation; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one made by inflate; rootView
   * must be a NestedScrollView with all twenty-five ids among its descendants.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block knows which
    // view was missing when a lookup fails.
    int id;
    // Each break leaves the block at the first view not found. The checks run in field order, so
    // only the first missing id is reported, even if several are absent. For example, if
    // accountSettings is found but accountSettingsTv is not, id still equals
    // R.id.accountSettingsTv when the break runs.
    missingId: {
      id = R.id.accountSettings;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; a view with the id but of another class fails with
      // ClassCastException at this assignment.
      LinearLayoutCompat accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.accountSettingsTv;
      GPTextView accountSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsTv == null) {
        break missingId;
      }

      id = R.id.ai_assistant;
      ConstraintLayout aiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistant == null) {
        break missingId;
      }

      id = R.id.ai_assistant_switch;
      SwitchMaterial aiAssistantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantSwitch == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.changeLocale;
      LinearLayoutCompat changeLocale = ViewBindings.findChildViewById(rootView, id);
      if (changeLocale == null) {
        break missingId;
      }

      id = R.id.changeLocaleTv;
      GPTextView changeLocaleTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLocaleTv == null) {
        break missingId;
      }

      id = R.id.favorite;
      LinearLayoutCompat favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_title;
      GPTextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      id = R.id.ic_ai_avatar;
      ImageView icAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAiAvatar == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.myRequests;
      LinearLayoutCompat myRequests = ViewBindings.findChildViewById(rootView, id);
      if (myRequests == null) {
        break missingId;
      }

      id = R.id.myRequestsTv;
      GPTextView myRequestsTv = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsTv == null) {
        break missingId;
      }

      id = R.id.quiz_stats;
      LinearLayoutCompat quizStats = ViewBindings.findChildViewById(rootView, id);
      if (quizStats == null) {
        break missingId;
      }

      id = R.id.quiz_stats_icon;
      ImageView quizStatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (quizStatsIcon == null) {
        break missingId;
      }

      id = R.id.quiz_stats_title;
      GPTextView quizStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizStatsTitle == null) {
        break missingId;
      }

      id = R.id.safety;
      LinearLayoutCompat safety = ViewBindings.findChildViewById(rootView, id);
      if (safety == null) {
        break missingId;
      }

      id = R.id.safetyTv;
      GPTextView safetyTv = ViewBindings.findChildViewById(rootView, id);
      if (safetyTv == null) {
        break missingId;
      }

      id = R.id.text_ai_assistant;
      GPTextView textAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (textAiAssistant == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvIsNotAutorize;
      GPTextView tvIsNotAutorize = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNotAutorize == null) {
        break missingId;
      }

      id = R.id.voiceAssistant;
      LinearLayoutCompat voiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistant == null) {
        break missingId;
      }

      id = R.id.voiceAssistantTv;
      GPTextView voiceAssistantTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantTv == null) {
        break missingId;
      }

      id = R.id.voiceCurrentTv;
      GPTextView voiceCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCurrentTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // root passed in is not a NestedScrollView.
      return new FragmentAccountBinding((NestedScrollView) rootView, accountSettings,
          accountSettingsTv, aiAssistant, aiAssistantSwitch, backBtn, changeLocale, changeLocaleTv,
          favorite, favoriteIcon, favoriteTitle, icAiAvatar, llContainer, myRequests, myRequestsTv,
          quizStats, quizStatsIcon, quizStatsTitle, safety, safetyTv, textAiAssistant, title,
          tvIsNotAutorize, voiceAssistant, voiceAssistantTv, voiceCurrentTv);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message names the
    // absent id, for example ending in id/accountSettingsTv, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never see an instance with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

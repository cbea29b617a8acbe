/*
 * Ties the fragment_voice_chat_news layout, whose root is a FrameLayout, to seventeen typed
 * fields. They cover a back button, bot avatar, news RecyclerView and NestedScrollView, title and
 * subtitle texts, and three progress bars. They also cover a voice result block with close and
 * play-pause buttons, time labels and a SeekBar. The inflate overloads build the tree and delegate
 * to bind, which resolves every child before calling the private constructor.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentVoiceChatNewsBinding implements ViewBinding {
  /**
   * Unlike the other voice chat bindings, the root here is a FrameLayout, so bind casts to
   * FrameLayout and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * btn_voice_result is bound as a FrameLayout container, not a Button, alongside its own close
   * and play-pause ImageViews.
   */
  @NonNull
  public final FrameLayout btnVoiceResult;

  @NonNull
  public final ImageView btnVoiceResultClose;

  @NonNull
  public final ImageView btnVoiceResultPlayPause;

  @NonNull
  public final ImageView imgBotAvatar;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final NestedScrollView newsScrollView;

  /**
   * One of three ProgressBar fields, with progressBar and voiceResultLoadingProgress; each maps to
   * its own ID, so code must pick the field, not the type, to show or hide one.
   */
  @NonNull
  public final ProgressBar playerBufferingProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GPTextView tvSubtitle;

  @NonNull
  public final GPTextView tvTitle;

  /**
   * Both time labels are GPTextView, so the layout must use that class or a subclass for these
   * IDs.
   */
  @NonNull
  public final GPTextView tvVoiceResultCurrentTime;

  @NonNull
  public final GPTextView tvVoiceResultTotalTime;

  @NonNull
  public final LinearLayout voiceResultContent;

  @NonNull
  public final ProgressBar voiceResultLoadingProgress;

  @NonNull
  public final LinearLayout voiceResultPlayerBlock;

  /**
   * Bound as a SeekBar; this binding attaches no change listener to it.
   */
  @NonNull
  public final SeekBar voiceResultSeekbar;

  /**
   * Private, so a binding is created only by bind once all seventeen lookups return non-null.
   */
  private FragmentVoiceChatNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout btnVoiceResult, @NonNull ImageView btnVoiceResultClose,
      @NonNull ImageView btnVoiceResultPlayPause, @NonNull ImageView imgBotAvatar,
      @NonNull RecyclerView newsRecycler, @NonNull NestedScrollView newsScrollView,
      @NonNull ProgressBar playerBufferingProgress, @NonNull ProgressBar progressBar,
      @NonNull GPTextView tvSubtitle, @NonNull GPTextView tvTitle,
      @NonNull GPTextView tvVoiceResultCurrentTime, @NonNull GPTextView tvVoiceResultTotalTime,
      @NonNull LinearLayout voiceResultContent, @NonNull ProgressBar voiceResultLoadingProgress,
      @NonNull LinearLayout voiceResultPlayerBlock, @NonNull SeekBar voiceResultSeekbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnVoiceResult = btnVoiceResult;
    this.btnVoiceResultClose = btnVoiceResultClose;
    this.btnVoiceResultPlayPause = btnVoiceResultPlayPause;
    this.imgBotAvatar = imgBotAvatar;
    this.newsRecycler = newsRecycler;
    this.newsScrollView = newsScrollView;
    this.playerBufferingProgress = playerBufferingProgress;
    this.progressBar = progressBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVoiceResultCurrentTime = tvVoiceResultCurrentTime;
    this.tvVoiceResultTotalTime = tvVoiceResultTotalTime;
    this.voiceResultContent = voiceResultContent;
    this.voiceResultLoadingProgress = voiceResultLoadingProgress;
    this.voiceResultPlayerBlock = voiceResultPlayerBlock;
    this.voiceResultSeekbar = voiceResultSeekbar;
  }

  /**
   * Covariant override returning FrameLayout, matching the root type cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, is returned and bound; the
    // parent, when non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_voice_chat_news, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // back_btn is the same R.id value as in the consent binding, and img_bot_avatar below
      // matches the voice chat binding; lookups stay confined to this rootView.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_voice_result;
      FrameLayout btnVoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceResult == null) {
        break missingId;
      }

      id = R.id.btn_voice_result_close;
      ImageView btnVoiceResultClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceResultClose == null) {
        break missingId;
      }

      id = R.id.btn_voice_result_play_pause;
      ImageView btnVoiceResultPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceResultPlayPause == null) {
        break missingId;
      }

      id = R.id.img_bot_avatar;
      ImageView imgBotAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgBotAvatar == null) {
        break missingId;
      }

      // This binding sets no adapter or layout manager on the RecyclerView.
      id = R.id.news_recycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      // Bound by its exact AndroidX class, NestedScrollView, so callers can scroll it without a
      // cast.
      id = R.id.news_scroll_view;
      NestedScrollView newsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newsScrollView == null) {
        break missingId;
      }

      id = R.id.player_buffering_progress;
      ProgressBar playerBufferingProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerBufferingProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      GPTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_result_current_time;
      GPTextView tvVoiceResultCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceResultCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_result_total_time;
      GPTextView tvVoiceResultTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceResultTotalTime == null) {
        break missingId;
      }

      // voice_result_content and voice_result_player_block are both LinearLayouts with separate
      // IDs, so each is looked up independently even if one contains the other.
      id = R.id.voice_result_content;
      LinearLayout voiceResultContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceResultContent == null) {
        break missingId;
      }

      id = R.id.voice_result_loading_progress;
      ProgressBar voiceResultLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (voiceResultLoadingProgress == null) {
        break missingId;
      }

      id = R.id.voice_result_player_block;
      LinearLayout voiceResultPlayerBlock = ViewBindings.findChildViewById(rootView, id);
      if (voiceResultPlayerBlock == null) {
        break missingId;
      }

      id = R.id.voice_result_seekbar;
      SeekBar voiceResultSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceResultSeekbar == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a FrameLayout.
      return new FragmentVoiceChatNewsBinding((FrameLayout) rootView, backBtn, btnVoiceResult,
          btnVoiceResultClose, btnVoiceResultPlayPause, imgBotAvatar, newsRecycler, newsScrollView,
          playerBufferingProgress, progressBar, tvSubtitle, tvTitle, tvVoiceResultCurrentTime,
          tvVoiceResultTotalTime, voiceResultContent, voiceResultLoadingProgress,
          voiceResultPlayerBlock, voiceResultSeekbar);
    }
    // Only a break leads here, with id holding the failed lookup: if the seekbar is the sole
    // absent view, the first sixteen lookups succeed, the last one breaks, and the message ends
    // with the voice_result_seekbar resource name. Several absent views still yield a single name,
    // the earliest in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

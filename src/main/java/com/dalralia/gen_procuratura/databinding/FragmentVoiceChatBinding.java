/*
 * Ties the fragment_voice_chat layout to seventeen typed fields covering the title bar, bot
 * avatar, chat RecyclerView, message EditText, and the mic and send controls with their icons and
 * circle views. The inflate overloads build the tree and pass its root to bind. bind looks each
 * child up in a fixed order and only then calls the private constructor, so a returned binding
 * never holds a null field.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentVoiceChatBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout; bind obtains it by casting the
   * inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout botAvatarContainer;

  /**
   * Typed as Space, so the layout's bot_avatar_placeholder must be a Space or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Space botAvatarPlaceholder;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnInfoBlock;

  /**
   * Bound as a FrameLayout rather than a Button, as is btnSend, so both expose only ViewGroup
   * behaviour to callers without a cast.
   */
  @NonNull
  public final FrameLayout btnMic;

  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView icMicOrSend;

  @NonNull
  public final ImageView icSend;

  @NonNull
  public final ImageView imgBotAvatar;

  @NonNull
  public final ConstraintLayout layoutInput;

  /**
   * Typed as plain View, as is micCircleOuter, so only base View operations are available without
   * a cast.
   */
  @NonNull
  public final View micCircleInner;

  @NonNull
  public final View micCircleOuter;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final TextView titleVoiceAssistant;

  @NonNull
  public final TextView tvAskQuestion;

  @NonNull
  public final ConstraintLayout voiceChatTitleBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references.
   */
  private FragmentVoiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout botAvatarContainer, @NonNull Space botAvatarPlaceholder,
      @NonNull ImageView btnBack, @NonNull ImageView btnInfoBlock, @NonNull FrameLayout btnMic,
      @NonNull FrameLayout btnSend, @NonNull EditText etMessage, @NonNull ImageView icMicOrSend,
      @NonNull ImageView icSend, @NonNull ImageView imgBotAvatar,
      @NonNull ConstraintLayout layoutInput, @NonNull View micCircleInner,
      @NonNull View micCircleOuter, @NonNull RecyclerView recyclerChat,
      @NonNull TextView titleVoiceAssistant, @NonNull TextView tvAskQuestion,
      @NonNull ConstraintLayout voiceChatTitleBar) {
    this.rootView = rootView;
    this.botAvatarContainer = botAvatarContainer;
    this.botAvatarPlaceholder = botAvatarPlaceholder;
    this.btnBack = btnBack;
    this.btnInfoBlock = btnInfoBlock;
    this.btnMic = btnMic;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.icMicOrSend = icMicOrSend;
    this.icSend = icSend;
    this.imgBotAvatar = imgBotAvatar;
    this.layoutInput = layoutInput;
    this.micCircleInner = micCircleInner;
    this.micCircleOuter = micCircleOuter;
    this.recyclerChat = recyclerChat;
    this.titleVoiceAssistant = titleVoiceAssistant;
    this.tvAskQuestion = tvAskQuestion;
    this.voiceChatTitleBar = voiceChatTitleBar;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout parameters, but attach is false so inflate returns the
    // layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_voice_chat, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bot_avatar_container;
      FrameLayout botAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (botAvatarContainer == null) {
        break missingId;
      }

      id = R.id.bot_avatar_placeholder;
      Space botAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (botAvatarPlaceholder == null) {
        break missingId;
      }

      // R.id constants are app-wide, so btn_back here is the same int used by the document preview
      // binding; each lookup is still confined to this rootView.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info_block;
      ImageView btnInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoBlock == null) {
        break missingId;
      }

      id = R.id.btn_mic;
      FrameLayout btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btn_send;
      FrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ic_mic_or_send;
      ImageView icMicOrSend = ViewBindings.findChildViewById(rootView, id);
      if (icMicOrSend == null) {
        break missingId;
      }

      id = R.id.ic_send;
      ImageView icSend = ViewBindings.findChildViewById(rootView, id);
      if (icSend == null) {
        break missingId;
      }

      id = R.id.img_bot_avatar;
      ImageView imgBotAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgBotAvatar == null) {
        break missingId;
      }

      // layout_input is bound as a nested ConstraintLayout, as is voice_chat_title_bar; a
      // different class in the layout fails the assignment with ClassCastException.
      id = R.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.mic_circle_inner;
      View micCircleInner = ViewBindings.findChildViewById(rootView, id);
      if (micCircleInner == null) {
        break missingId;
      }

      id = R.id.mic_circle_outer;
      View micCircleOuter = ViewBindings.findChildViewById(rootView, id);
      if (micCircleOuter == null) {
        break missingId;
      }

      // This binding sets no adapter or layout manager on the RecyclerView.
      id = R.id.recycler_chat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.title_voice_assistant;
      TextView titleVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (titleVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.tv_ask_question;
      TextView tvAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.voice_chat_title_bar;
      ConstraintLayout voiceChatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new FragmentVoiceChatBinding((ConstraintLayout) rootView, botAvatarContainer,
          botAvatarPlaceholder, btnBack, btnInfoBlock, btnMic, btnSend, etMessage, icMicOrSend,
          icSend, imgBotAvatar, layoutInput, micCircleInner, micCircleOuter, recyclerChat,
          titleVoiceAssistant, tvAskQuestion, voiceChatTitleBar);
    }
    // Reached only through a break, with id holding the failed lookup: if et_message is absent,
    // the six lookups before it succeed, the seventh breaks, and the message ends with the
    // et_message resource name; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

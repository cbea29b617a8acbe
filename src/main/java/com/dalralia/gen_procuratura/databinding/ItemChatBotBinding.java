/*
 * Binds the item_chat_bot layout: a LinearLayout root with an avatar ImageView, a LinearLayout
 * content column, a FrameLayout bubble container, a message TextView and a FlexboxLayout for
 * actions. inflate builds the tree and calls bind. bind resolves the five views in a fixed order
 * and returns a binding only when all exist; otherwise it throws with the resource name of the
 * first missing id. The containers are exposed with their concrete ViewGroup types, so callers can
 * add children or set layout options without casts.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemChatBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout actionsContainer;

  @NonNull
  public final LinearLayout botContentColumn;

  @NonNull
  public final ImageView icBotAvatar;

  @NonNull
  public final FrameLayout messageBubbleContainer;

  @NonNull
  public final TextView tvMessage;

  private ItemChatBotBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout actionsContainer, @NonNull LinearLayout botContentColumn,
      @NonNull ImageView icBotAvatar, @NonNull FrameLayout messageBubbleContainer,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.botContentColumn = botContentColumn;
    this.icBotAvatar = icBotAvatar;
    this.messageBubbleContainer = messageBubbleContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the layout root, not the parent, because attachToParent is passed as false. The
    // root is then added to the parent with addView only when the caller asked for it.
    View root = inflater.inflate(R.layout.item_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actions_container;
      // actions_container is looked up as a FlexboxLayout from the flexbox library. If the layout
      // declares another widget type for this id, the generic lookup's implicit cast throws
      // ClassCastException instead of reaching the break.
      FlexboxLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.bot_content_column;
      LinearLayout botContentColumn = ViewBindings.findChildViewById(rootView, id);
      if (botContentColumn == null) {
        break missingId;
      }

      id = R.id.ic_bot_avatar;
      ImageView icBotAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icBotAvatar == null) {
        break missingId;
      }

      id = R.id.message_bubble_container;
      FrameLayout messageBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageBubbleContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemChatBotBinding((LinearLayout) rootView, actionsContainer, botContentColumn,
          icBotAvatar, messageBubbleContainer, tvMessage);
    }
    // Example: with every view present except message_bubble_container, id is
    // R.id.message_bubble_container here, and tv_message is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

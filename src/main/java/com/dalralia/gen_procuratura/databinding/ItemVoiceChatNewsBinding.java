/*
 * Holds the views of one inflated item_voice_chat_news layout: its LinearLayout root and the three
 * GPTextView children for author, date and text. Both inflate overloads produce the root and pass
 * it to bind, which finds each child by id and only then calls the private constructor, so every
 * instance has all three views. A caller with an already inflated root can call bind directly.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemVoiceChatNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GPTextView tvNewsAuthor;

  @NonNull
  public final GPTextView tvNewsDate;

  @NonNull
  public final GPTextView tvNewsText;

  private ItemVoiceChatNewsBinding(@NonNull LinearLayout rootView,
      @NonNull GPTextView tvNewsAuthor, @NonNull GPTextView tvNewsDate,
      @NonNull GPTextView tvNewsText) {
    this.rootView = rootView;
    this.tvNewsAuthor = tvNewsAuthor;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsText = tvNewsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply the root's layout parameters
    // without adding it, so bind receives the item root rather than the parent; when
    // attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_voice_chat_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the view just sought, so the
    // message below names the first absent view; e.g. if tv_news_date is missing, id stays
    // R.id.tv_news_date even when tv_news_text is absent too.
    missingId: {
      id = R.id.tv_news_author;
      GPTextView tvNewsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      GPTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_text;
      GPTextView tvNewsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemVoiceChatNewsBinding((LinearLayout) rootView, tvNewsAuthor, tvNewsDate,
          tvNewsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

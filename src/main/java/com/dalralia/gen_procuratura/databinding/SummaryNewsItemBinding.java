/*
 * Binds the summary_news_item layout: a CardView root holding an info ConstraintLayout, three
 * GPTextView fields for author, date and title, and a swipe RelativeLayout. The inflate overloads
 * create the root from R.layout.summary_news_item and pass it to bind. bind resolves all five
 * children by id and returns a binding only when every one is present; otherwise it throws
 * NullPointerException naming the first absent view.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class SummaryNewsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final GPTextView newsAuthor;

  @NonNull
  public final GPTextView newsDate;

  @NonNull
  public final GPTextView newsTitle;

  @NonNull
  public final RelativeLayout swipeLayout;

  private SummaryNewsItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull GPTextView newsAuthor,
      @NonNull GPTextView newsDate, @NonNull GPTextView newsTitle,
      @NonNull RelativeLayout swipeLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.newsAuthor = newsAuthor;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the card root itself; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.summary_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is info_layout, news_author, news_date, news_title, swipe_layout, and the first
    // null breaks out with id at that value; e.g. a missing news_date gives a message ending with
    // that resource's name, and news_title and swipe_layout are not searched.
    missingId: {
      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.news_author;
      // The GPTextView local casts the lookup result, so a view of another class under this id
      // throws ClassCastException.
      GPTextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_date;
      GPTextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_title;
      GPTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      RelativeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new SummaryNewsItemBinding((CardView) rootView, infoLayout, newsAuthor, newsDate,
          newsTitle, swipeLayout);
    }
    // getResourceName turns the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_news layout, a CardView root holding thirteen required child
 * views. These include a swipe-reveal container, an image slider, text for title, author and date,
 * and copy and share options. inflate builds the tree and hands its root to bind, which looks each
 * child up by id in a fixed order and passes them all to the private constructor. A single absent
 * child makes bind throw with that child's resource name, so a returned binding has every field
 * set. The final fields all point into the one tree the root belongs to.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;
import com.smarteist.autoimageslider.SliderView;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the layout root has to be a CardView or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RelativeLayout copyOption;

  @NonNull
  public final GPTextView currentImageTV;

  /**
   * Slider widget from the autoimageslider library. The binding only finds it and does no setup.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ConstraintLayout imagesCL;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final GPTextView newsAuthor;

  @NonNull
  public final GPTextView newsDate;

  @NonNull
  public final GPTextView newsTitle;

  @NonNull
  public final ImageView preview;

  /**
   * Declared as TextView rather than GPTextView like the other text fields, so any TextView with
   * this id passes the lookup.
   */
  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout shareOption;

  /**
   * A child found under the card by id, not the root itself.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * Only bind reaches this, and only after all thirteen lookups have returned views.
   */
  private ItemNewsBinding(@NonNull CardView rootView, @NonNull ImageView copy,
      @NonNull RelativeLayout copyOption, @NonNull GPTextView currentImageTV,
      @NonNull SliderView imageSlider, @NonNull ConstraintLayout imagesCL,
      @NonNull ConstraintLayout infoLayout, @NonNull GPTextView newsAuthor,
      @NonNull GPTextView newsDate, @NonNull GPTextView newsTitle, @NonNull ImageView preview,
      @NonNull TextView share, @NonNull RelativeLayout shareOption,
      @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.copy = copy;
    this.copyOption = copyOption;
    this.currentImageTV = currentImageTV;
    this.imageSlider = imageSlider;
    this.imagesCL = imagesCL;
    this.infoLayout = infoLayout;
    this.newsAuthor = newsAuthor;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
    this.preview = preview;
    this.share = share;
    this.shareOption = shareOption;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it is used only for the root's layout params. The explicit addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searches run in the same order as the fields. A failed search exits with id still set to the
    // view being looked for.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_option;
      RelativeLayout copyOption = ViewBindings.findChildViewById(rootView, id);
      if (copyOption == null) {
        break missingId;
      }

      id = R.id.currentImageTV;
      GPTextView currentImageTV = ViewBindings.findChildViewById(rootView, id);
      if (currentImageTV == null) {
        break missingId;
      }

      id = R.id.image_slider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imagesCL;
      ConstraintLayout imagesCL = ViewBindings.findChildViewById(rootView, id);
      if (imagesCL == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.news_author;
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

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_option;
      RelativeLayout shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ItemNewsBinding((CardView) rootView, copy, copyOption, currentImageTV, imageSlider,
          imagesCL, infoLayout, newsAuthor, newsDate, newsTitle, preview, share, shareOption,
          swipeLayout);
    }
    // Example: if every view up to news_title is found but preview is missing, id is R.id.preview
    // and the message carries its package:type/entry name. No binding is constructed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

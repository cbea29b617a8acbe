/*
 * Wraps the item_momentz view tree in an object whose public final fields point at its eleven
 * named child views, so callers can skip repeated id lookups. Both inflate overloads end in bind,
 * which finds each child under the given root and passes them, with the root, to the private
 * constructor. Either every field is set or bind throws and names the first id it could not find,
 * so callers never get a half-filled binding. Nothing is reassigned after construction, and
 * getRoot returns the same root that bind received.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemMomentzBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to ConstraintLayout, so a layout whose root
   * is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GPTextView date;

  @NonNull
  public final GPTextView description;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final ProgressBar imageLoaderProgressbar;

  @NonNull
  public final LinearLayout linearProgressIndicatorLay;

  @NonNull
  public final AppCompatImageView storiesBg;

  @NonNull
  public final AppCompatImageView storiesImg;

  @NonNull
  public final GPTextView title;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded, so each argument is
   * non-null as its annotation says.
   */
  private ItemMomentzBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull ImageButton close, @NonNull RelativeLayout container, @NonNull GPTextView date,
      @NonNull GPTextView description, @NonNull View gradientOverlay,
      @NonNull ProgressBar imageLoaderProgressbar, @NonNull LinearLayout linearProgressIndicatorLay,
      @NonNull AppCompatImageView storiesBg, @NonNull AppCompatImageView storiesImg,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.container = container;
    this.date = date;
    this.description = description;
    this.gradientOverlay = gradientOverlay;
    this.imageLoaderProgressbar = imageLoaderProgressbar;
    this.linearProgressIndicatorLay = linearProgressIndicatorLay;
    this.storiesBg = storiesBg;
    this.storiesImg = storiesImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build params
   * from, and the returned root is detached.
   */
  @NonNull
  public static ItemMomentzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the step below decides whether to attach. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_momentz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declared field order. id is overwritten before each search, so whichever
   * lookup breaks out leaves id pointing at exactly the absent view.
   */
  @NonNull
  public static ItemMomentzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      GPTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      GPTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this id satisfies the lookup.
      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.image_loader_progressbar;
      ProgressBar imageLoaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imageLoaderProgressbar == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicatorLay;
      LinearLayout linearProgressIndicatorLay = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicatorLay == null) {
        break missingId;
      }

      id = R.id.stories_bg;
      AppCompatImageView storiesBg = ViewBindings.findChildViewById(rootView, id);
      if (storiesBg == null) {
        break missingId;
      }

      id = R.id.stories_img;
      AppCompatImageView storiesImg = ViewBindings.findChildViewById(rootView, id);
      if (storiesImg == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMomentzBinding((ConstraintLayout) rootView, action, close, container, date,
          description, gradientOverlay, imageLoaderProgressbar, linearProgressIndicatorLay,
          storiesBg, storiesImg, title);
    }
    // Turns the int id into its package:type/entry name for the message. For example, if action
    // and close are found but container is not, id still holds R.id.container and the exception
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

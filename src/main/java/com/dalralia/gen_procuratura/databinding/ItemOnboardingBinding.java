/*
 * Binds the item_onboarding layout, whose ConstraintLayout root holds an image, a title, a
 * description and a media3 PlayerView. inflate creates the views and passes the root to bind,
 * which resolves the four children by id. bind then either returns a binding with all four set or
 * throws for the first one absent. Both the image and the player view must exist in the layout for
 * bind to succeed.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOnBoarding;

  @NonNull
  public final GPTextView textDescription;

  @NonNull
  public final GPTextView textTitle;

  /**
   * Only the view is held here; this class attaches no player to it.
   */
  @NonNull
  public final PlayerView videoOnBoarding;

  private ItemOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOnBoarding, @NonNull GPTextView textDescription,
      @NonNull GPTextView textTitle, @NonNull PlayerView videoOnBoarding) {
    this.rootView = rootView;
    this.imageOnBoarding = imageOnBoarding;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.videoOnBoarding = videoOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params. With attachToParent true, the root is added to
   * parent, which must then be non-null.
   */
  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run imageOnBoarding, textDescription, textTitle, then videoOnBoarding, and the first
    // null result ends the block with its id.
    missingId: {
      id = R.id.imageOnBoarding;
      ImageView imageOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnBoarding == null) {
        break missingId;
      }

      id = R.id.textDescription;
      GPTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      GPTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.videoOnBoarding;
      PlayerView videoOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (videoOnBoarding == null) {
        break missingId;
      }

      return new ItemOnboardingBinding((ConstraintLayout) rootView, imageOnBoarding,
          textDescription, textTitle, videoOnBoarding);
    }
    // Example: a layout lacking videoOnBoarding passes the first three lookups and then fails here
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

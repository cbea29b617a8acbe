/*
 * Binds the fragment_ai_assistant_info_detail layout, whose ConstraintLayout root holds a back
 * button, two GPTextView fields and a media3 PlayerView. inflate inflates the layout and passes
 * its root to bind. bind finds all four children by id and builds the object only when none of
 * them is missing; otherwise it throws with the missing view's resource name.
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

public final class FragmentAiAssistantInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView textDescription;

  @NonNull
  public final GPTextView textTitle;

  @NonNull
  public final PlayerView videoOnBoarding;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private FragmentAiAssistantInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull GPTextView textDescription,
      @NonNull GPTextView textTitle, @NonNull PlayerView videoOnBoarding) {
    this.rootView = rootView;
    this.backBtn = backBtn;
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
  public static FragmentAiAssistantInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams, and the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns this layout's root; a true
    // attachToParent is handled by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_assistant_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantInfoDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // The four lookups run in field order. For example, if textTitle is missing, back_btn and
    // textDescription have already been found, id is R.id.textTitle at the break, and
    // videoOnBoarding is never searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new FragmentAiAssistantInfoDetailBinding((ConstraintLayout) rootView, backBtn,
          textDescription, textTitle, videoOnBoarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

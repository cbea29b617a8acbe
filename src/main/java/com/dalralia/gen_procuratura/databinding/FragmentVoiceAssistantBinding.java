/*
 * Binds the fragment_voice_assistant layout, whose root is a NestedScrollView, to fields for a
 * back button and two option groups, each made of an icon, a container and a GPTextView title.
 * inflate creates the layout and defers to bind, which finds all seven views by ID and either
 * builds the binding or throws naming the first one missing.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Every field is non-null and final, so once bind returns the views can be used directly.
 */
public final class FragmentVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView voiceFemaleIcon;

  @NonNull
  public final LinearLayoutCompat voiceFemaleOption;

  @NonNull
  public final GPTextView voiceFemaleTitle;

  @NonNull
  public final ImageView voiceMaleIcon;

  @NonNull
  public final LinearLayoutCompat voiceMaleOption;

  @NonNull
  public final GPTextView voiceMaleTitle;

  private FragmentVoiceAssistantBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull ImageView voiceFemaleIcon,
      @NonNull LinearLayoutCompat voiceFemaleOption, @NonNull GPTextView voiceFemaleTitle,
      @NonNull ImageView voiceMaleIcon, @NonNull LinearLayoutCompat voiceMaleOption,
      @NonNull GPTextView voiceMaleTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.voiceFemaleIcon = voiceFemaleIcon;
    this.voiceFemaleOption = voiceFemaleOption;
    this.voiceFemaleTitle = voiceFemaleTitle;
    this.voiceMaleIcon = voiceMaleIcon;
    this.voiceMaleOption = voiceMaleOption;
    this.voiceMaleTitle = voiceMaleTitle;
  }

  /**
   * Narrowed to NestedScrollView, matching the cast in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is added to it below when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceAssistantBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The female views are checked before the male ones, so with voice_female_icon and
      // voice_male_icon both absent the error names voice_female_icon.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.voice_female_icon;
      ImageView voiceFemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceFemaleIcon == null) {
        break missingId;
      }

      id = R.id.voice_female_option;
      LinearLayoutCompat voiceFemaleOption = ViewBindings.findChildViewById(rootView, id);
      if (voiceFemaleOption == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so a view of another class under this ID fails
      // at the assignment with ClassCastException rather than with the missing-view message.
      id = R.id.voice_female_title;
      GPTextView voiceFemaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceFemaleTitle == null) {
        break missingId;
      }

      id = R.id.voice_male_icon;
      ImageView voiceMaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceMaleIcon == null) {
        break missingId;
      }

      id = R.id.voice_male_option;
      LinearLayoutCompat voiceMaleOption = ViewBindings.findChildViewById(rootView, id);
      if (voiceMaleOption == null) {
        break missingId;
      }

      id = R.id.voice_male_title;
      GPTextView voiceMaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceMaleTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentVoiceAssistantBinding((NestedScrollView) rootView, backBtn, voiceFemaleIcon,
          voiceFemaleOption, voiceFemaleTitle, voiceMaleIcon, voiceMaleOption, voiceMaleTitle);
    }
    // Only reached by a break. Reports e.g. com.dalralia.gen_procuratura:id/voice_male_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the fragment_voice_chat_appeal_consent layout to typed fields. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up the two Button children, the back
 * ImageView and the GPTextView title, then passes them with the root to the private constructor. A
 * binding therefore exists only when all four views were found; otherwise bind throws.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentVoiceChatAppealConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button notAgree;

  @NonNull
  public final GPTextView title;

  private FragmentVoiceChatAppealConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agree, @NonNull ImageView backBtn, @NonNull Button notAgree,
      @NonNull GPTextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.backBtn = backBtn;
    this.notAgree = notAgree;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatAppealConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatAppealConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the return value, while a
    // non-null parent still supplies layout parameters; attaching by hand below lets bind always
    // receive that root.
    View root = inflater.inflate(R.layout.fragment_voice_chat_appeal_consent, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatAppealConsentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.not_agree;
      Button notAgree = ViewBindings.findChildViewById(rootView, id);
      if (notAgree == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVoiceChatAppealConsentBinding((ConstraintLayout) rootView, agree, backBtn,
          notAgree, title);
    }
    // Reached only via a break, so id still holds the lookup that failed: with agree found and
    // back_btn absent, the message ends with the back_btn resource name in package:id/back_btn
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

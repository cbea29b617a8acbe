/*
 * Holds typed references to the views of the fragment_ai_assistant layout, whose root is a
 * RelativeLayout: an animation view, a card, a blur view, two image buttons, a close button, an
 * avatar image, a result text and a voice record button. inflate builds the tree from the layout
 * resource and hands the root to bind. bind finds the nine children by id in a fixed order,
 * throwing at the first one missing, and stores them through the private constructor.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

import eightbitlab.com.blurview.BlurView;

public final class FragmentAiAssistantBinding implements ViewBinding {
  /**
   * Returned by getRoot with its exact type, RelativeLayout, which bind requires of the root it is
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout assistantCard;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnOnboard;

  /**
   * A separate view from btnClose, with its own id close and type Button; bind requires both to be
   * present.
   */
  @NonNull
  public final Button close;

  @NonNull
  public final ImageView imgBotAvatar;

  @NonNull
  public final GPTextView resultText;

  @NonNull
  public final ImageButton voiceRecordBtn;

  /**
   * Only bind calls this, after every argument has been checked for null, so each field is set
   * once to a found view.
   */
  private FragmentAiAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout assistantCard,
      @NonNull BlurView blurView, @NonNull ImageView btnClose, @NonNull ImageView btnOnboard,
      @NonNull Button close, @NonNull ImageView imgBotAvatar, @NonNull GPTextView resultText,
      @NonNull ImageButton voiceRecordBtn) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.assistantCard = assistantCard;
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.btnOnboard = btnOnboard;
    this.close = close;
    this.imgBotAvatar = imgBotAvatar;
    this.resultText = resultText;
    this.voiceRecordBtn = voiceRecordBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned is the inflated root, which
    // bind needs; the parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ai_assistant, parent, false);
    // Attaches by hand; callers passing attachToParent as true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, then checks for null, so a break leaves id equal to the missing
    // view's id. If animation_view and close were both missing, only animation_view would be
    // reported, since it is checked first.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.assistant_card;
      LinearLayout assistantCard = ViewBindings.findChildViewById(rootView, id);
      if (assistantCard == null) {
        break missingId;
      }

      id = R.id.blur_view;
      // BlurView comes from an external library; the lookup only requires that the view with id
      // blur_view be of that type.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_onboard;
      ImageView btnOnboard = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboard == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_bot_avatar;
      ImageView imgBotAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgBotAvatar == null) {
        break missingId;
      }

      id = R.id.result_text;
      GPTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.voice_record_btn;
      ImageButton voiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordBtn == null) {
        break missingId;
      }

      // All nine lookups succeeded if this line runs; the cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new FragmentAiAssistantBinding((RelativeLayout) rootView, animationView, assistantCard,
          blurView, btnClose, btnOnboard, close, imgBotAvatar, resultText, voiceRecordBtn);
    }
    // getResourceName converts the stored id into its full resource name so the exception says
    // which view is missing; the method never returns a binding with missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

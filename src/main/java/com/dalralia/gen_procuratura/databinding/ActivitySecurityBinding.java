/*
 * Wraps activity_security for the PIN screen and exposes seventeen required views as final fields:
 * ten digit buttons, four dot images and three controls. inflate builds the LinearLayout root and
 * passes it to bind. bind looks up every id in a fixed order and returns a binding only if all are
 * found; otherwise it throws with the name of the first view that is missing.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * Binding for activity_security: the PIN keypad (each digit button carries its digit as tag), the four
 * entry dots and the clear, apply and biometric buttons.
 */
public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Apply is the first lookup, so a layout that lacks it fails before any digit is checked.
   */
  @NonNull
  public final Button applyBtn;

  /**
   * The field names button0 to button9 follow the ids button_0 to button_9, one per digit.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final TextView clearText;

  /**
   * If face_touch_btn is declared as another view type in the layout, the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final Button faceTouchBtn;

  @NonNull
  public final ImageView round1;

  @NonNull
  public final ImageView round2;

  @NonNull
  public final ImageView round3;

  @NonNull
  public final ImageView round4;

  /**
   * Takes the views in the same order that bind finds them. bind is the only caller, so none is
   * null.
   */
  private ActivitySecurityBinding(@NonNull LinearLayout rootView, @NonNull Button applyBtn,
      @NonNull Button button0, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull TextView clearText, @NonNull Button faceTouchBtn,
      @NonNull ImageView round1, @NonNull ImageView round2, @NonNull ImageView round3,
      @NonNull ImageView round4) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.clearText = clearText;
    this.faceTouchBtn = faceTouchBtn;
    this.round1 = round1;
    this.round2 = round2;
    this.round3 = round3;
    this.round4 = round4;
  }

  /**
   * getRoot returns the LinearLayout root itself, the view to show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params here. Attaching happens next and needs a non-null
    // parent when it is requested.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups follow the field order: digits before clear_text and the four rounds last. A
    // missing round_3 is therefore reported only when every earlier view exists.
    missingId: {
      id = R.id.apply_btn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.button_0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass in the layout, a Button included, satisfies
      // this lookup.
      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.face_touch_btn;
      Button faceTouchBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceTouchBtn == null) {
        break missingId;
      }

      id = R.id.round_1;
      ImageView round1 = ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round_2;
      ImageView round2 = ViewBindings.findChildViewById(rootView, id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.round_3;
      ImageView round3 = ViewBindings.findChildViewById(rootView, id);
      if (round3 == null) {
        break missingId;
      }

      id = R.id.round_4;
      ImageView round4 = ViewBindings.findChildViewById(rootView, id);
      if (round4 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast needs a LinearLayout as the
      // layout's root.
      return new ActivitySecurityBinding((LinearLayout) rootView, applyBtn, button0, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, clearText,
          faceTouchBtn, round1, round2, round3, round4);
    }
    // id still holds the failed lookup, for example com.dalralia.gen_procuratura:id/round_4, so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

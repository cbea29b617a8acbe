/*
 * Binds the views of the fragment_delete_password layout to typed fields. The layout holds twelve
 * buttons: button0 to button9, plus apply and cancel. It also holds a clearText TextView, four
 * ImageViews named round1 to round4, and a GPTextView title. The two inflate methods create the
 * view tree and pass it to bind. bind checks all eighteen children in declaration order and either
 * returns a binding holding every one of them or throws for the first one absent. getRoot returns
 * the LinearLayoutCompat at the top of the layout.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Holds references only and keeps no state of its own; any listeners or text set on these views
 * live in the views themselves.
 */
public final class FragmentDeletePasswordBinding implements ViewBinding {
  /**
   * The layout root, returned typed by getRoot so callers can use it as a LinearLayoutCompat
   * without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button applyBtn;

  /**
   * button0 through button9 map one to one onto ids button_0 through button_9; each field's digit
   * matches its id's suffix.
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
  public final Button cancelBtn;

  @NonNull
  public final TextView clearText;

  /**
   * round1 through round4 map onto ids round_1 through round_4 in the same way.
   */
  @NonNull
  public final ImageView round1;

  @NonNull
  public final ImageView round2;

  @NonNull
  public final ImageView round3;

  @NonNull
  public final ImageView round4;

  @NonNull
  public final GPTextView title;

  /**
   * Private so that only bind constructs instances, and only after all eighteen lookups have
   * returned non-null views.
   */
  private FragmentDeletePasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button applyBtn, @NonNull Button button0, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9, @NonNull Button cancelBtn,
      @NonNull TextView clearText, @NonNull ImageView round1, @NonNull ImageView round2,
      @NonNull ImageView round3, @NonNull ImageView round4, @NonNull GPTextView title) {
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
    this.cancelBtn = cancelBtn;
    this.clearText = clearText;
    this.round1 = round1;
    this.round2 = round2;
    this.round3 = round3;
    this.round4 = round4;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; attaching,
    // when requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_delete_password, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null, since
      // addView is called on parent unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // The lookups run in field order: apply_btn first, then button_0 to button_9, cancel_btn,
    // clear_text, round_1 to round_4, and title. If only round_3 were missing, the first fifteen
    // checks pass and the sixteenth breaks with id set to round_3.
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

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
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

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type causes a
      // ClassCastException here.
      return new FragmentDeletePasswordBinding((LinearLayoutCompat) rootView, applyBtn, button0,
          button1, button2, button3, button4, button5, button6, button7, button8, button9,
          cancelBtn, clearText, round1, round2, round3, round4, title);
    }
    // id still holds the last id tried, which after a break is the missing one; getResourceName
    // converts it to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_new_password layout, rooted at a LinearLayoutCompat, to eighteen typed view
 * fields: twelve Buttons, a TextView, four ImageViews and a GPTextView title. Both inflate
 * overloads end in bind. bind searches for each child by ID in a fixed order and either constructs
 * the binding with all of them or throws a NullPointerException naming the first ID not found.
 * Nothing is cached between calls; every bind call walks the hierarchy again and returns a new
 * instance.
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

public final class FragmentNewPasswordBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the incoming view to that class; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button applyBtn;

  /**
   * button0 to button9 match the IDs button_0 to button_9 one to one, so the field digit equals
   * the ID digit.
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

  /**
   * Declared as a plain TextView, unlike the title. findChildViewById is generic, so the declared
   * type decides the cast applied to the found view, and a view of an incompatible class would
   * fail with ClassCastException inside bind.
   */
  @NonNull
  public final TextView clearText;

  /**
   * round1 to round4 correspond to the IDs round_1 to round_4 and, like every field, are set once
   * in the constructor.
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
   * Argument order matches both the field order and the lookup order in bind. Most arguments share
   * the Button type, so a swapped pair would still compile; a new child view has to be added to
   * the fields, this constructor, bind's lookups and its return statement.
   */
  private FragmentNewPasswordBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root, which bind requires. The
    // optional attach is done afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // applyBtn is checked first, so a layout lacking both it and any later view reports
      // apply_btn.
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

      // title is the last lookup, so reaching the return below means all seventeen earlier lookups
      // succeeded.
      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNewPasswordBinding((LinearLayoutCompat) rootView, applyBtn, button0,
          button1, button2, button3, button4, button5, button6, button7, button8, button9,
          cancelBtn, clearText, round1, round2, round3, round4, title);
    }
    // id holds whichever ID was assigned just before the break, which is why each step sets id
    // before its lookup rather than after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

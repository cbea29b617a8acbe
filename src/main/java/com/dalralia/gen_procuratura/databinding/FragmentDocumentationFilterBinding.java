/*
 * Binds six views of the fragment_documentation_filter layout: a close ImageView, two EditText
 * fields, and three GPTextViews, one of them named doneBtn. The inflate methods create the view
 * tree and pass it to bind, or a caller can call bind directly on an existing root. bind either
 * returns a binding with every view present or throws, naming the first missing one. getRoot
 * returns the top ConstraintLayout.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

/**
 * Holds view references only; text typed into keyWords or rangeText is read from those EditTexts,
 * not stored here.
 */
public final class FragmentDocumentationFilterBinding implements ViewBinding {
  /**
   * Layout root, returned typed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final GPTextView doneBtn;

  @NonNull
  public final EditText keyWords;

  @NonNull
  public final GPTextView periodLabel;

  @NonNull
  public final EditText rangeText;

  @NonNull
  public final GPTextView textLabel;

  /**
   * Private; only bind creates instances, after confirming all six views exist.
   */
  private FragmentDocumentationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull GPTextView doneBtn, @NonNull EditText keyWords,
      @NonNull GPTextView periodLabel, @NonNull EditText rangeText, @NonNull GPTextView textLabel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.doneBtn = doneBtn;
    this.keyWords = keyWords;
    this.periodLabel = periodLabel;
    this.rangeText = rangeText;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; attaching,
    // if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_documentation_filter, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentationFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource id.
    int id;
    // Order of checks is close_btn, done_btn, key_words, period_label, range_text, text_label; if
    // key_words alone were missing, the third check breaks with id set to key_words.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.done_btn;
      GPTextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.key_words;
      EditText keyWords = ViewBindings.findChildViewById(rootView, id);
      if (keyWords == null) {
        break missingId;
      }

      id = R.id.period_label;
      GPTextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.range_text;
      EditText rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.text_label;
      GPTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another type throws a
      // ClassCastException at this cast.
      return new FragmentDocumentationFilterBinding((ConstraintLayout) rootView, closeBtn, doneBtn,
          keyWords, periodLabel, rangeText, textLabel);
    }
    // Reached only by a break; getResourceName renders the stored id as its full name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

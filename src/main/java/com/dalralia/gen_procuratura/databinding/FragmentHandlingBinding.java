/*
 * Binds the fragment_handling layout, rooted at a NestedScrollView, to seven LinearLayout fields,
 * so callers can reach each one directly by field. inflate builds the tree and calls bind. bind
 * checks the seven ids in a fixed order and returns a holder only when all seven are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentHandlingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a NestedScrollView for the cast in bind to succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All seven fields share the LinearLayout type. A view carrying one of these ids with any other
   * type would fail when bind assigns it.
   */
  @NonNull
  public final LinearLayout appointment;

  @NonNull
  public final LinearLayout extremismNotification;

  @NonNull
  public final LinearLayout faq;

  @NonNull
  public final LinearLayout lineForEntrepreneurs;

  @NonNull
  public final LinearLayout minorViolation;

  @NonNull
  public final LinearLayout myRequests;

  @NonNull
  public final LinearLayout swoQuestion;

  private FragmentHandlingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout appointment, @NonNull LinearLayout extremismNotification,
      @NonNull LinearLayout faq, @NonNull LinearLayout lineForEntrepreneurs,
      @NonNull LinearLayout minorViolation, @NonNull LinearLayout myRequests,
      @NonNull LinearLayout swoQuestion) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.extremismNotification = extremismNotification;
    this.faq = faq;
    this.lineForEntrepreneurs = lineForEntrepreneurs;
    this.minorViolation = minorViolation;
    this.myRequests = myRequests;
    this.swoQuestion = swoQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's NestedScrollView rather than parent.
    View root = inflater.inflate(R.layout.fragment_handling, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandlingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: appointment, extremism_notification, faq, line_for_entrepreneurs,
      // minor_violation, myRequests, swo_question. If faq and swo_question are both missing, the
      // third lookup breaks out and only faq is named.
      id = R.id.appointment;
      LinearLayout appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.extremism_notification;
      LinearLayout extremismNotification = ViewBindings.findChildViewById(rootView, id);
      if (extremismNotification == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.line_for_entrepreneurs;
      LinearLayout lineForEntrepreneurs = ViewBindings.findChildViewById(rootView, id);
      if (lineForEntrepreneurs == null) {
        break missingId;
      }

      id = R.id.minor_violation;
      LinearLayout minorViolation = ViewBindings.findChildViewById(rootView, id);
      if (minorViolation == null) {
        break missingId;
      }

      // The id is spelled myRequests in camel case, unlike the underscore ids around it, and the
      // layout must use that exact spelling.
      id = R.id.myRequests;
      LinearLayout myRequests = ViewBindings.findChildViewById(rootView, id);
      if (myRequests == null) {
        break missingId;
      }

      id = R.id.swo_question;
      LinearLayout swoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (swoQuestion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException for any
      // other root type.
      return new FragmentHandlingBinding((NestedScrollView) rootView, appointment,
          extremismNotification, faq, lineForEntrepreneurs, minorViolation, myRequests,
          swoQuestion);
    }
    // Resolves the failed id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

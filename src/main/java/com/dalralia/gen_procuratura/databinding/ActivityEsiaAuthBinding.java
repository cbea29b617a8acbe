/*
 * Inflates or wraps activity_esia_auth and holds its root and its two required children. bind
 * looks up each child by id and throws if any is missing, so every binding that is created has
 * both views.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * Binding for activity_esia_auth: the sign-in page and its loading indicator.
 */
public final class ActivityEsiaAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final WebView webview;

  private ActivityEsiaAuthBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loaderProgressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loaderProgressbar = loaderProgressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsiaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsiaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape the root's layout params without
    // attaching it. Attaching is done just below, and asking for it with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_esia_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsiaAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new ActivityEsiaAuthBinding((FrameLayout) rootView, loaderProgressbar, webview);
    }
    // getResourceName gives the full name, for example com.dalralia.gen_procuratura:id/webview,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the R.layout.fragment_ai_assistant_info layout in one object: thirteen public
 * fields hold the back button and twelve LinearLayout rows, and the NestedScrollView root stays
 * private behind getRoot. Either inflate overload inflates the layout and hands its root to bind,
 * and bind can also be called on a root that was inflated elsewhere. bind looks up every required
 * child by id and calls the private constructor only when all of them are found, so a returned
 * object never holds a null field. There are no static fields, so each call builds a separate
 * object from the views it is given.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class FragmentAiAssistantInfoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout callProcuracy;

  @NonNull
  public final LinearLayout changeTheme;

  @NonNull
  public final LinearLayout createRoute;

  @NonNull
  public final LinearLayout iconChange;

  @NonNull
  public final LinearLayout langChange;

  @NonNull
  public final LinearLayout leaveSubmission;

  @NonNull
  public final LinearLayout openDirectory;

  @NonNull
  public final LinearLayout openNews;

  @NonNull
  public final LinearLayout openSettings;

  @NonNull
  public final LinearLayout retellNews;

  @NonNull
  public final LinearLayout searchDocuments;

  @NonNull
  public final LinearLayout searchNews;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentAiAssistantInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout callProcuracy,
      @NonNull LinearLayout changeTheme, @NonNull LinearLayout createRoute,
      @NonNull LinearLayout iconChange, @NonNull LinearLayout langChange,
      @NonNull LinearLayout leaveSubmission, @NonNull LinearLayout openDirectory,
      @NonNull LinearLayout openNews, @NonNull LinearLayout openSettings,
      @NonNull LinearLayout retellNews, @NonNull LinearLayout searchDocuments,
      @NonNull LinearLayout searchNews) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.callProcuracy = callProcuracy;
    this.changeTheme = changeTheme;
    this.createRoute = createRoute;
    this.iconChange = iconChange;
    this.langChange = langChange;
    this.leaveSubmission = leaveSubmission;
    this.openDirectory = openDirectory;
    this.openNews = openNews;
    this.openSettings = openSettings;
    this.retellNews = retellNews;
    this.searchDocuments = searchDocuments;
    this.searchNews = searchNews;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the caller has to attach the returned root itself.
   */
  @NonNull
  public static FragmentAiAssistantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the layout's own root rather
    // than parent. Parent is still passed so that the root's layout_ attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_ai_assistant_info, parent, false);
    // A true attachToParent needs a non-null parent. addView runs before bind, so if bind then
    // throws, the inflated root is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, a NestedScrollView. The lookups run in field order, and
   * each one must find a view of the declared type under rootView.
   */
  @NonNull
  public static FragmentAiAssistantInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // The labelled block lets a failed lookup skip the constructor call, and id always holds the
    // id tried last, so the error names the first missing view. For example, if back_btn and
    // call_procuracy are found but change_theme is not, id is R.id.change_theme at the break, and
    // create_route through search_news are never looked up.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.call_procuracy;
      LinearLayout callProcuracy = ViewBindings.findChildViewById(rootView, id);
      if (callProcuracy == null) {
        break missingId;
      }

      id = R.id.change_theme;
      LinearLayout changeTheme = ViewBindings.findChildViewById(rootView, id);
      if (changeTheme == null) {
        break missingId;
      }

      id = R.id.create_route;
      LinearLayout createRoute = ViewBindings.findChildViewById(rootView, id);
      if (createRoute == null) {
        break missingId;
      }

      id = R.id.icon_change;
      LinearLayout iconChange = ViewBindings.findChildViewById(rootView, id);
      if (iconChange == null) {
        break missingId;
      }

      id = R.id.lang_change;
      LinearLayout langChange = ViewBindings.findChildViewById(rootView, id);
      if (langChange == null) {
        break missingId;
      }

      id = R.id.leaveSubmission;
      LinearLayout leaveSubmission = ViewBindings.findChildViewById(rootView, id);
      if (leaveSubmission == null) {
        break missingId;
      }

      id = R.id.open_directory;
      LinearLayout openDirectory = ViewBindings.findChildViewById(rootView, id);
      if (openDirectory == null) {
        break missingId;
      }

      id = R.id.open_news;
      LinearLayout openNews = ViewBindings.findChildViewById(rootView, id);
      if (openNews == null) {
        break missingId;
      }

      id = R.id.open_settings;
      LinearLayout openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.retell_news;
      LinearLayout retellNews = ViewBindings.findChildViewById(rootView, id);
      if (retellNews == null) {
        break missingId;
      }

      id = R.id.search_documents;
      LinearLayout searchDocuments = ViewBindings.findChildViewById(rootView, id);
      if (searchDocuments == null) {
        break missingId;
      }

      id = R.id.search_news;
      LinearLayout searchNews = ViewBindings.findChildViewById(rootView, id);
      if (searchNews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child was found.
      return new FragmentAiAssistantInfoBinding((NestedScrollView) rootView, backBtn, callProcuracy,
          changeTheme, createRoute, iconChange, langChange, leaveSubmission, openDirectory,
          openNews, openSettings, retellNews, searchDocuments, searchNews);
    }
    // This line is reached only through a break. getResourceName returns the package:type/entry
    // form, so the message ends like ":id/change_theme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

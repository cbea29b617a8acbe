/*
 * Binds the fragment_more_management_detail layout. That is a LinearLayout root holding an avatar,
 * a back button, name, post and biography texts, a ProgressBar, and a NestedScrollView with the id
 * root. inflate creates the tree and passes it to bind. bind looks up the seven ids in order,
 * builds the binding only when all are found, and otherwise throws naming the first missing id.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentMoreManagementDetailBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It is not the field named root below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GPTextView biography;

  @NonNull
  public final ProgressBar loaderProgressbar;

  @NonNull
  public final GPTextView name;

  @NonNull
  public final GPTextView post;

  /**
   * A NestedScrollView child found by the id root. It is separate from rootView, and getRoot does
   * not return it.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Only bind calls this, with every argument already checked for null and in the same order as
   * the lookups.
   */
  private FragmentMoreManagementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView backBtn, @NonNull GPTextView biography,
      @NonNull ProgressBar loaderProgressbar, @NonNull GPTextView name, @NonNull GPTextView post,
      @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backBtn = backBtn;
    this.biography = biography;
    this.loaderProgressbar = loaderProgressbar;
    this.name = name;
    this.post = post;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreManagementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreManagementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, if given, only supplies layout params,
    // and the attach is done below.
    View root = inflater.inflate(R.layout.fragment_more_management_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreManagementDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, with name and root both absent, the message
    // names name, since it is checked before root.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.biography;
      GPTextView biography = ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      id = R.id.loader_progressbar;
      ProgressBar loaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressbar == null) {
        break missingId;
      }

      id = R.id.name;
      GPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.post;
      GPTextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // Resolved like the other children. A view with this id that is not a NestedScrollView fails
      // at the assignment with ClassCastException.
      id = R.id.root;
      NestedScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The outer view must be a LinearLayout for this cast to succeed.
      return new FragmentMoreManagementDetailBinding((LinearLayout) rootView, avatar, backBtn,
          biography, loaderProgressbar, name, post, root);
    }
    // Only a break reaches this line, so id is the resource id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

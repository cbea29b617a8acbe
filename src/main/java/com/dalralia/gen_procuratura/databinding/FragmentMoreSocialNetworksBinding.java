/*
 * Binds the views of the fragment_more_social_networks layout, rooted at a NestedScrollView, to
 * public final fields. inflate loads the layout and hands its root to bind. bind resolves a
 * GPTextView, an ImageView and six ImageButtons by ID in a fixed order. It either returns a fully
 * populated instance or throws a NullPointerException carrying the resource name of the first ID
 * it could not find. No state is shared beyond the fields set once in the constructor.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentMoreSocialNetworksBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, after a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GPTextView aboutSocialsTitle;

  @NonNull
  public final ImageView backBtn;

  /**
   * Each ImageButton field from here on is non-null for the life of the instance, since bind
   * refuses to construct the object if any lookup returns null.
   */
  @NonNull
  public final ImageButton max;

  @NonNull
  public final ImageButton ok;

  @NonNull
  public final ImageButton rutube;

  @NonNull
  public final ImageButton telegram;

  @NonNull
  public final ImageButton vk;

  @NonNull
  public final ImageButton youtube;

  private FragmentMoreSocialNetworksBinding(@NonNull NestedScrollView rootView,
      @NonNull GPTextView aboutSocialsTitle, @NonNull ImageView backBtn,
      @NonNull ImageButton max, @NonNull ImageButton ok, @NonNull ImageButton rutube,
      @NonNull ImageButton telegram, @NonNull ImageButton vk, @NonNull ImageButton youtube) {
    this.rootView = rootView;
    this.aboutSocialsTitle = aboutSocialsTitle;
    this.backBtn = backBtn;
    this.max = max;
    this.ok = ok;
    this.rutube = rutube;
    this.telegram = telegram;
    this.vk = vk;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for when no container is known; equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, and any
    // attaching happens through addView instead. For example, with attachToParent true, parent
    // gains root as its last child and bind still receives root.
    View root = inflater.inflate(R.layout.fragment_more_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSocialNetworksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.about_socials_title;
      GPTextView aboutSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutSocialsTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Lookups run in the listed order, so if both max and ok were absent, the exception would
      // name max, the first one tried.
      id = R.id.max;
      ImageButton max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rutube;
      ImageButton rutube = ViewBindings.findChildViewById(rootView, id);
      if (rutube == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageButton telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.vk;
      ImageButton vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageButton youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      return new FragmentMoreSocialNetworksBinding((NestedScrollView) rootView, aboutSocialsTitle,
          backBtn, max, ok, rutube, telegram, vk, youtube);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

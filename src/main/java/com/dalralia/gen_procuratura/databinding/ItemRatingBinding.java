/*
 * Binds the item_rating layout, a LinearLayoutCompat root containing a RelativeLayout and the text
 * views tvLevel, tvName, tvPoints and tvPos. bind treats the root itself as the llWrap field and
 * looks the other five views up by id, so a layout missing any of them makes bind throw with that
 * id. inflate builds the tree and delegates to bind.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by id lookup, so getRoot()
   * and llWrap return one view.
   */
  @NonNull
  public final LinearLayoutCompat llWrap;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPos;

  private ItemRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llWrap, @NonNull RelativeLayout rlCircle,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvPoints,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.llWrap = llWrap;
    this.rlCircle = rlCircle;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it by
    // addView after inflating.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No search is needed because the wrapper is the root. The cast throws ClassCastException
      // before any lookup if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llWrap = (LinearLayoutCompat) rootView;

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      return new ItemRatingBinding((LinearLayoutCompat) rootView, llWrap, rlCircle, tvLevel, tvName,
          tvPoints, tvPos);
    }
    // Example: if rl_circle and tv_level are found but tv_name is not, id holds R.id.tv_name and
    // the message shows that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

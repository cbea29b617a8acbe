/*
 * Wraps the prosecotors_rv layout, whose root is a RecyclerView that is also exposed as rv; the
 * inflate overloads inflate that layout and pass it to bind, which only null-checks and casts the
 * root.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalralia.gen_procuratura.R;

public final class ProsecotorsRvBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private ProsecotorsRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProsecotorsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProsecotorsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prosecotors_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProsecotorsRvBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check throws NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv is the root itself, so rv and getRoot() are one object; the cast throws
    // ClassCastException if the root is not a RecyclerView.
    RecyclerView rv = (RecyclerView) rootView;

    return new ProsecotorsRvBinding((RecyclerView) rootView, rv);
  }
}

/*
 * Gives typed access to the views of the fragment_locale layout: a back button, a title, a
 * container, and two language rows (local_en and local_ru), each with its own icon and title text.
 * inflate parses the layout and always routes through bind, which requires all nine views to be
 * present under the root and keeps them in final fields. Callers then work with the rows, icons
 * and titles through these fields and obtain the NestedScrollView root through getRoot. There is
 * no other state, and no field changes after construction.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentLocaleBinding implements ViewBinding {
  /**
   * Set once from the root that bind receives; bind casts that root to NestedScrollView, so a
   * differently typed layout root fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * The English and Russian rows are declared as LinearLayoutCompat, matching the layout. Code
   * that expects a plain LinearLayout must not cast them to it, since the two classes are
   * unrelated.
   */
  @NonNull
  public final LinearLayoutCompat localEn;

  @NonNull
  public final LinearLayoutCompat localRu;

  @NonNull
  public final ImageView localeEnIcon;

  @NonNull
  public final ImageView localeRuIcon;

  @NonNull
  public final GPTextView localeTitleEn;

  @NonNull
  public final GPTextView localeTitleRu;

  @NonNull
  public final GPTextView title;

  /**
   * Private constructor; the only caller is bind, after every argument has passed its null check.
   */
  private FragmentLocaleBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat localEn,
      @NonNull LinearLayoutCompat localRu, @NonNull ImageView localeEnIcon,
      @NonNull ImageView localeRuIcon, @NonNull GPTextView localeTitleEn,
      @NonNull GPTextView localeTitleRu, @NonNull GPTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llContainer = llContainer;
    this.localEn = localEn;
    this.localRu = localRu;
    this.localeEnIcon = localeEnIcon;
    this.localeRuIcon = localeRuIcon;
    this.localeTitleEn = localeTitleEn;
    this.localeTitleRu = localeTitleRu;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The result is detached and must be added to a
    // container by the caller, for example by returning getRoot from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. addView then attaches it when asked. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocaleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.local_en;
      LinearLayoutCompat localEn = ViewBindings.findChildViewById(rootView, id);
      if (localEn == null) {
        break missingId;
      }

      id = R.id.local_ru;
      LinearLayoutCompat localRu = ViewBindings.findChildViewById(rootView, id);
      if (localRu == null) {
        break missingId;
      }

      id = R.id.locale_en_icon;
      ImageView localeEnIcon = ViewBindings.findChildViewById(rootView, id);
      if (localeEnIcon == null) {
        break missingId;
      }

      id = R.id.locale_ru_icon;
      ImageView localeRuIcon = ViewBindings.findChildViewById(rootView, id);
      if (localeRuIcon == null) {
        break missingId;
      }

      id = R.id.locale_title_en;
      GPTextView localeTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (localeTitleEn == null) {
        break missingId;
      }

      id = R.id.locale_title_ru;
      GPTextView localeTitleRu = ViewBindings.findChildViewById(rootView, id);
      if (localeTitleRu == null) {
        break missingId;
      }

      id = R.id.title;
      GPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed. The argument order must match the
      // constructor's parameter order, because several parameters share a type and the compiler
      // would accept swapped views.
      return new FragmentLocaleBinding((NestedScrollView) rootView, backBtn, llContainer, localEn,
          localRu, localeEnIcon, localeRuIcon, localeTitleEn, localeTitleRu, title);
    }
    // Reports the ID whose lookup failed, since id was last assigned just before the failing
    // check. For example, a layout missing locale_ru_icon produces a message naming
    // locale_ru_icon, and locale_title_en, locale_title_ru and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

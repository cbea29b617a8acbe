/*
 * Binds the fragment_more layout to fourteen LinearLayoutCompat fields and its NestedScrollView
 * root. Callers get an instance from inflate, which creates the root and hands it to bind, or by
 * calling bind on a root they already have. bind resolves the ids one at a time and builds the
 * object only when all of them exist. Otherwise it reports the first missing id in a
 * NullPointerException. The fields are final, so a binding always refers to the single view tree
 * it was built from.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;

/**
 * The constructor is private, so bind is the one place where the view references are checked and
 * stored.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's type fixes what bind expects. If the layout held a view with this id but of
   * another class, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat aboutDepartment;

  @NonNull
  public final LinearLayoutCompat chatbot;

  @NonNull
  public final LinearLayoutCompat contacts;

  @NonNull
  public final LinearLayoutCompat documentsSample;

  @NonNull
  public final LinearLayoutCompat handling;

  @NonNull
  public final LinearLayoutCompat libraryDocumentation;

  /**
   * bind only checks that each id resolves under the root, not how the views nest. So llContainer
   * and the rows are looked up independently of each other.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat management;

  @NonNull
  public final LinearLayoutCompat massMedia;

  @NonNull
  public final LinearLayoutCompat news;

  @NonNull
  public final LinearLayoutCompat quiz;

  @NonNull
  public final LinearLayoutCompat services;

  @NonNull
  public final LinearLayoutCompat socialNetworks;

  @NonNull
  public final LinearLayoutCompat themeSettings;

  /**
   * Parameters come in the same order as the lookups in bind. Swapping two arguments of the same
   * type would compile but would mix up the fields.
   */
  private FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat aboutDepartment, @NonNull LinearLayoutCompat chatbot,
      @NonNull LinearLayoutCompat contacts, @NonNull LinearLayoutCompat documentsSample,
      @NonNull LinearLayoutCompat handling, @NonNull LinearLayoutCompat libraryDocumentation,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat management,
      @NonNull LinearLayoutCompat massMedia, @NonNull LinearLayoutCompat news,
      @NonNull LinearLayoutCompat quiz, @NonNull LinearLayoutCompat services,
      @NonNull LinearLayoutCompat socialNetworks, @NonNull LinearLayoutCompat themeSettings) {
    this.rootView = rootView;
    this.aboutDepartment = aboutDepartment;
    this.chatbot = chatbot;
    this.contacts = contacts;
    this.documentsSample = documentsSample;
    this.handling = handling;
    this.libraryDocumentation = libraryDocumentation;
    this.llContainer = llContainer;
    this.management = management;
    this.massMedia = massMedia;
    this.news = news;
    this.quiz = quiz;
    this.services = services;
    this.socialNetworks = socialNetworks;
    this.themeSettings = themeSettings;
  }

  /**
   * Returns the exact view passed to bind, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here. The parent, when given, is used only for the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // A true flag with a null parent throws at addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach. A missing id therefore throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order matters for the message. If chatbot and quiz were both missing, chatbot is
    // checked first, so id holds chatbot and quiz is never looked up.
    missingId: {
      id = R.id.about_department;
      LinearLayoutCompat aboutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (aboutDepartment == null) {
        break missingId;
      }

      id = R.id.chatbot;
      LinearLayoutCompat chatbot = ViewBindings.findChildViewById(rootView, id);
      if (chatbot == null) {
        break missingId;
      }

      id = R.id.contacts;
      LinearLayoutCompat contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.documents_sample;
      LinearLayoutCompat documentsSample = ViewBindings.findChildViewById(rootView, id);
      if (documentsSample == null) {
        break missingId;
      }

      id = R.id.handling;
      LinearLayoutCompat handling = ViewBindings.findChildViewById(rootView, id);
      if (handling == null) {
        break missingId;
      }

      id = R.id.library_documentation;
      LinearLayoutCompat libraryDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (libraryDocumentation == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.management;
      LinearLayoutCompat management = ViewBindings.findChildViewById(rootView, id);
      if (management == null) {
        break missingId;
      }

      id = R.id.mass_media;
      LinearLayoutCompat massMedia = ViewBindings.findChildViewById(rootView, id);
      if (massMedia == null) {
        break missingId;
      }

      id = R.id.news;
      LinearLayoutCompat news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.quiz;
      LinearLayoutCompat quiz = ViewBindings.findChildViewById(rootView, id);
      if (quiz == null) {
        break missingId;
      }

      id = R.id.services;
      LinearLayoutCompat services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.social_networks;
      LinearLayoutCompat socialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworks == null) {
        break missingId;
      }

      id = R.id.themeSettings;
      LinearLayoutCompat themeSettings = ViewBindings.findChildViewById(rootView, id);
      if (themeSettings == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups broke out of the block. A root that is not a
      // NestedScrollView fails here with ClassCastException.
      return new FragmentMoreBinding((NestedScrollView) rootView, aboutDepartment, chatbot,
          contacts, documentsSample, handling, libraryDocumentation, llContainer, management,
          massMedia, news, quiz, services, socialNetworks, themeSettings);
    }
    // The only way to reach this line is a break, so id is always the resource id that failed, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

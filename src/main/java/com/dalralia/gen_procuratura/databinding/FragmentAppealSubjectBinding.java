/*
 * Binds the fragment_appeal_subject layout: a RelativeLayout root with seven child views, among
 * them a RecyclerView, an EditText, an AutoCompleteTextView, a ProgressBar and a Button. Getting a
 * binding through either inflate method or through bind gives the same result, because the inflate
 * methods only produce a view tree and pass it to bind. bind fetches the seven IDs one after
 * another and throws a NullPointerException naming the first one missing, so a returned binding
 * has every field set.
 */
package com.dalralia.gen_procuratura.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.cusom_views.GPTextView;

public final class FragmentAppealSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * fileRecyclerView is handed over with whatever the layout gave it; the binding sets neither an
   * adapter nor a layout manager, so the caller must supply both before the list shows any items.
   */
  @NonNull
  public final RecyclerView fileRecyclerView;

  /**
   * message is a plain EditText while messageSubject is an AutoCompleteTextView; only
   * messageSubject offers drop-down suggestions, and those need an adapter set by the caller.
   */
  @NonNull
  public final EditText message;

  @NonNull
  public final AutoCompleteTextView messageSubject;

  @NonNull
  public final GPTextView messageTitle;

  @NonNull
  public final ProgressBar progressAiAssistant;

  @NonNull
  public final GPTextView themeTitle;

  @NonNull
  public final Button voiceRecordBtn;

  private FragmentAppealSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fileRecyclerView, @NonNull EditText message,
      @NonNull AutoCompleteTextView messageSubject, @NonNull GPTextView messageTitle,
      @NonNull ProgressBar progressAiAssistant, @NonNull GPTextView themeTitle,
      @NonNull Button voiceRecordBtn) {
    this.rootView = rootView;
    this.fileRecyclerView = fileRecyclerView;
    this.message = message;
    this.messageSubject = messageSubject;
    this.messageTitle = messageTitle;
    this.progressAiAssistant = progressAiAssistant;
    this.themeTitle = themeTitle;
    this.voiceRecordBtn = voiceRecordBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because the inflater is always told not
    // to attach; when attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_appeal_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealSubjectBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first absent view: if file_recycler_view and message exist but
    // message_subject does not, the message names message_subject and the four later views are not
    // looked up.
    missingId: {
      id = R.id.file_recycler_view;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_subject;
      AutoCompleteTextView messageSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.message_title;
      GPTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.progress_ai_assistant;
      ProgressBar progressAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (progressAiAssistant == null) {
        break missingId;
      }

      id = R.id.theme_title;
      GPTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.voice_record_btn;
      Button voiceRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; another root type
      // fails with ClassCastException after all seven lookups have succeeded.
      return new FragmentAppealSubjectBinding((RelativeLayout) rootView, fileRecyclerView, message,
          messageSubject, messageTitle, progressAiAssistant, themeTitle, voiceRecordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

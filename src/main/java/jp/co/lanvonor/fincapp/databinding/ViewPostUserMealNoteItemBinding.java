/*
 * Gives typed access to the two child views of the meal-note item layout. inflate builds the
 * layout and passes its root to bind, which looks up each child in turn and either returns the
 * binding or throws, naming the first id it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewPostUserMealNoteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final FrameLayout noteTitle;

  private ViewPostUserMealNoteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noteText, @NonNull FrameLayout noteTitle) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserMealNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's own root rather than parent.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_post_user_meal_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealNoteItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_title;
      FrameLayout noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      return new ViewPostUserMealNoteItemBinding((ConstraintLayout) rootView, noteText, noteTitle);
    }
    // Reached only through break, so id is the lookup that failed: with note_text found but
    // note_title absent, the message names note_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

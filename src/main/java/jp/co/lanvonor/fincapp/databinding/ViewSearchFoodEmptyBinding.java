/*
 * Gives typed access to a layout with a ConstraintLayout root, a CardView, four TextViews and a
 * nested binding for the body view. inflate creates the layout detached, optionally attaches it,
 * and calls bind. bind finds the body view and hands it to
 * ViewAddRequestMenuCardButtonBodyBinding.bind, then checks the remaining children in order,
 * throwing with the first missing id. The root also serves as the empty field.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewSearchFoodEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a view: body's children are reached through its own
   * fields.
   */
  @NonNull
  public final ViewAddRequestMenuCardButtonBodyBinding body;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final TextView searchResultText;

  @NonNull
  public final TextView searchResultTextEmptyBody1;

  @NonNull
  public final TextView searchResultTextEmptyBody2;

  @NonNull
  public final TextView searchResultTextEmptyBody3;

  private ViewSearchFoodEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAddRequestMenuCardButtonBodyBinding body,
      @NonNull CardView buttonContainer, @NonNull ConstraintLayout empty,
      @NonNull TextView searchResultText, @NonNull TextView searchResultTextEmptyBody1,
      @NonNull TextView searchResultTextEmptyBody2, @NonNull TextView searchResultTextEmptyBody3) {
    this.rootView = rootView;
    this.body = body;
    this.buttonContainer = buttonContainer;
    this.empty = empty;
    this.searchResultText = searchResultText;
    this.searchResultTextEmptyBody1 = searchResultTextEmptyBody1;
    this.searchResultTextEmptyBody2 = searchResultTextEmptyBody2;
    this.searchResultTextEmptyBody3 = searchResultTextEmptyBody3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFoodEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated root itself for bind. When attachToParent is
    // true, parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.view_search_food_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFoodEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      // The body view is found as a plain View first, so a missing body is reported with this
      // layout's id before the nested binding is attempted.
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // This runs before button_container is checked, so the nested binding is built even if a
      // later lookup then fails.
      ViewAddRequestMenuCardButtonBodyBinding binding_body = ViewAddRequestMenuCardButtonBodyBinding.bind(body);

      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // empty is the root itself, cast rather than looked up because findChildViewById skips the
      // root, so rootView and empty are the same object.
      ConstraintLayout empty = (ConstraintLayout) rootView;

      id = R.id.search_result_text;
      TextView searchResultText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultText == null) {
        break missingId;
      }

      // The three empty-body texts are checked in numeric order, so if body_2 and body_3 are both
      // missing, the message names body_2.
      id = R.id.search_result_text_empty_body_1;
      TextView searchResultTextEmptyBody1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextEmptyBody1 == null) {
        break missingId;
      }

      id = R.id.search_result_text_empty_body_2;
      TextView searchResultTextEmptyBody2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextEmptyBody2 == null) {
        break missingId;
      }

      id = R.id.search_result_text_empty_body_3;
      TextView searchResultTextEmptyBody3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextEmptyBody3 == null) {
        break missingId;
      }

      return new ViewSearchFoodEmptyBinding((ConstraintLayout) rootView, binding_body,
          buttonContainer, empty, searchResultText, searchResultTextEmptyBody1,
          searchResultTextEmptyBody2, searchResultTextEmptyBody3);
    }
    // id holds the failed lookup: body, button_container or one of the four text ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

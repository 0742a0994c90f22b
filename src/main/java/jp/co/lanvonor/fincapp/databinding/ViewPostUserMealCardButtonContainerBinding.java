/*
 * Inflates and binds the layout that holds one search-style post button between four guidelines,
 * with a ConstraintLayout as its root. inflate builds the view tree and defers to bind. bind finds
 * each required child by id, binds the nested button subtree with that button's own binding class,
 * and stores everything in final fields. A missing id at this level or inside the button stops
 * bind with a NullPointerException naming that id.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewPostUserMealCardButtonContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * A nested binding rather than a view; its own fields reach the button's card, icon, title and
   * guidelines.
   */
  @NonNull
  public final ViewPostUserMealCardSearchButtonBinding buttonPost;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Refers to the root itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ViewPostUserMealCardButtonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline,
      @NonNull ViewPostUserMealCardSearchButtonBinding buttonPost, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout linearLayout4, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.buttonPost = buttonPost;
    this.endGuideline = endGuideline;
    this.linearLayout4 = linearLayout4;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the parent can still supply layout params, then adds the
   * view itself when asked. parent may be null only when attachToParent is false, since addView is
   * called on it otherwise.
   */
  @NonNull
  public static ViewPostUserMealCardButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_user_meal_card_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking a required id fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealCardButtonContainerBinding bind(@NonNull View rootView) {
    View view;
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.bottom_guideline;
      // findChildViewById returns the first match found while walking the root's children and
      // their descendants. If the nested button's own bottom_guideline comes earlier in child
      // order, that one is returned.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.button_post;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // A missing id inside the button subtree is thrown from the nested bind with that inner id,
      // not button_post.
      ViewPostUserMealCardSearchButtonBinding buttonPost = ViewPostUserMealCardSearchButtonBinding.bind(view);

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ViewPostUserMealCardButtonContainerBinding((ConstraintLayout) rootView,
          bottomGuideline, buttonPost, endGuideline, linearLayout4, startGuideline, topGuideline);
    }
    // getResourceName gives the full resource name, so the message shows which package the missing
    // id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

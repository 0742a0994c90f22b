/*
 * Inflates and binds the layout that places one full-size card button between four guidelines,
 * with a ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds each
 * required child by id, binds the single_button child through the full button body binding, and
 * stores the results in final fields. If any id is missing here or inside the button, binding
 * stops with a NullPointerException naming it.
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

public final class ViewPostUserMealCardSingleButtonContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Alias of the root; bind casts rootView into it instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  /**
   * Nested binding for the button subtree, giving access to its icon, title, status image and
   * guidelines.
   */
  @NonNull
  public final ViewPostUserMealCardButtonBodyBinding singleButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ViewPostUserMealCardSingleButtonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout linearLayout4,
      @NonNull ViewPostUserMealCardButtonBodyBinding singleButton,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.linearLayout4 = linearLayout4;
    this.singleButton = singleButton;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise;
   * inflating detached still lets parent supply layout params.
   */
  @NonNull
  public static ViewPostUserMealCardSingleButtonContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_user_meal_card_single_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealCardSingleButtonContainerBinding bind(@NonNull View rootView) {
    // Holds the single_button child just long enough to pass it to the nested bind.
    View view;
    int id;
    // Order is bottom_guideline, end_guideline, single_button, start_guideline, top_guideline; id
    // tracks the current lookup, so a break reports the first one missing.
    missingId: {
      id = R.id.bottom_guideline;
      // The lookup searches each child's whole subtree, so a bottom_guideline inside the nested
      // button is returned if it comes first in child order.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.single_button;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Failures inside the button are thrown by its own bind, naming the inner id rather than
      // single_button.
      ViewPostUserMealCardButtonBodyBinding singleButton = ViewPostUserMealCardButtonBodyBinding.bind(view);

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

      return new ViewPostUserMealCardSingleButtonContainerBinding((ConstraintLayout) rootView,
          bottomGuideline, endGuideline, linearLayout4, singleButton, startGuideline, topGuideline);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

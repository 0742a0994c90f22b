/*
 * Inflates and binds the layout that holds two small buttons and a lock button within four
 * guidelines, rooted at a ConstraintLayout. bind resolves each child by id in turn. For the three
 * button children it finds the child view and hands it to that button's own bind, so the result
 * nests one binding per button. The two small buttons share a binding class and differ only in the
 * outer id used to find them. Any missing id, at this level or inside a button, stops binding with
 * a NullPointerException.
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

public final class ViewPostUserMealCardDoubleButtonContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the add_photo_button child; its fields point into that subtree only.
   */
  @NonNull
  public final ViewPostUserMealCardButtonBodySmallBinding addPhotoButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout linearLayout4;

  /**
   * Bound with the lock variant, whose bind requires a MaterialCardView root.
   */
  @NonNull
  public final ViewPostUserMealCardButtonLockBinding lockButton;

  /**
   * Same class as addPhotoButton but a separate subtree, so ids repeated across the two buttons
   * resolve to different views.
   */
  @NonNull
  public final ViewPostUserMealCardButtonBodySmallBinding myFoodButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ViewPostUserMealCardDoubleButtonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPostUserMealCardButtonBodySmallBinding addPhotoButton,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout linearLayout4,
      @NonNull ViewPostUserMealCardButtonLockBinding lockButton,
      @NonNull ViewPostUserMealCardButtonBodySmallBinding myFoodButton,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.linearLayout4 = linearLayout4;
    this.lockButton = lockButton;
    this.myFoodButton = myFoodButton;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps parent-derived layout
   * params while leaving the add to this method. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ViewPostUserMealCardDoubleButtonContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_user_meal_card_double_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserMealCardDoubleButtonContainerBinding bind(@NonNull View rootView) {
    // view is reused for each nested button lookup; it only needs to live until that button's bind
    // has run.
    View view;
    int id;
    // Order is add_photo_button, bottom_guideline, end_guideline, lock_button, my_food_button,
    // start_guideline, top_guideline, and the first null stops the walk. For example, if
    // lock_button is absent, the earlier lookups succeed and the message names lock_button.
    missingId: {
      id = R.id.add_photo_button;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested bind throws its own exception for an id missing inside the button, naming that
      // inner id rather than add_photo_button.
      ViewPostUserMealCardButtonBodySmallBinding addPhotoButton = ViewPostUserMealCardButtonBodySmallBinding.bind(view);

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root cast happens here, so a non-ConstraintLayout root fails only after the first
      // three lookups succeed.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.lock_button;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      ViewPostUserMealCardButtonLockBinding lockButton = ViewPostUserMealCardButtonLockBinding.bind(view);

      id = R.id.my_food_button;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Shares ids with addPhotoButton's subtree, but this bind only searches the my_food_button
      // view, so it never picks up the other button's views.
      ViewPostUserMealCardButtonBodySmallBinding myFoodButton = ViewPostUserMealCardButtonBodySmallBinding.bind(view);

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

      return new ViewPostUserMealCardDoubleButtonContainerBinding((ConstraintLayout) rootView,
          addPhotoButton, bottomGuideline, endGuideline, linearLayout4, lockButton, myFoodButton,
          startGuideline, topGuideline);
    }
    // id still holds the lookup that broke out of the block, turned into its full resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

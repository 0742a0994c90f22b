/*
 * Holds typed references to a row of meal views: for each of breakfast, lunch, dinner and snack
 * there is one CardView icon and three nested summary bindings, for the empty, with-image and
 * without-image states. The constructor is private, so the static bind method is the only way to
 * get an instance. bind takes an already inflated root and looks up every required child. It wraps
 * each summary view in its own binding and then passes all sixteen results to the constructor at
 * once. Every field is final and set exactly once, so after bind returns a caller reads the views
 * directly and cannot replace them.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * A view binding class for the breakfast, lunch, dinner, and snack icons.
 */
public final class ViewMealsIconsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three state bindings of a meal exist side by side. Nothing in this class changes their
   * visibility, so choosing which state shows is left to whoever holds the binding.
   */
  @NonNull
  public final UserMealSummaryEmptyBinding breakfastEmpty;

  @NonNull
  public final UserMealSummaryWithImageBinding breakfastWithImage;

  @NonNull
  public final UserMealSummaryWithoutImageBinding breakfastWithoutImage;

  @NonNull
  public final UserMealSummaryEmptyBinding dinnerEmpty;

  @NonNull
  public final UserMealSummaryWithImageBinding dinnerWithImage;

  @NonNull
  public final UserMealSummaryWithoutImageBinding dinnerWithoutImage;

  @NonNull
  public final UserMealSummaryEmptyBinding lunchEmpty;

  @NonNull
  public final UserMealSummaryWithImageBinding lunchWithImage;

  @NonNull
  public final UserMealSummaryWithoutImageBinding lunchWithoutImage;

  /**
   * The four icon cards are stored as the views themselves rather than as nested bindings, because
   * bind looks them up without passing them to another bind.
   */
  @NonNull
  public final CardView mealBreakfastIcon;

  @NonNull
  public final CardView mealDinnerIcon;

  @NonNull
  public final CardView mealLunchIcon;

  @NonNull
  public final CardView mealSnackIcon;

  @NonNull
  public final UserMealSummaryEmptyBinding snackEmpty;

  @NonNull
  public final UserMealSummaryWithImageBinding snackWithImage;

  @NonNull
  public final UserMealSummaryWithoutImageBinding snackWithoutImage;

  /**
   * Only assigns fields and performs no checks. It relies on bind having found every view before
   * calling it.
   */
  private ViewMealsIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserMealSummaryEmptyBinding breakfastEmpty,
      @NonNull UserMealSummaryWithImageBinding breakfastWithImage,
      @NonNull UserMealSummaryWithoutImageBinding breakfastWithoutImage,
      @NonNull UserMealSummaryEmptyBinding dinnerEmpty,
      @NonNull UserMealSummaryWithImageBinding dinnerWithImage,
      @NonNull UserMealSummaryWithoutImageBinding dinnerWithoutImage,
      @NonNull UserMealSummaryEmptyBinding lunchEmpty,
      @NonNull UserMealSummaryWithImageBinding lunchWithImage,
      @NonNull UserMealSummaryWithoutImageBinding lunchWithoutImage,
      @NonNull CardView mealBreakfastIcon, @NonNull CardView mealDinnerIcon,
      @NonNull CardView mealLunchIcon, @NonNull CardView mealSnackIcon,
      @NonNull UserMealSummaryEmptyBinding snackEmpty,
      @NonNull UserMealSummaryWithImageBinding snackWithImage,
      @NonNull UserMealSummaryWithoutImageBinding snackWithoutImage) {
    this.rootView = rootView;
    this.breakfastEmpty = breakfastEmpty;
    this.breakfastWithImage = breakfastWithImage;
    this.breakfastWithoutImage = breakfastWithoutImage;
    this.dinnerEmpty = dinnerEmpty;
    this.dinnerWithImage = dinnerWithImage;
    this.dinnerWithoutImage = dinnerWithoutImage;
    this.lunchEmpty = lunchEmpty;
    this.lunchWithImage = lunchWithImage;
    this.lunchWithoutImage = lunchWithoutImage;
    this.mealBreakfastIcon = mealBreakfastIcon;
    this.mealDinnerIcon = mealDinnerIcon;
    this.mealLunchIcon = mealLunchIcon;
    this.mealSnackIcon = mealSnackIcon;
    this.snackEmpty = snackEmpty;
    this.snackWithImage = snackWithImage;
    this.snackWithoutImage = snackWithoutImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, already typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewMealsIconsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error path below reads.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path instead of repeating
    // the throw. Control only falls out of the block through a break, because its last statement
    // returns.
    missingId: {
      id = R.id.breakfast_empty;
      View breakfastEmpty = ViewBindings.findChildViewById(rootView, id);
      if (breakfastEmpty == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the next id is searched. Any exception it throws
      // therefore surfaces ahead of a missing view that comes later in the order.
      UserMealSummaryEmptyBinding breakfastEmptyBinding = UserMealSummaryEmptyBinding.bind(breakfastEmpty);

      id = R.id.breakfast_with_image;
      View breakfastWithImage = ViewBindings.findChildViewById(rootView, id);
      if (breakfastWithImage == null) {
        break missingId;
      }
      UserMealSummaryWithImageBinding breakfastWithImageBinding = UserMealSummaryWithImageBinding.bind(breakfastWithImage);

      id = R.id.breakfast_without_image;
      View breakfastWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (breakfastWithoutImage == null) {
        break missingId;
      }
      UserMealSummaryWithoutImageBinding breakfastWithoutImageBinding = UserMealSummaryWithoutImageBinding.bind(breakfastWithoutImage);

      id = R.id.dinner_empty;
      View dinnerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dinnerEmpty == null) {
        break missingId;
      }
      UserMealSummaryEmptyBinding dinnerEmptyBinding = UserMealSummaryEmptyBinding.bind(dinnerEmpty);

      id = R.id.dinner_with_image;
      View dinnerWithImage = ViewBindings.findChildViewById(rootView, id);
      if (dinnerWithImage == null) {
        break missingId;
      }
      UserMealSummaryWithImageBinding dinnerWithImageBinding = UserMealSummaryWithImageBinding.bind(dinnerWithImage);

      id = R.id.dinner_without_image;
      View dinnerWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (dinnerWithoutImage == null) {
        break missingId;
      }
      UserMealSummaryWithoutImageBinding dinnerWithoutImageBinding = UserMealSummaryWithoutImageBinding.bind(dinnerWithoutImage);

      id = R.id.lunch_empty;
      View lunchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lunchEmpty == null) {
        break missingId;
      }
      UserMealSummaryEmptyBinding lunchEmptyBinding = UserMealSummaryEmptyBinding.bind(lunchEmpty);

      id = R.id.lunch_with_image;
      View lunchWithImage = ViewBindings.findChildViewById(rootView, id);
      if (lunchWithImage == null) {
        break missingId;
      }
      UserMealSummaryWithImageBinding lunchWithImageBinding = UserMealSummaryWithImageBinding.bind(lunchWithImage);

      id = R.id.lunch_without_image;
      View lunchWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (lunchWithoutImage == null) {
        break missingId;
      }
      UserMealSummaryWithoutImageBinding lunchWithoutImageBinding = UserMealSummaryWithoutImageBinding.bind(lunchWithoutImage);

      id = R.id.meal_breakfast_icon;
      // findChildViewById is generic, so assigning its result casts to CardView. A view under this
      // id of another type fails here with ClassCastException, not with the missing-view message.
      CardView mealBreakfastIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealBreakfastIcon == null) {
        break missingId;
      }

      id = R.id.meal_dinner_icon;
      CardView mealDinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealDinnerIcon == null) {
        break missingId;
      }

      id = R.id.meal_lunch_icon;
      CardView mealLunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealLunchIcon == null) {
        break missingId;
      }

      id = R.id.meal_snack_icon;
      CardView mealSnackIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealSnackIcon == null) {
        break missingId;
      }

      id = R.id.snack_empty;
      // Summary views are fetched as plain View, so no type check happens at this step. Any type
      // expectation is left to the nested bind.
      View snackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (snackEmpty == null) {
        break missingId;
      }
      UserMealSummaryEmptyBinding snackEmptyBinding = UserMealSummaryEmptyBinding.bind(snackEmpty);

      id = R.id.snack_with_image;
      View snackWithImage = ViewBindings.findChildViewById(rootView, id);
      if (snackWithImage == null) {
        break missingId;
      }
      UserMealSummaryWithImageBinding snackWithImageBinding = UserMealSummaryWithImageBinding.bind(snackWithImage);

      id = R.id.snack_without_image;
      View snackWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (snackWithoutImage == null) {
        break missingId;
      }
      UserMealSummaryWithoutImageBinding snackWithoutImageBinding = UserMealSummaryWithoutImageBinding.bind(snackWithoutImage);

      // The cast requires the root to be a ConstraintLayout. Any other root throws
      // ClassCastException even though every child was found.
      return new ViewMealsIconsBinding((ConstraintLayout) rootView, breakfastEmptyBinding,
          breakfastWithImageBinding, breakfastWithoutImageBinding, dinnerEmptyBinding,
          dinnerWithImageBinding, dinnerWithoutImageBinding, lunchEmptyBinding,
          lunchWithImageBinding, lunchWithoutImageBinding, mealBreakfastIcon, mealDinnerIcon,
          mealLunchIcon, mealSnackIcon, snackEmptyBinding, snackWithImageBinding,
          snackWithoutImageBinding);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller can rely on the @NonNull result and on
    // every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

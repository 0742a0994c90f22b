/*
 * Exposes the views of a CardView form: an EditText, three TextViews, a title TextView and a
 * LinearLayout, so callers can read the entry and attach click handlers. inflate creates the
 * layout and passes its root to bind. bind looks up the six views in order and throws a
 * NullPointerException with the resource name of the first one absent. A holder exists only when
 * every lookup succeeds.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class ViewGoalWeightOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView goalSubmit;

  @NonNull
  public final EditText goalWeight;

  @NonNull
  public final LinearLayout goalWeightArea;

  @NonNull
  public final TextView goalWeightUnit;

  @NonNull
  public final TextView multipleInputTitle;

  @NonNull
  public final TextView skipButton;

  private ViewGoalWeightOptionBinding(@NonNull CardView rootView, @NonNull TextView goalSubmit,
      @NonNull EditText goalWeight, @NonNull LinearLayout goalWeightArea,
      @NonNull TextView goalWeightUnit, @NonNull TextView multipleInputTitle,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.goalSubmit = goalSubmit;
    this.goalWeight = goalWeight;
    this.goalWeightArea = goalWeightArea;
    this.goalWeightUnit = goalWeightUnit;
    this.multipleInputTitle = multipleInputTitle;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoalWeightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new root layout params from parent without adding
    // it yet; inflating with attach true would return parent, not the card.
    View root = inflater.inflate(R.layout.view_goal_weight_option, parent, false);
    // Adding happens by hand here, so root keeps pointing at the inflated CardView whichever way
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoalWeightOptionBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the failure path can name the exact view; for example,
    // a layout lacking skip_button reaches the throw with id equal to R.id.skip_button.
    int id;
    missingId: {
      id = R.id.goal_submit;
      TextView goalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (goalSubmit == null) {
        break missingId;
      }

      id = R.id.goal_weight;
      // The lookup's generic return is cast to EditText on assignment, so a view of another type
      // at this ID fails with ClassCastException, not with the missing-ID message.
      EditText goalWeight = ViewBindings.findChildViewById(rootView, id);
      if (goalWeight == null) {
        break missingId;
      }

      id = R.id.goal_weight_area;
      LinearLayout goalWeightArea = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightArea == null) {
        break missingId;
      }

      id = R.id.goal_weight_unit;
      TextView goalWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightUnit == null) {
        break missingId;
      }

      id = R.id.multiple_input_title;
      TextView multipleInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (multipleInputTitle == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast to CardView here, so inflating another layout into this binding fails at
      // this line.
      return new ViewGoalWeightOptionBinding((CardView) rootView, goalSubmit, goalWeight,
          goalWeightArea, goalWeightUnit, multipleInputTitle, skipButton);
    }
    // This is reached only by a break; getResourceName throws Resources.NotFoundException if the
    // ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

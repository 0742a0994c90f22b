/*
 * Binds the calorie-consuming-activities submit layout to typed fields: an activity card, a main
 * container, a submit button, and included error and progress layouts. It follows the same lookup
 * scheme as the edit binding, but has no destroy button. inflate creates the views and delegates
 * to bind, which resolves each child by id in a fixed order and wraps the included layouts in
 * their own binding classes. Any missing child aborts with an exception naming it, so every field
 * is filled on success.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesRecordView;
import jp.co.fincapp.R;

public final class FragmentCalorieConsumingActivitiesSubmitBinding implements ViewBinding {
  /**
   * Root view passed into bind, typed as ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalorieConsumingActivitiesRecordView activityCard;

  /**
   * The error field holds the binding of an included layout, built from the view found under the
   * error id.
   */
  @NonNull
  public final ViewErrorLayoutBinding error;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewProgressLayoutBinding progressBar;

  @NonNull
  public final TextView submitButton;

  private FragmentCalorieConsumingActivitiesSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalorieConsumingActivitiesRecordView activityCard,
      @NonNull ViewErrorLayoutBinding error, @NonNull ConstraintLayout main,
      @NonNull ViewProgressLayoutBinding progressBar, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.error = error;
    this.main = main;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalorieConsumingActivitiesSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent
    // only shapes its layout parameters. Attachment happens on the next lines when requested.
    View root = inflater.inflate(R.layout.fragment_calorie_consuming_activities_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalorieConsumingActivitiesSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view currently being searched for. A null result breaks out of
    // this labelled block, and the code after it reports that id, so lookups earlier in the
    // sequence are reported first.
    missingId: {
      id = R.id.activity_card;
      CalorieConsumingActivitiesRecordView activityCard = ViewBindings.findChildViewById(rootView, id);
      if (activityCard == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Binding the included error layout happens right after its view is found, before later
      // lookups run.
      ViewErrorLayoutBinding binding_error = ViewErrorLayoutBinding.bind(error);

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // This id is taken from com.lanvonor.data.R, and the progress include must use it.
      id = com.lanvonor.data.R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ViewProgressLayoutBinding binding_progressBar = ViewProgressLayoutBinding.bind(progressBar);

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentCalorieConsumingActivitiesSubmitBinding((ConstraintLayout) rootView,
          activityCard, binding_error, main, binding_progressBar, submitButton);
    }
    // Only reachable by a break. The id is looked up in the view's resources to give a readable
    // name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

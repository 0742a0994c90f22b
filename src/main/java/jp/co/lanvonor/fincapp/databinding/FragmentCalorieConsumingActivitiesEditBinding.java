/*
 * Holds typed references to the views of the calorie-consuming-activities edit layout, resolved
 * once from a root view. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind looks up the activity card, the destroy and submit buttons, the main container,
 * and the included error and progress layouts by id, and wraps each included view in its own
 * binding object. If any lookup fails, bind throws instead of returning a partial object, so every
 * public field is non-null once an instance exists.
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

public final class FragmentCalorieConsumingActivitiesEditBinding implements ViewBinding {
  /**
   * The root given to bind, already cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalorieConsumingActivitiesRecordView activityCard;

  @NonNull
  public final TextView destroyButton;

  /**
   * error and progressBar are bindings of included layouts rather than raw views, so the views
   * inside them are reached through these objects.
   */
  @NonNull
  public final ViewErrorLayoutBinding error;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewProgressLayoutBinding progressBar;

  @NonNull
  public final TextView submitButton;

  private FragmentCalorieConsumingActivitiesEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalorieConsumingActivitiesRecordView activityCard,
      @NonNull TextView destroyButton, @NonNull ViewErrorLayoutBinding error,
      @NonNull ConstraintLayout main, @NonNull ViewProgressLayoutBinding progressBar,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.destroyButton = destroyButton;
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
  public static FragmentCalorieConsumingActivitiesEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while still
    // returning the layout's own root. Attaching is done separately below, so bind never receives
    // the parent by mistake.
    View root = inflater.inflate(R.layout.fragment_calorie_consuming_activities_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalorieConsumingActivitiesEditBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up. The first null result breaks out of
    // this labelled block with id still naming that view, so the order of lookups decides which id
    // is reported when several are absent.
    missingId: {
      id = R.id.activity_card;
      CalorieConsumingActivitiesRecordView activityCard = ViewBindings.findChildViewById(rootView, id);
      if (activityCard == null) {
        break missingId;
      }

      id = R.id.destroy_button;
      TextView destroyButton = ViewBindings.findChildViewById(rootView, id);
      if (destroyButton == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ViewErrorLayoutBinding binding_error = ViewErrorLayoutBinding.bind(error);

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The progress bar id comes from the com.lanvonor.data R class, so the include in the layout
      // must carry that id.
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

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, after every lookup has already succeeded.
      return new FragmentCalorieConsumingActivitiesEditBinding((ConstraintLayout) rootView,
          activityCard, destroyButton, binding_error, main, binding_progressBar, submitButton);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // message names the missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

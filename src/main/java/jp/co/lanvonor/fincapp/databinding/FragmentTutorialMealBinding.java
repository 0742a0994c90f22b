/*
 * Binds the fragment_tutorial_meal layout under a ConstraintLayout root. It covers calorie text
 * and progress views, goal-setting status views, paging buttons, two guidelines, an advice
 * notification view, and two included sub-layouts. The included sub-layouts are exposed as their
 * own binding classes, not as plain views. inflate creates the tree and calls bind. bind walks
 * sixteen ids in a fixed order, wrapping each included sub-layout as it is found, and either
 * returns the complete set or throws, naming the first id it could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.AdviceNotificationView;
import jp.co.fincapp.R;

public final class FragmentTutorialMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdviceNotificationView adviceNotification;

  @NonNull
  public final TextView calLeftText;

  @NonNull
  public final ProgressBar calProgress;

  @NonNull
  public final ImageView calTargetImage;

  @NonNull
  public final TextView calText;

  @NonNull
  public final ConstraintLayout calorieWrap;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView goalSettingStatus;

  @NonNull
  public final FrameLayout goalSettingStatusWrap;

  @NonNull
  public final TextView graphTitleText;

  @NonNull
  public final TextView maxCalText;

  @NonNull
  public final ImageButton nextButton;

  /**
   * This field is the binding for the included footer layout, not a View. Its own typed fields
   * reach the footer's children.
   */
  @NonNull
  public final NutrientStateDetailGraphFooterItemBinding pagerFooter;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final Guideline startGuideline;

  /**
   * This field is the binding for the included meal graph layout. Like pagerFooter, its children
   * are reached through that binding's fields.
   */
  @NonNull
  public final ViewGraphMealBinding viewGraphMeal;

  private FragmentTutorialMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdviceNotificationView adviceNotification, @NonNull TextView calLeftText,
      @NonNull ProgressBar calProgress, @NonNull ImageView calTargetImage, @NonNull TextView calText,
      @NonNull ConstraintLayout calorieWrap, @NonNull Guideline endGuideline,
      @NonNull ImageView goalSettingStatus, @NonNull FrameLayout goalSettingStatusWrap,
      @NonNull TextView graphTitleText, @NonNull TextView maxCalText,
      @NonNull ImageButton nextButton,
      @NonNull NutrientStateDetailGraphFooterItemBinding pagerFooter,
      @NonNull ImageButton prevButton, @NonNull Guideline startGuideline,
      @NonNull ViewGraphMealBinding viewGraphMeal) {
    this.rootView = rootView;
    this.adviceNotification = adviceNotification;
    this.calLeftText = calLeftText;
    this.calProgress = calProgress;
    this.calTargetImage = calTargetImage;
    this.calText = calText;
    this.calorieWrap = calorieWrap;
    this.endGuideline = endGuideline;
    this.goalSettingStatus = goalSettingStatus;
    this.goalSettingStatusWrap = goalSettingStatusWrap;
    this.graphTitleText = graphTitleText;
    this.maxCalText = maxCalText;
    this.nextButton = nextButton;
    this.pagerFooter = pagerFooter;
    this.prevButton = prevButton;
    this.startGuideline = startGuideline;
    this.viewGraphMeal = viewGraphMeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent-derived layout params and
    // the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialMealBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is alphabetical by id: advice_notification through view_graph_meal. When
    // several views are missing, the one earliest in that order is reported. For example, if
    // cal_text and next_button are both missing, id is R.id.cal_text at the break.
    missingId: {
      id = R.id.advice_notification;
      AdviceNotificationView adviceNotification = ViewBindings.findChildViewById(rootView, id);
      if (adviceNotification == null) {
        break missingId;
      }

      id = R.id.cal_left_text;
      TextView calLeftText = ViewBindings.findChildViewById(rootView, id);
      if (calLeftText == null) {
        break missingId;
      }

      id = R.id.cal_progress;
      ProgressBar calProgress = ViewBindings.findChildViewById(rootView, id);
      if (calProgress == null) {
        break missingId;
      }

      id = R.id.cal_target_image;
      ImageView calTargetImage = ViewBindings.findChildViewById(rootView, id);
      if (calTargetImage == null) {
        break missingId;
      }

      id = R.id.cal_text;
      TextView calText = ViewBindings.findChildViewById(rootView, id);
      if (calText == null) {
        break missingId;
      }

      id = R.id.calorie_wrap;
      ConstraintLayout calorieWrap = ViewBindings.findChildViewById(rootView, id);
      if (calorieWrap == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Guidelines are ConstraintLayout helper views that have ids like any child. They are looked
      // up and stored the same way, so removing one from the layout makes bind throw.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.goal_setting_status;
      ImageView goalSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (goalSettingStatus == null) {
        break missingId;
      }

      id = R.id.goal_setting_status_wrap;
      FrameLayout goalSettingStatusWrap = ViewBindings.findChildViewById(rootView, id);
      if (goalSettingStatusWrap == null) {
        break missingId;
      }

      id = R.id.graph_title_text;
      TextView graphTitleText = ViewBindings.findChildViewById(rootView, id);
      if (graphTitleText == null) {
        break missingId;
      }

      id = R.id.max_cal_text;
      TextView maxCalText = ViewBindings.findChildViewById(rootView, id);
      if (maxCalText == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager_footer;
      // The included footer is first found as a plain View by the id it has in this layout. Only
      // its presence is checked before it is handed to the footer binding.
      View pagerFooter = ViewBindings.findChildViewById(rootView, id);
      if (pagerFooter == null) {
        break missingId;
      }
      // The footer's sub-binding is created right away, before prev_button is looked up. So the
      // footer binding's own bind runs even when a later id in this list turns out to be missing.
      NutrientStateDetailGraphFooterItemBinding binding_pagerFooter = NutrientStateDetailGraphFooterItemBinding.bind(pagerFooter);

      id = R.id.prev_button;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.view_graph_meal;
      // As with pager_footer, the id used is the one the include has in this layout. The
      // sub-layout's own root id is not used.
      View viewGraphMeal = ViewBindings.findChildViewById(rootView, id);
      if (viewGraphMeal == null) {
        break missingId;
      }
      ViewGraphMealBinding binding_viewGraphMeal = ViewGraphMealBinding.bind(viewGraphMeal);

      // The cast to ConstraintLayout happens last. A wrong root type therefore shows up as
      // ClassCastException only after all sixteen lookups and both sub-bindings have succeeded.
      return new FragmentTutorialMealBinding((ConstraintLayout) rootView, adviceNotification,
          calLeftText, calProgress, calTargetImage, calText, calorieWrap, endGuideline,
          goalSettingStatus, goalSettingStatusWrap, graphTitleText, maxCalText, nextButton,
          binding_pagerFooter, prevButton, startGuideline, binding_viewGraphMeal);
    }
    // Only the first missing id reaches this point. The message holds its full resource name, so a
    // maintainer can see which view in the layout was removed or renamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

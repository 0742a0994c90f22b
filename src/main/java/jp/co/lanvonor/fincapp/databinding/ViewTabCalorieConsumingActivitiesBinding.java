/*
 * Gives typed access to the views of the calorie-consuming activities tab layout: text views,
 * image views, three recycler lists, several constraint layouts, two AdBannerView containers, a
 * Space and a floating action button, all under a SwipeRefreshLayout root. inflate builds the view
 * tree from R.layout.view_tab_calorie_consuming_activities and passes its root to bind. bind looks
 * up every required child by id, wraps the error layout in its own ViewErrorLayoutBinding, and
 * either returns a binding holding them all or throws, naming the first id it could not find.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.lanvonor.fincapp.ui.common.AdBannerView;
import jp.co.fincapp.R;

/**
 * Instances come only from bind, since the constructor is private and bind returns only after
 * every lookup succeeded, so no field of a live binding is null.
 */
public final class ViewTabCalorieConsumingActivitiesBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object as swipeRefresh, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView activitiesDate;

  @NonNull
  public final ImageView activitiesDateLeftButton;

  @NonNull
  public final ImageView activitiesDateRightButton;

  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView calorieConsumingTitle;

  @NonNull
  public final TextView calorieConsumingUnit;

  @NonNull
  public final TextView calorieConsumingValue;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView favoriteItemEditButton;

  @NonNull
  public final TextView favoriteItemsCountCloseBracket;

  @NonNull
  public final TextView favoriteItemsCountOpenBracket;

  @NonNull
  public final TextView favoriteItemsCounts;

  @NonNull
  public final TextView favoriteItemsEmpty;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the error layout's children
   * through this object instead of looking them up again.
   */
  @NonNull
  public final ViewErrorLayoutBinding favoriteItemsErrorLayout;

  @NonNull
  public final ConstraintLayout favoriteItemsLayout;

  @NonNull
  public final RecyclerView favoriteItemsRecycler;

  @NonNull
  public final TextView favoriteItemsTitle;

  @NonNull
  public final FloatingActionButton floatingSubmitButton;

  @NonNull
  public final AdBannerView overlayAdContainer;

  @NonNull
  public final AdBannerView overlayAdRectangleContainer;

  @NonNull
  public final Space space;

  /**
   * Not found by id: bind fills it with rootView itself, so it and getRoot() refer to the same
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout userActivities;

  @NonNull
  public final ConstraintLayout userActivitiesEmpty;

  @NonNull
  public final RecyclerView userActivitiesRecycler;

  /**
   * Only stores the views; all lookup and checking happens in bind, its sole caller.
   */
  private ViewTabCalorieConsumingActivitiesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView activitiesDate, @NonNull ImageView activitiesDateLeftButton,
      @NonNull ImageView activitiesDateRightButton, @NonNull RecyclerView adList,
      @NonNull TextView addButton, @NonNull TextView calorieConsumingTitle,
      @NonNull TextView calorieConsumingUnit, @NonNull TextView calorieConsumingValue,
      @NonNull ConstraintLayout content, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTitle, @NonNull TextView favoriteItemEditButton,
      @NonNull TextView favoriteItemsCountCloseBracket,
      @NonNull TextView favoriteItemsCountOpenBracket, @NonNull TextView favoriteItemsCounts,
      @NonNull TextView favoriteItemsEmpty, @NonNull ViewErrorLayoutBinding favoriteItemsErrorLayout,
      @NonNull ConstraintLayout favoriteItemsLayout, @NonNull RecyclerView favoriteItemsRecycler,
      @NonNull TextView favoriteItemsTitle, @NonNull FloatingActionButton floatingSubmitButton,
      @NonNull AdBannerView overlayAdContainer,
      @NonNull AdBannerView overlayAdRectangleContainer, @NonNull Space space,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout userActivities,
      @NonNull ConstraintLayout userActivitiesEmpty,
      @NonNull RecyclerView userActivitiesRecycler) {
    this.rootView = rootView;
    this.activitiesDate = activitiesDate;
    this.activitiesDateLeftButton = activitiesDateLeftButton;
    this.activitiesDateRightButton = activitiesDateRightButton;
    this.adList = adList;
    this.addButton = addButton;
    this.calorieConsumingTitle = calorieConsumingTitle;
    this.calorieConsumingUnit = calorieConsumingUnit;
    this.calorieConsumingValue = calorieConsumingValue;
    this.content = content;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.favoriteItemEditButton = favoriteItemEditButton;
    this.favoriteItemsCountCloseBracket = favoriteItemsCountCloseBracket;
    this.favoriteItemsCountOpenBracket = favoriteItemsCountOpenBracket;
    this.favoriteItemsCounts = favoriteItemsCounts;
    this.favoriteItemsEmpty = favoriteItemsEmpty;
    this.favoriteItemsErrorLayout = favoriteItemsErrorLayout;
    this.favoriteItemsLayout = favoriteItemsLayout;
    this.favoriteItemsRecycler = favoriteItemsRecycler;
    this.favoriteItemsTitle = favoriteItemsTitle;
    this.floatingSubmitButton = floatingSubmitButton;
    this.overlayAdContainer = overlayAdContainer;
    this.overlayAdRectangleContainer = overlayAdRectangleContainer;
    this.space = space;
    this.swipeRefresh = swipeRefresh;
    this.userActivities = userActivities;
    this.userActivitiesEmpty = userActivitiesEmpty;
    this.userActivitiesRecycler = userActivitiesRecycler;
  }

  /**
   * Returns the view bind received, typed as SwipeRefreshLayout rather than plain View.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false as the inflater's attach flag so the call returns the new layout root, not
   * parent, while parent still supplies layout params; bind needs that root. When attachToParent
   * is true the root is added by hand afterwards, which needs a non-null parent because
   * parent.addView is called without a check.
   */
  @NonNull
  public static ViewTabCalorieConsumingActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_calorie_consuming_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabCalorieConsumingActivitiesBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id whose view was
    // missing; if add_button is absent, for example, id equals R.id.add_button when control
    // reaches the throw.
    int id;
    // Labeled block: every break skips the return and falls through to the error path below, so
    // leaving this block either yields a complete binding or ends in an exception.
    missingId: {
      id = R.id.activities_date;
      TextView activitiesDate = ViewBindings.findChildViewById(rootView, id);
      if (activitiesDate == null) {
        break missingId;
      }

      id = R.id.activities_date_left_button;
      ImageView activitiesDateLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (activitiesDateLeftButton == null) {
        break missingId;
      }

      id = R.id.activities_date_right_button;
      ImageView activitiesDateRightButton = ViewBindings.findChildViewById(rootView, id);
      if (activitiesDateRightButton == null) {
        break missingId;
      }

      id = R.id.adList;
      RecyclerView adList = ViewBindings.findChildViewById(rootView, id);
      if (adList == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.calorie_consuming_title;
      TextView calorieConsumingTitle = ViewBindings.findChildViewById(rootView, id);
      if (calorieConsumingTitle == null) {
        break missingId;
      }

      id = R.id.calorie_consuming_unit;
      TextView calorieConsumingUnit = ViewBindings.findChildViewById(rootView, id);
      if (calorieConsumingUnit == null) {
        break missingId;
      }

      id = R.id.calorie_consuming_value;
      TextView calorieConsumingValue = ViewBindings.findChildViewById(rootView, id);
      if (calorieConsumingValue == null) {
        break missingId;
      }

      // This id is read from com.appsflyer.R rather than jp.co.fincapp.R; the lookup succeeds only
      // if a child of this layout carries that same id value.
      id = com.appsflyer.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.favorite_item_edit_button;
      TextView favoriteItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemEditButton == null) {
        break missingId;
      }

      id = R.id.favorite_items_count_close_bracket;
      TextView favoriteItemsCountCloseBracket = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsCountCloseBracket == null) {
        break missingId;
      }

      id = R.id.favorite_items_count_open_bracket;
      TextView favoriteItemsCountOpenBracket = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsCountOpenBracket == null) {
        break missingId;
      }

      id = R.id.favorite_items_counts;
      TextView favoriteItemsCounts = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsCounts == null) {
        break missingId;
      }

      id = R.id.favorite_items_empty;
      TextView favoriteItemsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsEmpty == null) {
        break missingId;
      }

      id = R.id.favorite_items_error_layout;
      View favoriteItemsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsErrorLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewErrorLayoutBinding.bind never receives null; any
      // exception it throws for its own children propagates out of this method directly instead of
      // through the missingId message.
      ViewErrorLayoutBinding binding_favoriteItemsErrorLayout = ViewErrorLayoutBinding.bind(favoriteItemsErrorLayout);

      id = R.id.favorite_items_layout;
      ConstraintLayout favoriteItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsLayout == null) {
        break missingId;
      }

      id = R.id.favorite_items_recycler;
      RecyclerView favoriteItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsRecycler == null) {
        break missingId;
      }

      id = R.id.favorite_items_title;
      TextView favoriteItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsTitle == null) {
        break missingId;
      }

      id = R.id.floating_submit_button;
      FloatingActionButton floatingSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingSubmitButton == null) {
        break missingId;
      }

      id = R.id.overlay_ad_container;
      AdBannerView overlayAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayAdContainer == null) {
        break missingId;
      }

      id = R.id.overlay_ad_rectangle_container;
      AdBannerView overlayAdRectangleContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayAdRectangleContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root doubles as the swipeRefresh field; this cast runs before the last three lookups,
      // so a root of another type fails here with ClassCastException rather than with a
      // missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.user_activities;
      ConstraintLayout userActivities = ViewBindings.findChildViewById(rootView, id);
      if (userActivities == null) {
        break missingId;
      }

      id = R.id.user_activities_empty;
      ConstraintLayout userActivitiesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userActivitiesEmpty == null) {
        break missingId;
      }

      id = R.id.user_activities_recycler;
      RecyclerView userActivitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userActivitiesRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast once more for the rootView
      // field and swipeRefresh is passed separately, though both name the same object.
      return new ViewTabCalorieConsumingActivitiesBinding((SwipeRefreshLayout) rootView,
          activitiesDate, activitiesDateLeftButton, activitiesDateRightButton, adList, addButton,
          calorieConsumingTitle, calorieConsumingUnit, calorieConsumingValue, content, emptyImage,
          emptyTitle, favoriteItemEditButton, favoriteItemsCountCloseBracket,
          favoriteItemsCountOpenBracket, favoriteItemsCounts, favoriteItemsEmpty,
          binding_favoriteItemsErrorLayout, favoriteItemsLayout, favoriteItemsRecycler,
          favoriteItemsTitle, floatingSubmitButton, overlayAdContainer,
          overlayAdRectangleContainer, space, swipeRefresh, userActivities, userActivitiesEmpty,
          userActivitiesRecycler);
    }
    // Converts the numeric id back to its resource name for the message; the labeled block
    // guarantees id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with NullPointerException, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

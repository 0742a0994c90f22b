/*
 * Gives typed access to the favorite calorie-consuming-activities list layout: an add button, a
 * notice text, a favorite-items container with its recycler, and included error and progress
 * layouts. inflate creates the layout and passes the root to bind. bind resolves each child by id
 * in a fixed order and wraps the two included views in their own bindings. Because a single
 * missing view makes bind throw, all six fields are non-null once an instance exists.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentFavoriteCalorieConsumingActivitiesListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  /**
   * errorLayout and progressBar hold bindings over included layouts, so their children are
   * accessed through those objects.
   */
  @NonNull
  public final ViewErrorLayoutBinding errorLayout;

  /**
   * A container and its recycler are kept as separate fields because the layout gives each its own
   * id. Both must exist for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout favoriteItems;

  @NonNull
  public final RecyclerView favoriteItemsRecycler;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ViewProgressLayoutBinding progressBar;

  private FragmentFavoriteCalorieConsumingActivitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ViewErrorLayoutBinding errorLayout,
      @NonNull ConstraintLayout favoriteItems, @NonNull RecyclerView favoriteItemsRecycler,
      @NonNull TextView noticeText, @NonNull ViewProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.errorLayout = errorLayout;
    this.favoriteItems = favoriteItems;
    this.favoriteItemsRecycler = favoriteItemsRecycler;
    this.noticeText = noticeText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteCalorieConsumingActivitiesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is added to it
    // afterwards, and only when attachToParent is true, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_favorite_calorie_consuming_activities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteCalorieConsumingActivitiesListBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup first stores its id. The first null result breaks out of this labelled block, so
    // if both add_button and notice_text were missing, add_button would be the one reported.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

      id = R.id.favorite_items;
      ConstraintLayout favoriteItems = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItems == null) {
        break missingId;
      }

      id = R.id.favorite_items_recycler;
      RecyclerView favoriteItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemsRecycler == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // This id is taken from com.lanvonor.data.R rather than the app's R.
      id = com.lanvonor.data.R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ViewProgressLayoutBinding binding_progressBar = ViewProgressLayoutBinding.bind(progressBar);

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentFavoriteCalorieConsumingActivitiesListBinding((ConstraintLayout) rootView,
          addButton, binding_errorLayout, favoriteItems, favoriteItemsRecycler, noticeText,
          binding_progressBar);
    }
    // Reached only after a break. The id left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

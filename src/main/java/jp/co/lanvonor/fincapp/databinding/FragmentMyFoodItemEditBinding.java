/*
 * Binds the food item edit screen, whose ConstraintLayout root holds an app bar, a toolbar, a
 * scrolling list container, a recycler view and a completion button. inflate builds
 * R.layout.fragment_my_food_item_edit, and its one-argument form uses no parent. bind resolves
 * five ids in order before calling the private constructor. The recycler view's id is resolved
 * from com.lanvonor.data.R while the other four come from the app's R, so one layout mixes ids
 * from two resource classes.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fincapp.R;

/**
 * A view binding for @layout/fragment_my_food_item_edit
 */
public final class FragmentMyFoodItemEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonEditCompletedNext;

  @NonNull
  public final NestedScrollView myFoodItemComponentList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * toolBar and toolbar are two separate views: tool_bar is the AppBarLayout and toolbar is the
   * Toolbar. They are told apart only by the underscore in the id and the capital B in the field
   * name.
   */
  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyFoodItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonEditCompletedNext,
      @NonNull NestedScrollView myFoodItemComponentList, @NonNull RecyclerView recyclerView,
      @NonNull AppBarLayout toolBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonEditCompletedNext = buttonEditCompletedNext;
    this.myFoodItemComponentList = myFoodItemComponentList;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFoodItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater does not apply the root's layout_ attributes; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFoodItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params against the container but returns the
    // layout's own root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_food_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFoodItemEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The five lookups run in order, and the first that returns null breaks out with id naming
    // that view. So if the app bar is missing, the toolbar is never looked up.
    missingId: {
      id = R.id.button_edit_completed_next;
      AppCompatTextView buttonEditCompletedNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCompletedNext == null) {
        break missingId;
      }

      id = R.id.my_food_item_component_list;
      NestedScrollView myFoodItemComponentList = ViewBindings.findChildViewById(rootView, id);
      if (myFoodItemComponentList == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R, not from this app's R. The recycler view in the layout
      // must use that id for this lookup to find it.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AppBarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMyFoodItemEditBinding((ConstraintLayout) rootView, buttonEditCompletedNext,
          myFoodItemComponentList, recyclerView, toolBar, toolbar);
    }
    // Example: if my_food_item_component_list is absent, id keeps
    // R.id.my_food_item_component_list, and the exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

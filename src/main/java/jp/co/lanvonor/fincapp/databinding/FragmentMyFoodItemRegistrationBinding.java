/*
 * Wraps the fragment_my_food_item_registration layout so callers reach its five required views
 * through typed final fields instead of repeated lookups. inflate builds the view tree and hands
 * its root to bind. bind looks up each view by id in a fixed order, then either builds the holder
 * or throws, naming the first id it could not find. Instances do not change once built, and
 * getRoot returns the same ConstraintLayout that bind was given.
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

public final class FragmentMyFoodItemRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonRegistrationCompletedNext;

  @NonNull
  public final NestedScrollView myFoodItemComponentList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyFoodItemRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonRegistrationCompletedNext,
      @NonNull NestedScrollView myFoodItemComponentList, @NonNull RecyclerView recyclerView,
      @NonNull AppBarLayout toolBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRegistrationCompletedNext = buttonRegistrationCompletedNext;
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
  public static FragmentMyFoodItemRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs, while passing the parent still lets its layout parameters apply. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_food_item_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFoodItemRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id that came back
    // null. A missing button, for example, leaves R.id.button_registration_completed_next for the
    // message below.
    missingId: {
      id = R.id.button_registration_completed_next;
      AppCompatTextView buttonRegistrationCompletedNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrationCompletedNext == null) {
        break missingId;
      }

      id = R.id.my_food_item_component_list;
      NestedScrollView myFoodItemComponentList = ViewBindings.findChildViewById(rootView, id);
      if (myFoodItemComponentList == null) {
        break missingId;
      }

      // This id comes from com.lanvonor.data.R, not the app's R.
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

      // The cast assumes the root is a ConstraintLayout; a root of any other type ends in a
      // ClassCastException here rather than the missing-view error.
      return new FragmentMyFoodItemRegistrationBinding((ConstraintLayout) rootView,
          buttonRegistrationCompletedNext, myFoodItemComponentList, recyclerView, toolBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

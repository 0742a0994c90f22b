/*
 * Binds the fragment_my_food_nutrient_edit layout to four typed view fields plus its
 * ConstraintLayout root. Either inflate overload creates the tree and calls bind. bind checks the
 * completion button, recycler view, app bar and toolbar in that order and throws on the first one
 * that is absent. The resulting object only holds view references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fincapp.R;

public final class FragmentMyFoodNutrientEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonEditCompleted;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyFoodNutrientEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonEditCompleted, @NonNull RecyclerView recyclerView,
      @NonNull AppBarLayout toolBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonEditCompleted = buttonEditCompleted;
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
  public static FragmentMyFoodNutrientEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the only combination that skips addView, so this
    // overload never dereferences a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFoodNutrientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_food_nutrient_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFoodNutrientEditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup: each break jumps to the
    // throw below with id still set to the view that was not found, while full success returns
    // from inside the block.
    missingId: {
      id = R.id.button_edit_completed;
      AppCompatTextView buttonEditCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCompleted == null) {
        break missingId;
      }

      // Taken from com.lanvonor.data.R, not the app's R.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.tool_bar and R.id.toolbar are separate ids holding different view types, so swapping
      // them would fail the typed assignment with a ClassCastException at runtime.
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

      return new FragmentMyFoodNutrientEditBinding((ConstraintLayout) rootView, buttonEditCompleted,
          recyclerView, toolBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

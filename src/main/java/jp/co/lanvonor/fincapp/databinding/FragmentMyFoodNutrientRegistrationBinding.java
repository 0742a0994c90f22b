/*
 * Gives typed access to the fragment_my_food_nutrient_registration layout: a completion button, a
 * recycler view, an app bar and a toolbar under a ConstraintLayout root. inflate turns the layout
 * into views and passes the root to bind. bind resolves the four ids in sequence and either
 * returns a fully populated holder or throws a NullPointerException naming the first absent id.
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

public final class FragmentMyFoodNutrientRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.button_registration_completed, a different id from the
   * button_registration_completed_next used by the item registration screen.
   */
  @NonNull
  public final AppCompatTextView buttonRegistrationCompleted;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyFoodNutrientRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonRegistrationCompleted, @NonNull RecyclerView recyclerView,
      @NonNull AppBarLayout toolBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRegistrationCompleted = buttonRegistrationCompleted;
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
  public static FragmentMyFoodNutrientRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFoodNutrientRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method returns bind(root) rather than the parent even when attachToParent is true,
    // because the root is added to parent only after inflation.
    View root = inflater.inflate(R.layout.fragment_my_food_nutrient_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFoodNutrientRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_registration_completed;
      // findChildViewById casts its result to the declared type, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the null check.
      AppCompatTextView buttonRegistrationCompleted = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrationCompleted == null) {
        break missingId;
      }

      // The only id here from com.lanvonor.data.R.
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

      return new FragmentMyFoodNutrientRegistrationBinding((ConstraintLayout) rootView,
          buttonRegistrationCompleted, recyclerView, toolBar, toolbar);
    }
    // This line is reached only through a break, so getResourceName gets an id that exists in the
    // resources but had no matching view in this tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

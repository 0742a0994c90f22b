/*
 * Holds typed references to the views of the fragment_my_food_list layout, including a nested
 * binding for an embedded empty-state view. inflate, with or without a parent, produces the view
 * tree and passes its root to bind. bind resolves five ids one after another and stops at the
 * first that returns null, turning it into an exception that names that id. The private
 * constructor is called only when every lookup succeeds, so a built instance never holds a null
 * field.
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

public final class FragmentMyFoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Unlike the other fields, this is a binding rather than a view; the included view's own
   * children are reached through it.
   */
  @NonNull
  public final ViewMyFoodEmptyStateBinding myFoodEmptyStateView;

  @NonNull
  public final AppCompatTextView myFoodStartRegistrationButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyFoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull ViewMyFoodEmptyStateBinding myFoodEmptyStateView,
      @NonNull AppCompatTextView myFoodStartRegistrationButton,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.myFoodEmptyStateView = myFoodEmptyStateView;
    this.myFoodStartRegistrationButton = myFoodStartRegistrationButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout parameters from,
    // so the caller sets them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFoodListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.my_food_empty_state_view;
      View myFoodEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (myFoodEmptyStateView == null) {
        break missingId;
      }
      // The empty-state view is wrapped only after its null check, so the nested bind always
      // receives a non-null view; any lookups inside it follow that binding's own rules.
      ViewMyFoodEmptyStateBinding binding_myFoodEmptyStateView = ViewMyFoodEmptyStateBinding.bind(myFoodEmptyStateView);

      id = R.id.my_food_start_registration_button;
      AppCompatTextView myFoodStartRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (myFoodStartRegistrationButton == null) {
        break missingId;
      }

      // Resolved from com.lanvonor.data.R rather than the app's R.
      id = com.lanvonor.data.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyFoodListBinding((ConstraintLayout) rootView, appbarLayout,
          binding_myFoodEmptyStateView, myFoodStartRegistrationButton, recyclerView, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar, for instance,
    // yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_post_user_meal layout: a ConstraintLayout root holding an app bar, a toolbar,
 * a list, two buttons and an included progress sub-layout. bind resolves each ID in turn and wraps
 * the included progress view in its own ViewProgressLayoutBinding. It returns the assembled
 * instance, or throws with the first ID that could not be found.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fincapp.R;

public final class FragmentPostUserMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button mealRecordSave;

  @NonNull
  public final Button mealSkipp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field holds a nested binding rather than a View, so callers reach the progress
   * sub-layout's views through it.
   */
  @NonNull
  public final ViewProgressLayoutBinding viewProgressLayout;

  private FragmentPostUserMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button mealRecordSave,
      @NonNull Button mealSkipp, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull ViewProgressLayoutBinding viewProgressLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.mealRecordSave = mealRecordSave;
    this.mealSkipp = mealSkipp;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewProgressLayout = viewProgressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut overload for callers that have no container. With a null parent and no attachment, no
   * parent-specific LayoutParams are built for the root at this point.
   */
  @NonNull
  public static FragmentPostUserMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added manually only when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentPostUserMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_user_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostUserMealBinding bind(@NonNull View rootView) {
    // After any break out of the labelled block, id holds the ID whose lookup returned null. The
    // exception below reports that ID, which is always the first missing one in this order.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.meal_record_save;
      Button mealRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (mealRecordSave == null) {
        break missingId;
      }

      id = R.id.meal_skipp;
      Button mealSkipp = ViewBindings.findChildViewById(rootView, id);
      if (mealSkipp == null) {
        break missingId;
      }

      // This ID comes from com.lanvonor.data.R, not this module's R. The layout's list must use that
      // ID.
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

      id = R.id.view_progress_layout;
      // The included layout is first fetched as a plain View, and its presence is checked like any
      // other child before it is handed to the nested bind.
      View viewProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLayout == null) {
        break missingId;
      }
      // The nested bind runs before this binding is constructed. Any exception it throws leaves
      // this method before a FragmentPostUserMealBinding exists.
      ViewProgressLayoutBinding binding_viewProgressLayout = ViewProgressLayoutBinding.bind(viewProgressLayout);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentPostUserMealBinding((ConstraintLayout) rootView, appbarLayout,
          mealRecordSave, mealSkipp, recyclerView, toolbar, binding_viewProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

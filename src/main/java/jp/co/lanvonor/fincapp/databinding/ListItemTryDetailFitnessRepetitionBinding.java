/*
 * Binds list_item_try_detail_fitness_repetition, whose root view is itself a FincListCaption; no
 * child lookup is needed, so bind only checks for null and casts.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.lanvonor.fincapp.ui.common.FincListCaption;
import jp.co.fincapp.R;

public final class ListItemTryDetailFitnessRepetitionBinding implements ViewBinding {
  @NonNull
  private final FincListCaption rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is the repetitions view.
   */
  @NonNull
  public final FincListCaption repetitions;

  private ListItemTryDetailFitnessRepetitionBinding(@NonNull FincListCaption rootView,
      @NonNull FincListCaption repetitions) {
    this.rootView = rootView;
    this.repetitions = repetitions;
  }

  @Override
  @NonNull
  public FincListCaption getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailFitnessRepetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_try_detail_fitness_repetition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailFitnessRepetitionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    FincListCaption repetitions = (FincListCaption) rootView;

    return new ListItemTryDetailFitnessRepetitionBinding((FincListCaption) rootView, repetitions);
  }
}

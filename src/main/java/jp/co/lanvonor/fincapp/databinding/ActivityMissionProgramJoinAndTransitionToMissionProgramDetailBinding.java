/*
 * Wraps the layout's root, which has no required children. Both inflate overloads inflate
 * detached, add the root to parent only when attachToParent is set, and pass it to bind, which
 * only casts the root and so accepts any FrameLayout.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fincapp.R;

/**
 * Typed handles to the views of
 * activity_mission_program_join_and_transition_to_mission_program_detail: the blank screen shown
 * while joining a program.
 */
public final class ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the whole binding: there are no child fields to fill.
   */
  private ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_mission_program_join_and_transition_to_mission_program_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless rootView is a FrameLayout.
    return new ActivityMissionProgramJoinAndTransitionToMissionProgramDetailBinding((FrameLayout) rootView);
  }
}

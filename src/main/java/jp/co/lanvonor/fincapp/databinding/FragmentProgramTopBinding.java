/*
 * Holds typed references to every view of the fragment_program_top layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree from that layout and hands it to bind. bind
 * finds each required child by id and wraps each of the two included empty-list views in a
 * ViewMissionProgramListEmptyBinding. It then passes everything to the private constructor.
 * Lookups run in a fixed order and stop at the first absent view, throwing an exception that names
 * its resource id. All fields are final and set only by that constructor.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.AdBannerView;
import jp.co.fincapp.R;

public final class FragmentProgramTopBinding implements ViewBinding {
  /**
   * The view the layout was inflated into; swipeRefresh below holds this same object, since bind
   * passes the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AdBannerView adContainer;

  @NonNull
  public final ViewMissionProgramListEmptyBinding joinedProgramEmptyList;

  @NonNull
  public final RecyclerView joinedProgramList;

  @NonNull
  public final TextView joinedProgramSectionSubTitle;

  @NonNull
  public final TextView joinedProgramSectionTitle;

  @NonNull
  public final Guideline recommendTextEndGuideline;

  @NonNull
  public final Guideline recommendTextStartGuideline;

  @NonNull
  public final ImageView recommendedProgram;

  @NonNull
  public final TextView recommendedProgramDescription;

  @NonNull
  public final TextView recommendedProgramHeading;

  @NonNull
  public final TextView recommendedSectionTitle;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching children by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Barrier unJoinedProgramBarrier;

  /**
   * Like joinedProgramEmptyList, this is a nested binding built from the view with id
   * un_joined_program_empty_list.
   */
  @NonNull
  public final ViewMissionProgramListEmptyBinding unJoinedProgramEmptyList;

  @NonNull
  public final RecyclerView unJoinedProgramList;

  @NonNull
  public final NestedScrollView weightScrollView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private FragmentProgramTopBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AdBannerView adContainer,
      @NonNull ViewMissionProgramListEmptyBinding joinedProgramEmptyList,
      @NonNull RecyclerView joinedProgramList, @NonNull TextView joinedProgramSectionSubTitle,
      @NonNull TextView joinedProgramSectionTitle,
      @NonNull Guideline recommendTextEndGuideline,
      @NonNull Guideline recommendTextStartGuideline, @NonNull ImageView recommendedProgram,
      @NonNull TextView recommendedProgramDescription,
      @NonNull TextView recommendedProgramHeading, @NonNull TextView recommendedSectionTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Barrier unJoinedProgramBarrier,
      @NonNull ViewMissionProgramListEmptyBinding unJoinedProgramEmptyList,
      @NonNull RecyclerView unJoinedProgramList, @NonNull NestedScrollView weightScrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.joinedProgramEmptyList = joinedProgramEmptyList;
    this.joinedProgramList = joinedProgramList;
    this.joinedProgramSectionSubTitle = joinedProgramSectionSubTitle;
    this.joinedProgramSectionTitle = joinedProgramSectionTitle;
    this.recommendTextEndGuideline = recommendTextEndGuideline;
    this.recommendTextStartGuideline = recommendTextStartGuideline;
    this.recommendedProgram = recommendedProgram;
    this.recommendedProgramDescription = recommendedProgramDescription;
    this.recommendedProgramHeading = recommendedProgramHeading;
    this.recommendedSectionTitle = recommendedSectionTitle;
    this.swipeRefresh = swipeRefresh;
    this.unJoinedProgramBarrier = unJoinedProgramBarrier;
    this.unJoinedProgramEmptyList = unJoinedProgramEmptyList;
    this.unJoinedProgramList = unJoinedProgramList;
    this.weightScrollView = weightScrollView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root and not the parent; attaching is done by hand below. When attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_program_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // id is set before each search, so when control breaks out it still holds the id that came
    // back null. Lookups follow field order: with both ad_container and weight_scroll_view absent,
    // only ad_container is named.
    missingId: {
      id = R.id.ad_container;
      AdBannerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.joined_program_empty_list;
      View joinedProgramEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (joinedProgramEmptyList == null) {
        break missingId;
      }
      // The nested binding is built as soon as its include is found, before any later lookup, so
      // it runs even if a later view proves missing.
      ViewMissionProgramListEmptyBinding binding_joinedProgramEmptyList = ViewMissionProgramListEmptyBinding.bind(joinedProgramEmptyList);

      id = R.id.joined_program_list;
      RecyclerView joinedProgramList = ViewBindings.findChildViewById(rootView, id);
      if (joinedProgramList == null) {
        break missingId;
      }

      id = R.id.joined_program_section_sub_title;
      TextView joinedProgramSectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinedProgramSectionSubTitle == null) {
        break missingId;
      }

      id = R.id.joined_program_section_title;
      TextView joinedProgramSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinedProgramSectionTitle == null) {
        break missingId;
      }

      id = R.id.recommend_text_end_guideline;
      Guideline recommendTextEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextEndGuideline == null) {
        break missingId;
      }

      id = R.id.recommend_text_start_guideline;
      Guideline recommendTextStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextStartGuideline == null) {
        break missingId;
      }

      id = R.id.recommended_program;
      ImageView recommendedProgram = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProgram == null) {
        break missingId;
      }

      id = R.id.recommended_program_description;
      TextView recommendedProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProgramDescription == null) {
        break missingId;
      }

      id = R.id.recommended_program_heading;
      TextView recommendedProgramHeading = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProgramHeading == null) {
        break missingId;
      }

      id = R.id.recommended_section_title;
      TextView recommendedSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSectionTitle == null) {
        break missingId;
      }

      // The root itself serves as the swipe-refresh view. id is left unchanged here, so a failure
      // further down still names a child id.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.un_joined_program_barrier;
      Barrier unJoinedProgramBarrier = ViewBindings.findChildViewById(rootView, id);
      if (unJoinedProgramBarrier == null) {
        break missingId;
      }

      id = R.id.un_joined_program_empty_list;
      View unJoinedProgramEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (unJoinedProgramEmptyList == null) {
        break missingId;
      }
      // Built right after its include is found, in the same way as the joined-program empty list.
      ViewMissionProgramListEmptyBinding binding_unJoinedProgramEmptyList = ViewMissionProgramListEmptyBinding.bind(unJoinedProgramEmptyList);

      id = R.id.un_joined_program_list;
      RecyclerView unJoinedProgramList = ViewBindings.findChildViewById(rootView, id);
      if (unJoinedProgramList == null) {
        break missingId;
      }

      id = R.id.weight_scroll_view;
      NestedScrollView weightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (weightScrollView == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups found their views.
      return new FragmentProgramTopBinding((SwipeRefreshLayout) rootView, adContainer,
          binding_joinedProgramEmptyList, joinedProgramList, joinedProgramSectionSubTitle,
          joinedProgramSectionTitle, recommendTextEndGuideline, recommendTextStartGuideline,
          recommendedProgram, recommendedProgramDescription, recommendedProgramHeading,
          recommendedSectionTitle, swipeRefresh, unJoinedProgramBarrier,
          binding_unJoinedProgramEmptyList, unJoinedProgramList, weightScrollView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

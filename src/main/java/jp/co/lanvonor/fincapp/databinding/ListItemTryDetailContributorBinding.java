/*
 * Binds list_item_try_detail_contributor, a RelativeLayout root with six required children, among
 * them a CircleImageView and a UserFollowButton. bind finds them in a fixed order and keeps them
 * in public final fields for callers to fill. inflate only builds the tree and defers all lookups
 * to bind.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.fincapp.R;

public final class ListItemTryDetailContributorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView contributorIcon;

  /**
   * Its declared type is UserFollowButton, so the view with ID follow_button in the layout must be
   * that class or a subclass. Otherwise bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final UserFollowButton followButton;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView jobs;

  @NonNull
  public final TextView name;

  /**
   * Found by the same descendant search as the other views, so whether the text views are nested
   * inside this container or elsewhere does not affect bind.
   */
  @NonNull
  public final LinearLayout nameContainer;

  private ListItemTryDetailContributorBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView contributorIcon, @NonNull UserFollowButton followButton,
      @NonNull TextView introduction, @NonNull TextView jobs, @NonNull TextView name,
      @NonNull LinearLayout nameContainer) {
    this.rootView = rootView;
    this.contributorIcon = contributorIcon;
    this.followButton = followButton;
    this.introduction = introduction;
    this.jobs = jobs;
    this.name = name;
    this.nameContainer = nameContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTryDetailContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_try_detail_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTryDetailContributorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // The order of lookups decides which ID the error names: with both jobs and name absent, the
    // jobs check breaks first.
    missingId: {
      id = R.id.contributor_icon;
      CircleImageView contributorIcon = ViewBindings.findChildViewById(rootView, id);
      if (contributorIcon == null) {
        break missingId;
      }

      id = R.id.follow_button;
      UserFollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.jobs;
      TextView jobs = ViewBindings.findChildViewById(rootView, id);
      if (jobs == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new ListItemTryDetailContributorBinding((RelativeLayout) rootView, contributorIcon,
          followButton, introduction, jobs, name, nameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a User to the profile header at the top of a user timeline. bind sets the avatar, a cover
 * image sized from the screen width, one inflated row per community, name and jobs, follow or edit
 * button depending on whether the profile is the viewer's own, the linkified introduction and the
 * follower and followee counts. Community taps go to the TimelineOtherUserInterface, which is read
 * when the tap happens, so it can be set after bind.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import com.lanvonor.domain.grouper.GrouperGroupStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;
import jp.co.lanvonor.fincapp.utils.ContextUtilsKt;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.fincapp.R;

class TimelineUserProfileViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {
    private CircleImageView imageIcon;
    private View profileIconPosition;
    private LinearLayout communityContainer;
    private TextView userName;
    private TextView userJobs;
    UserFollowButton followButton;
    ImageView editButton;
    private FincAutoLinkSpannableTextView introductionView;
    private TextView followerCountView;
    View followingGroupView;
    View followerGroupView;
    private TextView followingCountView;
    private TextView titleCommunityView;

    private ImageView coverImage;
    /**
     * Package-visible and assigned via setTimelineOtherUserInterface; community row clicks
     * dereference it at tap time.
     */
    TimelineOtherUserInterface timelineOtherUserInterface;

    private TimelineUserProfileViewHolder(View itemView) {
        super(itemView);
        imageIcon = itemView.findViewById(R.id.avatar);
        profileIconPosition = itemView.findViewById(R.id.profile_icon_position);
        communityContainer = itemView.findViewById(R.id.community_container);
        userName = itemView.findViewById(R.id.user_name);
        userJobs = itemView.findViewById(R.id.user_jobs);
        followButton = itemView.findViewById(R.id.follow_button);
        editButton = itemView.findViewById(R.id.edit_button);
        introductionView = itemView.findViewById(R.id.user_profile);
        followerCountView = itemView.findViewById(R.id.follower_info_num);
        followingGroupView = itemView.findViewById(R.id.following_group);
        followerGroupView = itemView.findViewById(R.id.follower_group);
        followingCountView = itemView.findViewById(R.id.following_info_num);
        coverImage = itemView.findViewById(R.id.cover_image);
        titleCommunityView = itemView.findViewById(R.id.title_community);
    }

    public static TimelineUserProfileViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_header_user_profile, parent, false);
        return new TimelineUserProfileViewHolder(itemView);
    }

    @Override
    public void bind(Object data) {
        bind((User) data);
    }

    public void bind(User profile) {
        // An empty or null avatar URL skips the loader and sets the default profile drawable
        // directly, so no earlier image stays in the view.
        if (!TextUtils.isEmpty(profile.getImageUrl().getUrl())) {
            CoilImageLoaderJavaHelperKt.loadCircleImage(imageIcon, profile.getImageUrl().getUrl(), R.drawable.ic_profile_40dp, null, Scale.FILL, null);
        } else {
            imageIcon.setImageResource(R.drawable.ic_profile_40dp);
        }

        // Sizes the cover to the full display width with a height of 28% of it; on a
        // 1080-pixel-wide screen that is 1080 × 0.28 = 302.4, truncated to 302 pixels. The params
        // object is changed in place.
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        float width = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).widthPixels;
        layoutParams.width = (int) width;
        layoutParams.height = (int) (width * 0.28f);

        // A missing cover or one with an empty URL hides both the cover and the
        // profileIconPosition view together; otherwise both are shown and the cover loads with
        // FILL scaling.
        if (profile.getCoverImage() == null || profile.getCoverImage().getOriginalImage().getUrl().isEmpty()) {
            coverImage.setVisibility(View.GONE);
            profileIconPosition.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            profileIconPosition.setVisibility(View.VISIBLE);
            CoilImageLoaderJavaHelperKt.loadImage(coverImage, profile.getCoverImage().getOriginalImage().getUrl(), null, null, Scale.FILL, null, null, null, null);

        }

        // The community heading appears only when there is at least one community, and its text is
        // the title_community string formatted with the display name.
        if (!profile.getUserCommunities().isEmpty()) {
            titleCommunityView.setVisibility(View.VISIBLE);
            titleCommunityView.setText(itemView.getContext().getString(R.string.title_community, profile.getDisplayName()));
        } else {
            titleCommunityView.setVisibility(View.GONE);
        }


        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // Clears rows from an earlier bind, since each bind appends a fresh row per community and
        // would otherwise duplicate them.
        communityContainer.removeAllViews();
        for (final GrouperGroupStatus groupStatus : (List<GrouperGroupStatus>) profile.getUserCommunities()) {
            // Each row is inflated without a parent, so its root layout attributes are not applied
            // and addView gives it the container's default parameters.
            View communityItemView = inflater.inflate(R.layout.view_community_item, null, false);
            ImageView mCommunityImage = communityItemView.findViewById(R.id.community_image);
            TextView mCommunityName = communityItemView.findViewById(R.id.community_name);
            TextView mCommunityDescription = communityItemView.findViewById(R.id.community_description);
            TextView mOnlineUsersCount = communityItemView.findViewById(R.id.online_users_count);
            // The lambda captures this row's groupStatus, so each row reports its own group id.
            communityItemView.setOnClickListener(v -> timelineOtherUserInterface.onGrouperGroupClicked(groupStatus.getGrouperGroup().getId()));

            // The cover loads only when present with a non-empty URL, passing 8 dp converted to
            // pixels to the loader; otherwise the image view keeps what the row layout inflates
            // with.
            if (groupStatus.getGrouperGroup().getCoverImage() != null && !TextUtils.isEmpty(groupStatus.getGrouperGroup().getCoverImage().getOriginalUrl())) {
                CoilImageLoaderJavaHelperKt.loadImage(mCommunityImage, groupStatus.getGrouperGroup().getCoverImage().getOriginalUrl(), R.drawable.placeholder_1_1, R.drawable.placeholder_1_1, null, null, (float) ContextUtilsKt.dpToPx(itemView.getContext(), 8), null, null);
            }

            mCommunityName.setText(groupStatus.getGrouperGroup().getName());
            mCommunityDescription.setText(groupStatus.getGrouperGroup().getDescription());

            mOnlineUsersCount.setText(String.valueOf(groupStatus.getGrouperGroup().getUserCount()));


            communityContainer.addView(communityItemView);
        }

        userName.setText(profile.getDisplayName());
        userJobs.setText(profile.visibleJobsString());
        // Selected state marks whether the viewer already follows this user.
        followButton.setSelected(profile.isFollowing());
        // Edit and follow buttons are mutually exclusive: edit shows only on the viewer's own
        // profile, follow only on others.
        editButton.setVisibility(profile.isMe() ? View.VISIBLE : View.GONE);
        followButton.setVisibility(profile.isMe() ? View.GONE : View.VISIBLE);

        Context context = introductionView.getContext();
        // Links tapped in the introduction open in the web view activity, started from the
        // introduction view's context; the listener is replaced on every bind.
        introductionView.setLinkClickedListener(new FincAutoLinkSpannableTextView.LinkClickedListener() {
            @Override
            public void onLinkClicked(String url) {
                context.startActivity(FincWebViewBaseActivity.createIntent(context, url));
            }
        });
        introductionView.setText(profile.getIntroduction());
        // Counts are shown as plain decimal numbers with no grouping or abbreviation.
        followerCountView.setText(String.valueOf(profile.getFollowerCount()));
        followingCountView.setText(String.valueOf(profile.getFolloweeCount()));
    }

    void setTimelineOtherUserInterface(TimelineOtherUserInterface timelineOtherUserInterface) {
        this.timelineOtherUserInterface = timelineOtherUserInterface;
    }

}

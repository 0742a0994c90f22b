/*
 * Shows one user's profile card (avatar, name, jobs, introduction, follower and followee counts)
 * and a follow button, and opens other screens when parts of it are tapped. setUser fills every
 * view and stores the user id, list position and follower count that the later handlers read, so
 * it must run before any tap does something meaningful. A follow tap reaches onFollowStart through
 * the listener the constructor hands to the button. That forwards the request to the listener set
 * by setClickFollowButtonListener, and the completion callback redraws the button and moves the
 * local follower count by one.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvonor.domain.users.domainobject.FincUserId;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.legacy.OnClickFollowButtonListener;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.user.FriendConnectionActivity;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils.FollowFrom;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.fincapp.R;

public class UserProfileView extends RelativeLayout {
    /**
     * Request codes passed with startActivityForResult so the hosting Activity can tell which
     * screen returned: 400 for both the follower and followee lists, 100 for the user's timeline.
     */
    private static final int REQUEST_CODE_FRIEND_CONNECTION_ACTIVITY = 400;
    private static final int REQUEST_CODE_USER_TIMELINE_FEED_ACTIVITY = 100;

    /**
     * May be null; then follow taps are not sent anywhere (see onFollowStart).
     */
    private OnClickFollowButtonListener clickFollowButtonListener;
    /**
     * Id of the user shown, taken from setUser and used for every follow request and every screen
     * opened from this view.
     */
    private int fincUserId;
    /**
     * Follower count on screen; set from the user info in setUser, then moved by one per completed
     * follow or unfollow without being reloaded.
     */
    private int followersCount;
    /**
     * List position from setUser, handed back to the follow listener so the caller can find the
     * row.
     */
    private int position;
    private boolean canTransferToProfile;
    //Views
    ImageView avatar;
    TextView name;
    TextView userJobs;
    TextView userProfile;
    FollowButton followButton;
    TextView followerView;
    TextView followingView;

    /**
     * Given to the button in the constructor and passed along with each follow request, so both
     * the start and the completion of a follow go through this one object.
     */
    private FollowButton.OnFollowCompletedListener onFollowCompletedListener = new FollowButton.OnFollowCompletedListener() {
        @Override
        public void onFollowCompleted(boolean isFollowing, int position) {
            // isFollowing here is the new state, e.g. 10 followers become 11 after a follow and 9
            // after an unfollow.
            followButton.updateView(isFollowing);
            calculateFollowersCount(isFollowing);
        }

        @Override
        public void onFollowStart(boolean isFollowing, int userId, int position, FollowFrom from) {
            // With no listener set, a tap on the follow button sends no request, so the button is
            // restored at once.
            if (clickFollowButtonListener == null) {
                followButton.updateView(isFollowing);
                return;
            }
            // isFollowing is the state before the tap, so a followed user is unfollowed and the
            // reverse. The view's own fincUserId and stored position are sent, not the userId and
            // position given to this callback.
            if (isFollowing) {
                clickFollowButtonListener.unfollowUser(fincUserId, UserProfileView.this.position, onFollowCompletedListener);
            } else {
                clickFollowButtonListener.followUser(fincUserId, from, UserProfileView.this.position, onFollowCompletedListener);
            }
        }
    };

    public UserProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_user_profile, this, true);

        // 16dp converted to pixels and truncated, e.g. density 2.625 gives 42px on every side.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        setPadding(padding, padding, padding, padding);

        avatar = (ImageView) findViewById(R.id.avatar);
        avatar.setOnClickListener(view -> goToUserProfile());
        name = (TextView) findViewById(R.id.user_name);
        userJobs = (TextView) findViewById(R.id.user_jobs);
        userProfile = (TextView) findViewById(R.id.user_profile);
        followButton = (FollowButton) findViewById(R.id.follow_button);
        followingView = (TextView) findViewById(R.id.following_info_num);
        followingView.setOnClickListener(view -> onClickFollowing());
        followerView = (TextView) findViewById(R.id.follower_info_num);
        followerView.setOnClickListener(view -> onClickFollower());

        followButton.setOnLoadChangedListener(onFollowCompletedListener);
    }

    void onClickFollowing(){
        // Only an Activity can start another for a result; with any other context the tap does
        // nothing. onClickFollower and goToUserProfile keep the same rule.
        if(getContext() instanceof Activity){
            ((Activity)getContext()).startActivityForResult(
                    FriendConnectionActivity.createIntentFollowees(
                            getContext(), new FincUserId(fincUserId)),  REQUEST_CODE_FRIEND_CONNECTION_ACTIVITY);
        }
    }

    void onClickFollower(){
        if(getContext() instanceof Activity){
            ((Activity)getContext()).startActivityForResult(
                    FriendConnectionActivity.createIntentFollowers(
                            getContext(), new FincUserId(fincUserId)),   REQUEST_CODE_FRIEND_CONNECTION_ACTIVITY);
        }
    }

    public void goToUserProfile() {
        // The avatar tap opens the timeline only when the last setUser call allowed it.
        if (canTransferToProfile && getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(UserTimelineFeedActivity.createIntent(getContext(), fincUserId), REQUEST_CODE_USER_TIMELINE_FEED_ACTIVITY);
        }
    }

    /**
     * Passed straight to the button, which reports it back as the from argument of onFollowStart.
     */
    public void setFollowFrom(FollowFrom followFrom) {
        followButton.setFollowFrom(followFrom);
    }

    public void setUser(UserBasicInfo info, int position, boolean canTransferToProfile) {
        this.position = position;
        this.canTransferToProfile = canTransferToProfile;
        fincUserId = info.fincUserId;
        // INVISIBLE rather than GONE keeps the button's space, so the signed-in user's own card
        // keeps the same layout.
        followButton.setVisibility(fincUserId == FincAccountUtils.getFincUserId() ? INVISIBLE : VISIBLE);

        // When there is no image, the avatar shows the default profile icon.
        if (info.image != null && info.image.getImage() != null) {
            CoilImageLoaderJavaHelperKt.loadImage(avatar, info.image.getImage().getUrl(), null, R.drawable.ic_profile_icon_grey600_56dp, null, null, null, null, null);
        } else {
            avatar.setImageResource(R.drawable.ic_profile_icon_grey600_56dp);
        }
        name.setText(info.getDisplayName());
        // When jobs is null or empty, the jobs text is cleared.
        if (info.jobs != null && !info.jobs.isEmpty()) {
            // isSelf decides how job names are listed for the signed-in user; the names are joined
            // with "/", so two jobs A and B show as "A/B".
            boolean isSelf = info.fincUserId == FincAccountUtils.getFincUserId();
            userJobs.setText(TextUtils.join("/", UserBasicInfo.getUserJobNameList(info.jobs, isSelf)));
        } else {
            userJobs.setText("");
        }
        userProfile.setText(info.introduction);
        updateFollowersCount(info);

        // Sets the button from the new user's stored follow state, replacing whatever a previous
        // user left on it.
        followButton.updateView(info.isFollowing);
    }

    private void calculateFollowersCount(boolean isFollowing) {
        if (isFollowing) {
            followersCount += 1;
        } else {
            followersCount -= 1;
        }
        // getQuantityString picks the plural form from the new count and formats the same number
        // into it.
        followerView.setText(getResources().getQuantityString(R.plurals.followers_with_num, followersCount, followersCount));
    }

    private void updateFollowersCount(UserBasicInfo info) {

        // The followee count is set only here; follow taps change the follower count alone.
        followingView.setText(getResources().getString(R.string.my_profile_followees, info.followeesCount));
        followersCount = info.followersCount;
        followerView.setText(getResources().getQuantityString(R.plurals.followers_with_num, followersCount, followersCount));
    }


    /**
     * Passing null turns off follow requests; the button is then restored at once on each tap.
     */
    public void setClickFollowButtonListener(@Nullable OnClickFollowButtonListener clickFollowButtonListener) {
        this.clickFollowButtonListener = clickFollowButtonListener;
    }
}

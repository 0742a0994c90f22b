/*
 * Row view showing a user's avatar, name with a badge icon, jobs, introduction and followee and
 * follower counts, plus a follow toggle button. setUser fills every field from a UserBasicInfo and
 * stores the user id that the click handlers use. Tapping the row opens the user's timeline,
 * tapping a count opens the followee or follower list, and the button reports follow or unfollow
 * to the OnFollowClickListener. The button's selected state means "following"; the click handler
 * does not change it, so callers update it through setIsFollowing.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import coil.size.Scale;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.user.FriendConnectionActivity;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.lanvonor.fincapp.utils.IconBadgeUtils;
import jp.co.fincapp.R;

/**
 * View showing basic information of a FiNC user,
 * provides a button for user to follow/following
 */
public class UserFollowView extends RelativeLayout {
    ImageView avatar;
    TextView name;
    TextView userJobs;
    TextView userProfile;
    UserFollowButton followButton;
    TextView followingView;
    TextView followerView;

    private int fincUserId;
    private int followersCount;

    private OnFollowClickListener onFollowClickListener;
    private FiNCFollowUtils.FollowFrom fromScreen;
    private boolean canTransferToProfile;

    public UserFollowView(Context context, AttributeSet attrs) {
        // Inflation constructor; the follow source is supplied separately through setFromScreen.
        this(context, attrs, 0, null);
    }

    public UserFollowView(Context context, AttributeSet attrs, int defStyle, FiNCFollowUtils.FollowFrom from) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_user_follow, this, true);

        // The same padding is used on three sides, and the bottom takes a separate dimension.
        int padding = (int) getResources().getDimension(R.dimen.follow_cell_padding);

        setPadding(padding, padding, padding, (int) getResources().getDimension(R.dimen.follow_cell_padding_bottom));

        //Set click listener to transfer user to the profile page
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goToUserProfile();
            }
        });


        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.user_name);
        userJobs = findViewById(R.id.user_jobs);
        userProfile = findViewById(R.id.user_profile);
        followButton = findViewById(R.id.follow_button);

        followingView = findViewById(R.id.following_info);
        followingView.setOnClickListener(view -> onClickFollowing());

        followerView = findViewById(R.id.follower_info);
        followerView.setOnClickListener(view -> onClickFollower());
    }

    void onClickFollowing() {
        // startActivityForResult needs an Activity, so with any other context the tap does
        // nothing; fincUserId stays 0 until setUser runs.
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).startActivityForResult(FriendConnectionActivity.createIntentFollowees(getContext(), new FincUserId(fincUserId)), 400);
        }
    }

    void onClickFollower() {
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).startActivityForResult(FriendConnectionActivity.createIntentFollowers(getContext(), new FincUserId(fincUserId)), 400);
        }
    }

    /**
     * Start the UserTimelineFeedActivity
     *
     */
    public void goToUserProfile() {
        // canTransferToProfile is false until setUser passes true, so row taps do nothing before
        // that.
        if (canTransferToProfile && getContext() instanceof Activity) {
            int id = fincUserId;
            Activity context = (Activity) getContext();
            context.startActivityForResult(UserTimelineFeedActivity.createIntent(context, id), 100);
        }
    }

    public void setUser(final UserBasicInfo userModel, final int position, boolean canTransferToProfile) {
        this.canTransferToProfile = canTransferToProfile;
        fincUserId = userModel.fincUserId;
        // Hides the button on the signed-in user's own row; INVISIBLE keeps its layout space.
        followButton.setVisibility(fincUserId == FincAccountUtils.getFincUserId() ? INVISIBLE : VISIBLE);
        // Loads the URL only when every level of the image chain is non-null and the URL is
        // non-empty; otherwise it shows the grey placeholder, which is also passed to the loader.
        if (userModel.image != null && userModel.image.getImage() != null && !TextUtils.isEmpty(userModel.image.getImage().getUrl())) {
            CoilImageLoaderJavaHelperKt.loadImage(avatar, userModel.image.getImage().getUrl(), null, R.drawable.ic_profile_icon_grey600_56dp, Scale.FILL, null, null, null, null);
        } else {
            avatar.setImageResource(R.drawable.ic_profile_icon_grey600_56dp);
        }

        name.setText(userModel.getDisplayName());
        if (userModel.jobs != null && !userModel.jobs.isEmpty()) {
            // Compares the model's id with the account's user id, not fincUserId, and passes the
            // result to getUserJobNameList.
            boolean isSameUser = userModel.id == FincAccountUtils.getUserId();
            // Names are joined with slashes, so two jobs A and B show as "A/B".
            String jobNames = TextUtils.join("/", UserBasicInfo.getUserJobNameList(userModel.jobs, isSameUser));
            userJobs.setText(jobNames);
            userJobs.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not jobs exist.
            userJobs.setVisibility(INVISIBLE);
        }
        userProfile.setText(userModel.introduction);
        updateFollowersCount(userModel);
        followButton.setSelected(userModel.isFollowing);

        int iconRes = IconBadgeUtils.Companion.getDrawableRes(userModel.getKind());
        name.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        // The listener is replaced on every setUser and captures this row's model and position;
        // onFollowClickListener must be set before the button is tapped.
        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not selected means not yet following, so the tap asks to follow, using the
                // source screen last passed to setFromScreen.
                if (!view.isSelected()) {
                    onFollowClickListener.followUser(UserFollowView.this, userModel.fincUserId, fromScreen, position);
                } else {
                    onFollowClickListener.unfollowUser(UserFollowView.this, userModel.fincUserId, position);
                }
            }
        });
    }

    private void updateFollowersCount(UserBasicInfo userInfo) {
        // Colours the count's digits inside the localized sentence; for example, 12 followees
        // passes "12" as the text to colour.
        SpannableString followeeString = createSpannableBoldText(followingView.getContext(), String.valueOf(userInfo.followeesCount),
                followingView.getContext().getString(R.string.my_profile_followees, userInfo.followeesCount));
        followingView.setText(followeeString);

        followersCount = userInfo.followersCount;
        SpannableString followerString = createSpannableBoldText(followerView.getContext(), String.valueOf(userInfo.followersCount),
                getResources().getQuantityString(R.plurals.followers_with_num, followersCount, followersCount));
        followerView.setText(followerString);
    }

    public void setIsFollowing(boolean isFollowing) {
        followButton.setSelected(isFollowing);
    }

    private SpannableString createSpannableBoldText(final Context context, String boldText, String text) {
        Map<Pattern, StyleSpan> styledTexts = new HashMap<>();
        // The count text is compiled as a regex; digits match literally, so "12" marks that number
        // wherever applyStyle finds it. The span keeps Typeface.NORMAL and only sets the main
        // colour when drawn.
        styledTexts.put(Pattern.compile(boldText), new StyleSpan(Typeface.NORMAL) {
            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(ContextCompat.getColor(context, R.color.main));
            }
        });
        return FincTextUtils.INSTANCE.applyStyle(new SpannableString(text), styledTexts);
    }

    public void setFromScreen(FiNCFollowUtils.FollowFrom fromScreen) {
        this.fromScreen = fromScreen;
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        onFollowClickListener = listener;
    }

    /**
     * Callbacks receive this view so the handler can call setIsFollowing afterwards, along with
     * the target id and the list position.
     */
    public interface OnFollowClickListener {
        void followUser(UserFollowView view, int targetUserId, FiNCFollowUtils.FollowFrom fromScreen, int position);

        void unfollowUser(UserFollowView view, int targetUserId, int position);
    }
}

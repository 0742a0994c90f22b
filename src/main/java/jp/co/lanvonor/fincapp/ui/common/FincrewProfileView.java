/*
 * Builds a user profile header with avatar, name, jobs, introduction, followee and follower
 * counts, a badge for fincrew users and a follow button. setUser fills it from a FincrewUser and
 * records the list position and whether the avatar may open the user's timeline. Tapping the
 * counts or the avatar starts another activity for a result, but only when the context is an
 * Activity. A follow tap goes from FollowButton to onFollowCompletedListener, which hands the
 * request to the caller's OnClickFollowButtonListener together with itself; when that reports
 * completion, the cached follower count moves by one.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.lanvonor.fincapp.domain.model.FincrewInfo;
import jp.co.lanvonor.fincapp.domain.model.FincrewUser;
import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.legacy.OnClickFollowButtonListener;
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity;
import jp.co.lanvonor.fincapp.ui.user.FriendConnectionActivity;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.fincapp.R;

public class FincrewProfileView extends RelativeLayout {

	public FincrewProfileView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Field initializers have already run when this body executes, so onFollowCompletedListener is
	 * non-null when it is registered at the end.
	 */
	public FincrewProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = LayoutInflater.from(context).inflate(R.layout.view_fincrew_profile, this, true);
		topImage = view.findViewById(R.id.top_image);
		avatar = view.findViewById(R.id.avatar);
		avatar.setOnClickListener(view1 -> goToUserProfile());
		name = view.findViewById(R.id.user_name);
		userJobs = view.findViewById(R.id.user_jobs);
		userProfile = view.findViewById(R.id.user_profile);
		followButton = view.findViewById(R.id.follow_button);
		followingView = view.findViewById(R.id.following_info);
		followingView.setOnClickListener(view1 -> onClickFollowing());
		fincrewTag = view.findViewById(R.id.fincrew_tag);
		styleTags = view.findViewById(R.id.style_tags);
		expertiseTags = view.findViewById(R.id.expertise_tags);
		extraTags = view.findViewById(R.id.extra_skill_tags);
		styleTagsContainer = view.findViewById(R.id.style_tags_container);
		expertiseTagsContainer = view.findViewById(R.id.expertise_tags_container);
		extraSkillTagsContainer = view.findViewById(R.id.extra_skill_tags_container);
		followerView = view.findViewById(R.id.follower_info);
		followerView.setOnClickListener(view1 -> onClickFollower());

		followButton.setOnLoadChangedListener(onFollowCompletedListener);
	}

	private ImageView topImage;
	private ImageView avatar;
	private TextView name;
	private TextView userJobs;
	private TextView userProfile;
	private FollowButton followButton;
	private TextView followingView;
	private TagsView styleTags;
	private TagsView expertiseTags;
	private TagsView extraTags;
	private TextView fincrewTag;
	private RelativeLayout styleTagsContainer;
	private RelativeLayout expertiseTagsContainer;
	private RelativeLayout extraSkillTagsContainer;
	private TextView followerView;

	/**
	 * Id of the shown user, set by setUserBasicInfo and used by the click handlers and follow
	 * requests; it keeps its previous value if setUser gets no user info.
	 */
	private int fincUserId;
	/**
	 * Local copy of the follower count, seeded from the user info and then changed by one per
	 * completed follow or unfollow, so the label updates without a reload.
	 */
	private int followersCount;
	/**
	 * List position given to setUser, passed back through the follow callbacks.
	 */
	private int position;

	private boolean canTransferToProfile;

	private OnClickFollowButtonListener clickFollowButtonListener;

	private void onClickFollowing() {
		// A view hosted in a non-Activity context ignores the tap; 400 is the request code for
		// both the followees and the followers list.
		if (getContext() instanceof Activity) {
			((Activity) getContext()).startActivityForResult(FriendConnectionActivity.createIntentFollowees(getContext(), new FincUserId(fincUserId)), 400);
		}
	}

	private void onClickFollower() {
		if (getContext() instanceof Activity) {
			((Activity) getContext()).startActivityForResult(FriendConnectionActivity.createIntentFollowers(getContext(), new FincUserId(fincUserId)), 400);
		}
	}

	private void goToUserProfile() {
		// Opens the timeline only when setUser allowed it, using request code 100.
		if (canTransferToProfile) {
			if (getContext() instanceof Activity) {
				((Activity) getContext()).startActivityForResult(UserTimelineFeedActivity.createIntent(getContext(), fincUserId), 100);
			}
		}
	}

	public void setFollowFrom(FiNCFollowUtils.FollowFrom from) {
		followButton.setFollowFrom(from);
	}

	public void setUser(FincrewUser fincrewUser, int position, boolean canTransferToProfile) {
		this.position = position;
		this.canTransferToProfile = canTransferToProfile;
		// Tag containers are hidden first, so nothing from a previous user stays visible.
		initView();
		if (fincrewUser.getUserInfo() != null) {
			setUserBasicInfo(fincrewUser.getUserInfo());
		}
		if (fincrewUser.isFincrew()) {
			fincrewTag.setVisibility(VISIBLE);
		} else {
			fincrewTag.setVisibility(GONE);
		}
		fincrewUser.getFincrewInfo();
	}

	private void setUserBasicInfo(@NonNull UserBasicInfo info) {
		// Stored first, so the click handlers and follow requests target this user.
		fincUserId = info.fincUserId;
		// *注意*：自分の場合は表示できない
		followButton.setVisibility(info.fincUserId == FincAccountUtils.getFincUserId() ? GONE : VISIBLE);
		// The avatar is only loaded when an image is present. Otherwise the default profile icon is
		// shown.
		if (info.image != null && info.image.getImage() != null) {
			CoilImageLoaderJavaHelperKt.loadImage(avatar, info.image.getImage().getUrl(), null,
					R.drawable.ic_profile_icon_grey600_56dp, null, null, null, null, null);
		} else {
			avatar.setImageResource(R.drawable.ic_profile_icon_grey600_56dp);
		}
		name.setText(info.getDisplayName());
		// Jobs are joined with "/", e.g. "A/B"; a null or empty list clears the text.
		if (info.jobs != null && !info.jobs.isEmpty()) {
			// Whether this is the signed-in user's own profile is passed to getUserJobNameList
			// along with the jobs.
			boolean isOwn = info.fincUserId == FincAccountUtils.getFincUserId();
			userJobs.setText(TextUtils.join("/", UserBasicInfo.getUserJobNameList(info.jobs, isOwn)));
		} else {
			userJobs.setText("");
		}
		userProfile.setText(info.introduction);
		updateFollowersCount(info);
		followButton.updateView(info.isFollowing);
	}

	private void setFincrewInfo(@NonNull FincrewInfo info) {
		setFincrewTags(info);
		throw null;
	}

	private void initView() {
		styleTagsContainer.setVisibility(GONE);
		expertiseTagsContainer.setVisibility(GONE);
		extraSkillTagsContainer.setVisibility(GONE);
	}

	private void setFincrewTags(@NonNull FincrewInfo info) {
		throw null;
	}

	/**
	 * Adjusts the cached count and rebuilds the label, e.g. 10 followers and a follow give 11,
	 * while an unfollow gives 9; the plural form is chosen from the new count.
	 */
	private void calculateFollowersCount(boolean isFollowing) {
		followersCount = isFollowing ? followersCount + 1 : followersCount - 1;
		SpannableString followersText = createSpannableBoldText(followerView.getContext(),
				String.valueOf(followersCount),
				getResources().getQuantityString(R.plurals.followers_with_num, followersCount, followersCount));
		followerView.setText(followersText);
	}

	private void updateFollowersCount(UserBasicInfo info) {
		// Followees use a plain formatted string and followers a plural resource, each with the
		// number in bold.
		final SpannableString followingText = createSpannableBoldText(followingView.getContext(),
				String.valueOf(info.followeesCount),
				followingView.getContext()
						.getString(R.string.my_profile_followees, info.followeesCount));
		followingView.setText(followingText);

		followersCount = info.followersCount;
		SpannableString followersText =
				createSpannableBoldText(followerView.getContext(),
						String.valueOf(
								followersCount),
						getResources().getQuantityString(R.plurals.followers_with_num, followersCount, followersCount));
		followerView.setText(followersText);
	}

	/**
	 * Pairs target with a bold span coloured list_item_text_color, then passes the full label and
	 * that map to applyStyle; the map is built fresh for each call.
	 */
	private SpannableString createSpannableBoldText(Context context, String target, String text) {
		Map characterStyleMap = new HashMap();
		CharacterStyle characterStyle = new StyleSpan(Typeface.BOLD) {
			@Override
			public void updateDrawState(TextPaint tp) {
				super.updateDrawState(tp);
				tp.setColor(ContextCompat.getColor(context, R.color.list_item_text_color));
			}
		};
		// target is a decimal count, so compiling it as a regex without LITERAL still matches the
		// digits as written.
		characterStyleMap.put(Pattern.compile(target), characterStyle);
		return FincTextUtils.INSTANCE.applyStyle(new SpannableString(text), characterStyleMap);
	}

	private FollowButton.OnFollowCompletedListener onFollowCompletedListener =
			new FollowButton.OnFollowCompletedListener() {
				@Override
				public void onFollowCompleted(boolean isFollowing, int position) {
					// Restores the button with the new state, then moves the follower count by
					// one.
					followButton.updateView(isFollowing);
					calculateFollowersCount(isFollowing);
				}

				@Override
				public void onFollowStart(boolean isFollowing, int position, int fincUserId, FiNCFollowUtils.FollowFrom from) {
					// With no caller listener there is nothing to send, so the button is put back
					// in its prior state and the progress bar is hidden.
					if (clickFollowButtonListener == null) {
						followButton.updateView(isFollowing);
						return;
					}
					// isFollowing is the state before the tap, so a followed user is unfollowed
					// and anyone else is followed; this view's stored id and position are used,
					// not the values FollowButton sends.
					if (isFollowing)
						clickFollowButtonListener
								.unfollowUser(FincrewProfileView.this.fincUserId, FincrewProfileView.this.position,
										onFollowCompletedListener);
					else
						clickFollowButtonListener
								.followUser(FincrewProfileView.this.fincUserId, from,
										FincrewProfileView.this.position,
										onFollowCompletedListener);
				}
			};

	/**
	 * Null is allowed, and then a follow tap only resets the button.
	 */
	public void setClickFollowButtonListener(@Nullable OnClickFollowButtonListener clickFollowButtonListener) {
		this.clickFollowButtonListener = clickFollowButtonListener;
	}
}

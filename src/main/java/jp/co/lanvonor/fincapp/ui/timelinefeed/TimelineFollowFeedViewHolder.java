/*
 * Renders a timeline row saying that one user followed another. bind builds a title from the
 * acting user's name, a connector string, the target user's name and a closing string. Each name
 * carries a text-appearance span and a clickable span that reports that user's id through the
 * listener. bind then fills the target user's icon, name, jobs, introduction and follow-button
 * state. The listener must be set before the first tap on a name.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import jp.co.lanvonor.fincapp.domain.model.timeline.FollowFeed;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.ui.common.UserNameClickableSpan;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.fincapp.R;

class TimelineFollowFeedViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {
    UserFollowButton followButton;
    ImageView contributorIcon;
    TextView nameView;
    TimelineFollowFeedInterface followFeedInterface;

    private final FincSpannableStringBuilder spannableStringBuilder;

    private TimelineFollowFeedViewHolder(final View v) {
        super(v);

        followButton = v.findViewById(R.id.follow_button);
        contributorIcon = v.findViewById(R.id.contributor_icon);
        nameView = v.findViewById(R.id.name);
        spannableStringBuilder = new FincSpannableStringBuilder();
    }

    public static TimelineFollowFeedViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimelineFollowFeedViewHolder(inflater.inflate(R.layout.view_timeline_activity_following, parent, false));
    }

    @Override
    public void bind(Object model) {
        // Throws ClassCastException for any model that is not a FollowFeed.
        FollowFeed activity = (FollowFeed) model;
        bind(activity);
    }

    public void bind(FollowFeed followFeed) {
        User actedUser = followFeed.getActedUser();
        // The builder lives as long as the holder, so without this clear a recycled holder would
        // append the new title after the previous row's text.
        spannableStringBuilder.clear();
        spannableStringBuilder
                .append(actedUser.getDisplayName(), new Object[]{getTextAppearanceSpan(), new UserNameClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        followFeedInterface.onTitleUserNameClicked(actedUser.getFincUserId());
                    }
                }})
                .append(getString(R.string.name_san_ga));
        User targetUser = followFeed.getTargetUser();
        spannableStringBuilder
                .append(targetUser.getDisplayName(), new Object[]{getTextAppearanceSpan(), new UserNameClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Both names go to the same onTitleUserNameClicked callback; only the user
                        // id passed tells the acting user from the target user.
                        followFeedInterface.onTitleUserNameClicked(targetUser.getFincUserId());
                    }
                }})
                .append(getString(R.string.name_san_follow));
        TextView postTitleView = itemView.findViewById(R.id.post_title);
        // LinkMovementMethod routes touches on the text to the clickable spans; without it the
        // names would show their style but ignore taps.
        postTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        postTitleView.setText(spannableStringBuilder);
        // The selected state tracks whether the target user is already followed.
        followButton.setSelected(targetUser.isFollowing());
        String imageUrl = targetUser.getImageUrl().getUrl();
        CoilImageLoaderJavaHelperKt.loadImage(contributorIcon, imageUrl, R.drawable.ic_profile_default,
                R.drawable.ic_profile_default, Scale.FILL, null, null, null, null);

        // Unlike the fields set in the constructor, these two views are looked up again on every
        // bind.
        TextView jobsView = itemView.findViewById(R.id.jobs);
        TextView introductionView = itemView.findViewById(R.id.introduction);
        nameView.setText(targetUser.getDisplayName());
        jobsView.setText(targetUser.jobsString());

        String introduction = targetUser.getIntroduction();
        // TextUtils.isEmpty is true for both null and a zero-length string, so in either case the
        // placeholder text is shown.
        if (TextUtils.isEmpty(introduction)) {
            introduction = itemView.getContext().getString(R.string.try_content_no_profile);
        }
        introductionView.setText(introduction);
    }

    private String getString(int stringRes) {
        return itemView.getContext().getString(stringRes);
    }

    /**
     * A fresh span is made for each name, since one span object set twice on the same text keeps
     * only its last range.
     */
    private TextAppearanceSpan getTextAppearanceSpan() {
        Context context = itemView.getContext();
        return new TextAppearanceSpan(context, R.style.TextAppearance_Finc_TimelineFeed_Title);
    }

    void setFollowFeedInterface(TimelineFollowFeedInterface followFeedInterface) {
        this.followFeedInterface = followFeedInterface;
    }
}

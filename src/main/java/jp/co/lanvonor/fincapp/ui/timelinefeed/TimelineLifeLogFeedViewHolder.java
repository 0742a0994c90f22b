/*
 * Renders a timeline row saying that some users recorded a meal, weight or sleep log. bind sets
 * the icon for the activity kind, then builds a title that names up to two users and folds any
 * further users into a count phrase, followed by the kind's display name and a closing string.
 * Each name gets a text-appearance span and a clickable span that reports its user id through the
 * listener. The text view uses LinkMovementMethod so those spans receive taps. The icon and
 * kind-name switches accept only the three life-log kinds.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;
import jp.co.lanvonor.fincapp.domain.model.timeline.LifeLogFeed;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder;
import jp.co.lanvonor.fincapp.ui.common.UserNameClickableSpan;

class TimelineLifeLogFeedViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {
    private ImageView iconView;

    private TextView postTitleView;

    FrameLayout logIconContainer;
    TimelineLifeLogFeedInterface lifeLogFeedInterface;

    private final FincSpannableStringBuilder spannableStringBuilder;

    private TimelineLifeLogFeedViewHolder(final View v) {
        super(v);

        iconView = v.findViewById(R.id.icon);
        postTitleView = v.findViewById(jp.co.fincapp.R.id.post_title);
        logIconContainer = v.findViewById(jp.co.fincapp.R.id.log_icon_container);
        spannableStringBuilder = new FincSpannableStringBuilder();
    }

    public static TimelineLifeLogFeedViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimelineLifeLogFeedViewHolder(inflater.inflate(jp.co.fincapp.R.layout.view_timeline_lifelog_feed, parent, false));
    }

    @Override
    public void bind(Object model) {
        // Throws ClassCastException for any model that is not a LifeLogFeed.
        LifeLogFeed activity = (LifeLogFeed) model;
        bind(activity);
    }

    public void bind(LifeLogFeed lifeLog) {
        int actedUserCount = lifeLog.getActedUsers().size();
        // With no acted users, bind returns before touching any view, so the row keeps whatever a
        // previous bind put there.
        if (actedUserCount == 0) return;

        // This runs before the title is built, so an unsupported activity kind throws here and
        // leaves the text unchanged.
        iconView.setImageResource(getDrawableIcon(lifeLog.getActivityKind()));

        // Clearing is needed because the builder is shared across binds of this holder.
        spannableStringBuilder.clear();
        int lastIndex;
        // lastIndex is the last position that could get a name: with 1 user it is 0, with 2 it is
        // 1, and with 3 or more it is capped at 2.
        if (actedUserCount >= 3) {
            lastIndex = 2;
        } else {
            lastIndex = actedUserCount - 1;
        }
        for (int index = 0; index < actedUserCount; index++) {
            User user = lifeLog.getActedUsers().get(index);
            // Only reachable when there are 3 or more users: at 3 users, index 0 and 1 are named
            // and index 2 becomes the count phrase.
            if (isOtherElse(index, lastIndex)) {
                // Two users are already named, so the rest number n minus 2: 5 users give 3, and 3
                // users give 1.
                setOtherPersonText(actedUserCount - 2);
                // The count phrase covers every remaining user, so the loop stops here.
                break;
            }

            // With 2 users, index 0 gets the joining suffix and index 1 gets the final suffix;
            // with 1 user, index 0 takes the final suffix directly.
            if (index == lastIndex) {
                setLastPersonText(user);
            } else {
                setPersonText(user);
            }
        }

        spannableStringBuilder
                .append(getDisplayActivityKind(lifeLog.getActivityKind()))
                .append(getString(jp.co.fincapp.R.string.record_lifelog));

        // Without LinkMovementMethod the clickable name spans would not respond to taps.
        postTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        postTitleView.setText(spannableStringBuilder);
    }

    /**
     * True only at index 2 when lastIndex is also 2, which happens only when there are 3 or more
     * users; for fewer users lastIndex stays below 2.
     */
    private boolean isOtherElse(int index, int lastIndex) {
        return index == lastIndex && index == 2;
    }

    /**
     * Used for the last named user when every user fits; the name is followed by the name_san_ga
     * string.
     */
    private void setLastPersonText(User actedUser) {
        spannableStringBuilder
                .append(actedUser.getDisplayName(), new Object[]{getTextAppearanceSpan(), new UserNameClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        lifeLogFeedInterface.onTitleUserNameClicked(actedUser.getFincUserId());
                    }
                }}).append(getString(jp.co.fincapp.R.string.name_san_ga));
    }

    /**
     * Used for every named user except the last; the name is followed by the name_san_to string,
     * which joins it to the next entry.
     */
    private void setPersonText(User actedUser) {
        spannableStringBuilder
                .append(actedUser.getDisplayName(), new Object[]{getTextAppearanceSpan(), new UserNameClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        lifeLogFeedInterface.onTitleUserNameClicked(actedUser.getFincUserId());
                    }
                }}).append(getString(jp.co.fincapp.R.string.name_san_to));
    }

    /**
     * String.format fills the resource text with otherCount, the number of users left unnamed.
     */
    private void setOtherPersonText(int otherCount) {
        spannableStringBuilder
                .append(String.format(getString(jp.co.fincapp.R.string.name_san_to_other), otherCount));
    }

    /**
     * An enum switch on a null kind throws NullPointerException before reaching default.
     */
    private String getDisplayActivityKind(ActivityKind activityKind) {
        switch (activityKind) {
            case LIFE_LOG_MEAL: {
                return itemView.getContext().getString(jp.co.fincapp.R.string.timeline_lifelog_feed_activity_type_meal_title);
            }
            case LIFE_LOG_WEIGHT: {
                return itemView.getContext().getString(jp.co.fincapp.R.string.timeline_lifelog_feed_activity_type_weight_title);
            }
            case LIFE_LOG_SLEEP: {
                return itemView.getContext().getString(jp.co.fincapp.R.string.timeline_lifelog_feed_activity_type_sleep_title);
            }

            default:
                throw new IllegalArgumentException("" + activityKind + " is not allowed here.");
        }
    }

    /**
     * Kept in step with getDisplayActivityKind: both accept the same three kinds and throw for any
     * other.
     */
    private int getDrawableIcon(ActivityKind activityKind) {
        switch (activityKind) {
            case LIFE_LOG_MEAL: {
                return jp.co.fincapp.R.drawable.ic_timeline_meal_36;
            }
            case LIFE_LOG_WEIGHT: {
                return jp.co.fincapp.R.drawable.ic_timeline_weight_36;
            }
            case LIFE_LOG_SLEEP: {
                return jp.co.fincapp.R.drawable.ic_timeline_sleep_36;
            }

            default:
                throw new IllegalArgumentException("" + activityKind + " is not allowed here.");
        }
    }

    private String getString(int stringRes) {
        return itemView.getContext().getString(stringRes);
    }

    private TextAppearanceSpan getTextAppearanceSpan() {
        return new TextAppearanceSpan(itemView.getContext(), jp.co.fincapp.R.style.TextAppearance_Finc_Body2);
    }

    void setLifeLogFeedInterface(TimelineLifeLogFeedInterface lifeLogFeedInterface) {
        this.lifeLogFeedInterface = lifeLogFeedInterface;
    }
}

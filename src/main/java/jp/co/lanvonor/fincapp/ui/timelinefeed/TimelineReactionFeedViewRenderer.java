/*
 * Builds the title line of a like or comment reaction feed as a spannable. render maps the feed's
 * activity kind to a ReactionType and takes that type's user list from the feed. It appends the
 * first users' display names as styled, clickable spans with joining text, replaces any
 * third-or-later users with a single "others" count, and ends with the type's fixed text. One
 * builder is reused across calls and is cleared on each render that draws text. Name taps go to
 * the listener set through setTitleUserNameInterface; with none set they do nothing.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;
import jp.co.lanvonor.fincapp.domain.model.timeline.IReactionFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder;
import jp.co.lanvonor.fincapp.ui.common.UserNameClickableSpan;
import jp.co.fincapp.R;

import timber.log.Timber;

class TimelineReactionFeedViewRenderer {
    private final Context context;
    private final FincSpannableStringBuilder spannableStringBuilder;
    TextView feedPostTitleView;
    private TimelineTitleUserNameInterface titleUserNameInterface;

    TimelineReactionFeedViewRenderer(View parentView) {
        context = parentView.getContext();
        feedPostTitleView = parentView.findViewById(R.id.post_title);
        spannableStringBuilder = new FincSpannableStringBuilder();
    }

    public void render(TimelineFeed feed) {
        ReactionType reactionType = ReactionType.fromActivityKind(feed.getActivityKind());
        // An unrecognized kind returns before the builder is cleared, so the title view keeps
        // whatever text it already had.
        if (reactionType == ReactionType.UNKNOWN) return;

        // Only LIKE or COMMENT reach this line, and the feed must then implement IReactionFeed,
        // otherwise the cast throws ClassCastException.
        List<User> likedUsers = reactionType.getUsersFromReactionFeed((IReactionFeed) feed);
        int size = likedUsers.size();
        // An empty user list also returns early and leaves the title view untouched.
        if (size == 0) return;

        // The builder is shared across renders, so clearing it keeps a recycled row from adding to
        // the previous feed's title.
        spannableStringBuilder.clear();
        // 1 -> 0, 2 -> 1, 3 -> 2, 4 -> 2, n -> 2
        int lastPosition = size >= 3 ? 2 : size - 1;

        for (int i = 0; i < size; i++) {
            User actedUser = likedUsers.get(i);
            // With 2 users lastPosition is 1, so index 0 gets the joining name text and index 1
            // the final name text. With 5 users lastPosition is 2, so indexes 0 and 1 are named,
            // and at index 2 the loop writes the others count and stops.
            if (isOtherElse(i, lastPosition)) {
                // The count is the size minus the two named users; for example, 5 users give a
                // count of 3.
                setOtherPersonText(likedUsers.size() - 2);
                break;
            }
            if (i == lastPosition) {
                setLastPersonText(actedUser);
            } else {
                setPersonText(actedUser);
            }
        }

        int fixedTextResId = reactionType.getFixedTextResId();
        String fixedText = getString(fixedTextResId);
        spannableStringBuilder.append(fixedText);
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable name
        // spans.
        feedPostTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        feedPostTitleView.setText(spannableStringBuilder);
    }

    /**
     * Appends the final named user followed by the name_san_ga resource; this path is reached only
     * when 1 or 2 users are present.
     */
    private void setLastPersonText(User likedUser) {
        spannableStringBuilder.append(likedUser.getDisplayName(),
                getTextAppearanceSpan(),
                new UserNameClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read at tap time, so a listener set after rendering
                        // still receives clicks.
                        if (titleUserNameInterface != null) {
                            titleUserNameInterface.onTitleUserNameClicked(likedUser.getFincUserId());
                        }
                    }
                });
        spannableStringBuilder.append(getString(R.string.name_san_ga));
    }

    private void setOtherPersonText(int otherUsersSize) {
        // others
        String otherText = context.getResources().getString(R.string.name_san_to_other, otherUsersSize);
        spannableStringBuilder.append(otherText);
    }

    /**
     * Appends a name that has more text after it, using the name_san_to resource as the joiner.
     */
    private void setPersonText(User likedUser) {
        spannableStringBuilder.append(likedUser.getDisplayName(),
                getTextAppearanceSpan(),
                new UserNameClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (titleUserNameInterface != null) {
                            titleUserNameInterface.onTitleUserNameClicked(likedUser.getFincUserId());
                        }
                    }
                }
        )
                .append(getString(R.string.name_san_to));
    }

    private String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    /**
     * A new span is created per call because Android keeps one range per span object, so reusing
     * an instance would move its styling rather than add it to a second name.
     */
    private TextAppearanceSpan getTextAppearanceSpan() {
        return new TextAppearanceSpan(context, R.style.TextAppearance_Finc_TimelineFeed_Title);
    }

    /**
     * True only at index 2 when that index is the last position, which means three or more users.
     */
    private boolean isOtherElse(int i, int lastPosition) {
        return i == lastPosition && i == 2;
    }

    void setTitleUserNameInterface(TimelineTitleUserNameInterface titleUserNameInterface) {
        this.titleUserNameInterface = titleUserNameInterface;
    }

    /**
     * Groups the activity kinds that count as likes or as comments, each with the string resource
     * that ends the title; UNKNOWN has resource 0 and an empty set.
     */
    private enum ReactionType {
        LIKE(R.string.title_timeline_like_try_content, Arrays.asList(
                    ActivityKind.LIKE_SNAP,
                    ActivityKind.LIKE_TRY_CONTENT,
                    ActivityKind.LIKE_TRY_CONTENT_DONE,
                    ActivityKind.LIKE_TRY_CONTENT_TODO
            )
        ),
        COMMENT(R.string.title_timeline_comment_try_content, Arrays.asList(
                    ActivityKind.COMMENT_SNAP,
                    ActivityKind.COMMENT_TRY_CONTENT,
                    ActivityKind.COMMENT_TRY_CONTENT_DONE,
                    ActivityKind.COMMENT_TRY_CONTENT_TODO
            )
        ),
        UNKNOWN(0, Collections.emptyList());

        @StringRes
        private final int fixedTextResId;

        private final Set<ActivityKind> activityKinds;

        ReactionType(@StringRes int fixedTextResId, List<ActivityKind> activityKinds) {
            this.fixedTextResId = fixedTextResId;
            // EnumSet.copyOf cannot take an empty list
            if (activityKinds.isEmpty()) {
                this.activityKinds = new HashSet<>();
            } else {
                this.activityKinds = EnumSet.copyOf(activityKinds);
            }
        }

        /**
         * LIKE is checked before COMMENT; a kind in neither set is logged and mapped to UNKNOWN.
         */
        private static ReactionType fromActivityKind(ActivityKind activityKind) {
            if (LIKE.activityKinds.contains(activityKind)) {
                return LIKE;
            } else if (COMMENT.activityKinds.contains(activityKind)) {
                return COMMENT;
            } else {
                Timber.e("Activity kind " + activityKind + " is not known reaction feed.");
                return UNKNOWN;
            }
        }

        /**
         * Returns a new ArrayList of the feed's liked or commented users. UNKNOWN throws
         * AssertionError, which render avoids by returning before this call.
         */
        public List<User> getUsersFromReactionFeed(IReactionFeed reactionFeed) {
            switch (this) {
                case LIKE:
                    return new ArrayList<>(reactionFeed.getLikedTodoUsers());
                case COMMENT:
                    return new ArrayList<>(reactionFeed.getCommentedUsers());
            }
            throw new AssertionError();
        }

        @StringRes
        public int getFixedTextResId() {
            return fixedTextResId;
        }
    }
}

/*
 * Fills the two comment slots of a timeline feed item with the feed's last two comments and routes
 * their taps to a TimelineCommentHandlerInterface. The constructor looks up both views once.
 * setCommentHandlerInterface must run before render, because render passes the handler's current
 * value into the click listeners, and a later change only takes effect on the next render.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.text.TextUtils;
import android.view.View;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.TimelineFeedCommentView;
import jp.co.fincapp.R;

class TimelineCommentFeedViewRenderer {

    TimelineFeedCommentView firstCommentView;
    TimelineFeedCommentView secondCommentView;
    private TimelineCommentHandlerInterface commentHandlerInterface;

    TimelineCommentFeedViewRenderer(View v) {
        firstCommentView = v.findViewById(R.id.first_comment_view);
        secondCommentView = v.findViewById(R.id.second_comment_view);
    }

    public void render(final TimelineFeed feed) {
        // A null or empty list hides both views.
        firstCommentView.setVisibility(View.GONE);
        secondCommentView.setVisibility(View.GONE);

        if (feed.getComments() == null || feed.getComments().isEmpty()) {
            return;
        }

        // 最後の2件のコメントを表示する
        for (int i = 0; i < feed.getComments().size(); i++) {
            final Comment comment = feed.getComments().get(i);
            // Worked case: with 3 comments, index 1 fills the first view and index 2 the second.
            // With 1 comment, size minus 2 is -1, so only the second view shows and the first
            // stays hidden.
            if (i == feed.getComments().size() - 2) {
                setComment(firstCommentView, comment);
                setOnClickEvent(firstCommentView, feed, comment, commentHandlerInterface);
            }
            if (i == feed.getComments().size() - 1) {
                setComment(secondCommentView, comment);
                setOnClickEvent(secondCommentView, feed, comment, commentHandlerInterface);
            }
        }
    }

    /**
     * Shows the commenter's icon when the user has an image URL that is neither null nor empty,
     * and the default icon otherwise. It then sets the name, text and update time, and only then
     * makes the view visible.
     */
    private void setComment(TimelineFeedCommentView commentView, Comment comment) {
        String iconUrl;

        iconUrl = comment.getUser().getImageUrl() != null ? comment.getUser().getImageUrl().getUrl() : null;
        if (!TextUtils.isEmpty(iconUrl)) {
            commentView.setProfileIcon(iconUrl);
        } else {
            commentView.setProfileDefaultIcon();
        }

        commentView.setUserName(comment.getUser().getDisplayName());
        commentView.setComment(comment.getComment());
        commentView.setTimeStamp(comment.getUpdatedAt());
        commentView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces all three listeners on every render, so a reused view never keeps callbacks for an
     * earlier comment. Name and icon taps send the commenter's id, while a tap on the body sends
     * the whole feed.
     */
    private void setOnClickEvent(TimelineFeedCommentView commentView, final TimelineFeed timelineFeed,
                                 final Comment comment, final TimelineCommentHandlerInterface commentHandlerInterface) {
        commentView.setOnNameClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentHandlerInterface.onCommentedUserNameClicked(comment.getUser().getFincUserId());
            }
        });

        commentView.setOnContributorIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentHandlerInterface.onCommentedUserIconClicked(comment.getUser().getFincUserId());
            }
        });

        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentHandlerInterface.onCommentClicked(v, timelineFeed);
            }
        });
    }

    void setCommentHandlerInterface(TimelineCommentHandlerInterface commentHandlerInterface) {
        this.commentHandlerInterface = commentHandlerInterface;
    }
}

/*
 * Decorates five timeline callback interfaces so that each user action first calls onSelect on a
 * shared listener, then passes the same arguments, unchanged, to the wrapped delegate. Each wrap
 * overload returns an anonymous implementation that keeps only the delegate and the listener, so
 * the wrappers add no state of their own. The order is fixed: if onSelect throws, the delegate is
 * not called.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.View;

import co.jp.lanvonor.domain.trial.PartialTryContent;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentInteractionInterface;

// 各コールバックの前に onSelect を通知するラッパー
interface OnSelectListener {
    /**
     * Runs synchronously on the caller's thread, once per forwarded callback, before the delegate
     * is invoked.
     */
    void onSelect();

    /**
     * Has only static members, so it is used without instances. Java picks the wrap overload at
     * compile time from the delegate's declared type, so an object that implements two of these
     * interfaces needs a cast to choose one.
     */
    abstract class Wrapper {
        /**
         * Covers the three try-content taps. Neither argument is checked here, so a null listener
         * or delegate only fails with a NullPointerException when a callback fires.
         */
        static TimelineTryContentFeedInterface wrap(final TimelineTryContentFeedInterface delegate,
                                                    final OnSelectListener onSelectListener) {
            return new TimelineTryContentFeedInterface() {
                @Override
                public void onTryContributorIconClicked(int fincUserId) {
                    // Notify first, then forward; reversing these two lines would let the delegate
                    // run before the selection is reported.
                    onSelectListener.onSelect();
                    delegate.onTryContributorIconClicked(fincUserId);
                }

                @Override
                public void onTryContributorNameClicked(int fincUserId) {
                    onSelectListener.onSelect();
                    delegate.onTryContributorNameClicked(fincUserId);
                }

                @Override
                public void onTryContentClicked(PartialTryContent content) {
                    onSelectListener.onSelect();
                    delegate.onTryContentClicked(content);
                }
            };
        }

        /**
         * Covers snap taps: the action menu and the image pass the SnapFeed, the title name passes
         * a user id, and a hash tag passes its text, all forwarded as received.
         */
        static TimelineSnapFeedInterface wrap(final TimelineSnapFeedInterface delegate,
                                              final OnSelectListener onSelectListener) {
            return new TimelineSnapFeedInterface() {
                @Override
                public void onActionMenuButtonClicked(SnapFeed snapFeed) {
                    onSelectListener.onSelect();
                    delegate.onActionMenuButtonClicked(snapFeed);
                }

                @Override
                public void onSnapImageClicked(SnapFeed snapFeed) {
                    onSelectListener.onSelect();
                    delegate.onSnapImageClicked(snapFeed);
                }

                @Override
                public void onTitleUserNameClicked(int fincUserId) {
                    onSelectListener.onSelect();
                    delegate.onTitleUserNameClicked(fincUserId);
                }

                @Override
                public void onHashTagClicked(String hashTag) {
                    onSelectListener.onSelect();
                    delegate.onHashTagClicked(hashTag);
                }
            };
        }

        /**
         * Feed-level comment callbacks. onCommentedUserIconClicked and onCommentedUserNameClicked
         * share their signatures with CommentInteractionInterface, but each interface needs its
         * own wrapper.
         */
        static TimelineCommentHandlerInterface wrap(final TimelineCommentHandlerInterface delegate,
                                                    final OnSelectListener onSelectListener) {
            return new TimelineCommentHandlerInterface() {
                @Override
                public void onCommentClicked(View view, TimelineFeed feed) {
                    onSelectListener.onSelect();
                    delegate.onCommentClicked(view, feed);
                }

                @Override
                public void onCommentedUserIconClicked(int fincUserId) {
                    onSelectListener.onSelect();
                    delegate.onCommentedUserIconClicked(fincUserId);
                }

                @Override
                public void onCommentedUserNameClicked(int fincUserId) {
                    onSelectListener.onSelect();
                    delegate.onCommentedUserNameClicked(fincUserId);
                }
            };
        }

        /**
         * Reaction taps. position and isLiked reach the delegate exactly as the caller gave them,
         * with no range check and no state kept between calls.
         */
        static TimelineReactionHandlerInterface wrap(final TimelineReactionHandlerInterface delegate,
                                                     final OnSelectListener onSelectListener) {
            return new TimelineReactionHandlerInterface() {
                @Override
                public void onLikeCountClicked(int position) {
                    onSelectListener.onSelect();
                    delegate.onLikeCountClicked(position);
                }

                @Override
                public void onCommentCountClicked(TimelineFeed feed) {
                    onSelectListener.onSelect();
                    delegate.onCommentCountClicked(feed);
                }

                @Override
                public void onLikeActionClicked(int position, boolean isLiked) {
                    onSelectListener.onSelect();
                    delegate.onLikeActionClicked(position, isLiked);
                }

                @Override
                public void onCommentActionClicked(TimelineFeed feed) {
                    onSelectListener.onSelect();
                    delegate.onCommentActionClicked(feed);
                }
            };
        }

        /**
         * Per-comment callbacks, including the settings tap, which carries the tapped View and the
         * Comment.
         */
        static CommentInteractionInterface wrap(final CommentInteractionInterface delegate,
                                                final OnSelectListener onSelectListener) {
            return new CommentInteractionInterface() {
                @Override
                public void onCommentSettingClicked(View view, Comment comment) {
                    onSelectListener.onSelect();
                    delegate.onCommentSettingClicked(view, comment);
                }

                @Override
                public void onCommentedUserIconClicked(int fincUserId) {
                    onSelectListener.onSelect();
                    delegate.onCommentedUserIconClicked(fincUserId);
                }

                @Override
                public void onCommentedUserNameClicked(int fincUserId) {
                    onSelectListener.onSelect();
                    delegate.onCommentedUserNameClicked(fincUserId);
                }
            };
        }
    }

}

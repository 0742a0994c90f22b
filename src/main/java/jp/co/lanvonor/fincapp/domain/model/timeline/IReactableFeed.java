/*
 * Contract for feeds that track their own liked flag, like count and comment count.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

public interface IReactableFeed {
  boolean isLiked();

  void setLiked(boolean liked);

  int getLikeCount();

  int getCommentCount();

  void setCommentCount(int commentCount);

  boolean existAnyLikesOrComments();
}

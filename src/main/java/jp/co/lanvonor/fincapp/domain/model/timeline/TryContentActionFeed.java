package jp.co.lanvonor.fincapp.domain.model.timeline;

import co.jp.lanvonor.domain.trial.PartialTryContent;
import co.jp.lanvonor.domain.trial.TryContributor;

import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.user.User;

public class TryContentActionFeed extends TimelineFeed implements TryContentFeed {

  private final String message;
  private final TryContributor tryContributor;
  private final PartialTryContent partialTryContent;
  private final List likedTodoUsers;
  private final List commentedUsers;
  private final int contentId;
  private final String contentType;
  private final boolean isOfficial;
  private final boolean isOldTry;
  /**
   * Volatile so the unlocked getters and existAnyLikesOrComments see values written by the
   * synchronized setters.
   */
  private volatile int commentCount;
  private volatile int likeCount;
  private volatile boolean isLiked;

  public TryContentActionFeed(int id, ActivityKind activityKind, User actedUser, Date date,
      Date createdAt, Date updatedAt, int contentId, String contentType,
      TryContributor tryContributor, PartialTryContent partialTryContent, int likeCount,
      int commentCount, boolean isLiked, boolean isOfficial, List likedTodoUsers,
      List commentedUsers, String message, List comments, boolean isOldTry) {
    super(id, activityKind, actedUser, date, createdAt, updatedAt, comments);
    this.contentId = contentId;
    this.contentType = contentType;
    this.tryContributor = tryContributor;
    this.partialTryContent = partialTryContent;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.isLiked = isLiked;
    this.isOfficial = isOfficial;
    this.likedTodoUsers = likedTodoUsers;
    this.commentedUsers = commentedUsers;
    this.message = message;
    this.isOldTry = isOldTry;
  }

  /**
   * True when either count is nonzero, so a feed with 0 likes and 2 comments returns true.
   */
  public boolean existAnyLikesOrComments() {
    return this.likeCount != 0 || this.commentCount != 0;
  }

  public int getCommentCount() {
    return this.commentCount;
  }

  public List getCommentedUsers() {
    return this.commentedUsers;
  }

  public int getLikeCount() {
    return this.likeCount;
  }

  public List getLikedTodoUsers() {
    return this.likedTodoUsers;
  }

  public String getMessage() {
    return this.message;
  }

  public PartialTryContent getPartialTryContent() {
    return this.partialTryContent;
  }

  public TryContributor getTryContributor() {
    return this.tryContributor;
  }

  public boolean isLiked() {
    return this.isLiked;
  }

  public boolean isOfficial() {
    return this.isOfficial;
  }

  public synchronized void setCommentCount(int commentCount) {
    // An equal value returns early; any other value replaces the count outright rather than adding
    // to it.
    if (commentCount == this.commentCount) {
      return;
    }
    this.commentCount = commentCount;
  }

  public synchronized void setLiked(boolean isLiked) {
    // Only a real change adjusts the count: with isLiked false and likeCount 3, setLiked(true)
    // gives 4, a second setLiked(true) returns here leaving 4, and setLiked(false) brings it back
    // to 3.
    if (isLiked == this.isLiked) {
      return;
    }
    this.isLiked = isLiked;
    if (isLiked) {
      this.likeCount++;
    } else {
      this.likeCount--;
    }
  }
}

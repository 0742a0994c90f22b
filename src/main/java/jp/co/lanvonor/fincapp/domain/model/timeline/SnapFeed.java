/*
 * Timeline feed for a snap that adds a message, images and reaction data to TimelineFeed. The like
 * flag and both counts start from constructor values. After that they change only through setLiked
 * and setCommentCount, which run under the object's lock. setLiked keeps likeCount in step with
 * the flag, so the count moves only when the flag actually flips.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import com.lanvonor.domain.common.model.FincImageUrl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.user.User;

public class SnapFeed extends TimelineFeed implements IReactionFeed, IReactableFeed {

  private final String message;
  private final List images;
  private final List likedTodoUsers;
  private final List commentedUsers;
  /**
   * Volatile so the unlocked getters see values written by the synchronized setters.
   */
  private volatile int commentCount;
  private volatile int likeCount;
  private volatile boolean isLiked;

  public SnapFeed(int id, ActivityKind activityKind, User user, Date date, Date createdAt,
      Date updatedAt, int likeCount, int commentCount, boolean isLiked, List likedTodoUsers,
      List commentedUsers, String message, List images, List comments) {
    super(id, activityKind, user, date, createdAt, updatedAt, comments);
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.isLiked = isLiked;
    this.likedTodoUsers = likedTodoUsers;
    this.commentedUsers = commentedUsers;
    this.message = message;
    this.images = images;
  }

  /**
   * Casts each element of images to FincImageUrl and collects its getUrl result into a new list,
   * in order; a different element type throws ClassCastException.
   */
  public ArrayList getImageUrls() {
    ArrayList arrayList = new ArrayList();
    for (Object o : this.images) {
      arrayList.add(((FincImageUrl) o).getUrl());
    }
    return arrayList;
  }

  /**
   * True when either count is nonzero; it reads the volatile fields without taking the lock.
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

  public List<FincImageUrl> getImages() {
    return this.images;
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

  public boolean isLiked() {
    return this.isLiked;
  }

  public synchronized void setCommentCount(int commentCount) {
    // An equal value returns early; any other value replaces the count outright.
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

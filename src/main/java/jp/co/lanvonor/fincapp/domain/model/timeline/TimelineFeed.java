/*
 * Base for every timeline feed, holding the id, activity kind, acting user, timestamps and a list
 * of comments owned by the feed. The constructor copies the given comments into that list.
 * addComment, updateComment and removeComment then change it under the object's lock, finding
 * entries by comment id through getIndex.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.user.User;

public abstract class TimelineFeed implements Serializable {

  private final List comments = new ArrayList();
  private final ActivityKind activityKind;
  private final User actedUser;
  private final Date createdAt;
  private final int id;
  private final Date updatedAt;

  public TimelineFeed(int id, ActivityKind activityKind, User actedUser, Date date, Date createdAt,
      Date updatedAt, List comments) {
    this.id = id;
    this.activityKind = activityKind;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.actedUser = actedUser;
    // A null list leaves the feed with no comments; otherwise the entries are copied, so later
    // changes to the caller's list don't reach this feed.
    if (comments != null) {
      this.comments.addAll(comments);
    }
  }

  public synchronized void addComment(Comment comment) {
    this.comments.add(comment);
  }

  public synchronized void updateComment(Comment comment) {
    // Puts the new comment at the position of the first comment with the same id; an unknown id
    // changes nothing.
    int index = getIndex(comment.getId());
    if (index != -1) {
      this.comments.remove(index);
      this.comments.add(index, comment);
    }
  }

  public synchronized void removeComment(int commentId) {
    int index = getIndex(commentId);
    if (index != -1) {
      this.comments.remove(index);
    }
  }

  /**
   * Linear scan for the position of the first comment whose id matches, or -1 if none does; it is
   * called from the synchronized methods, so it runs under the feed's lock.
   */
  private int getIndex(int commentId) {
    int index = 0;
    for (Object o : Collections.synchronizedList(this.comments)) {
      Comment comment = (Comment) o;
      if (comment.getId() == commentId) {
        return index;
      }
      index++;
    }
    return -1;
  }

  public User getActedUser() {
    return this.actedUser;
  }

  public ActivityKind getActivityKind() {
    return this.activityKind;
  }

  /**
   * Returns the feed's own list, so callers see later changes made through the comment methods.
   */
  public List<Comment> getComments() {
    return this.comments;
  }

  public int getId() {
    return this.id;
  }

  public Date getUpdatedAt() {
    return this.updatedAt;
  }
}

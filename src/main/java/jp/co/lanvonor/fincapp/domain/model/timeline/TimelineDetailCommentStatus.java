/*
 * Records a comment together with the id of its activity and whether the comment was created,
 * updated or deleted; nothing changes the fields after the constructor.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;

public class TimelineDetailCommentStatus {

  private int activityId;
  private final Comment comment;
  private final Status status;

  /**
   * Kind of change the recorded comment went through.
   */
  public enum Status {
    UPDATE,
    CREATE,
    DELETE
  }

  public TimelineDetailCommentStatus(int activityId, Comment comment, Status status) {
    this.activityId = activityId;
    this.comment = comment;
    this.status = status;
  }

  public int getActivityId() {
    return this.activityId;
  }

  public Comment getComment() {
    return this.comment;
  }

  public Status getStatus() {
    return this.status;
  }
}

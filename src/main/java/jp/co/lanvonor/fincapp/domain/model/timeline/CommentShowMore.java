/*
 * Pairs an int activity id with a boxed Integer cursor, both fixed at construction; only the
 * cursor can be null.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

public class CommentShowMore {

  private final int activityId;
  private final Integer cursor;

  public CommentShowMore(int activityId, Integer cursor) {
    this.activityId = activityId;
    this.cursor = cursor;
  }

  public int getActivityId() {
    return activityId;
  }

  public Integer getCursor() {
    return cursor;
  }
}

/*
 * Timeline feed for a follow activity. The base TimelineFeed keeps the acting user, the kind, the
 * timestamps and its own copy of the comments, and this subclass adds the target user.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.user.User;

public class FollowFeed extends TimelineFeed {

  private final User targetUser;

  public FollowFeed(int id, ActivityKind activityKind, User actedUser, Date date, Date createdAt,
      Date updatedAt, User targetUser, List comments) {
    super(id, activityKind, actedUser, date, createdAt, updatedAt, comments);
    this.targetUser = targetUser;
  }

  public User getTargetUser() {
    return this.targetUser;
  }
}

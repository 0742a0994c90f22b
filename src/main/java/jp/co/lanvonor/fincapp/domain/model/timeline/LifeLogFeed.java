/*
 * Timeline feed for a life log activity that keeps a list of acting users and stores no comments
 * of its own.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.user.User;

public class LifeLogFeed extends TimelineFeed {

  private final List actedUsers;

  public LifeLogFeed(int id, ActivityKind activityKind, Date date, Date createdAt, Date updatedAt,
      List actedUsers) {
    // actedUsers must be non-null and non-empty with a User first, because get(0) throws on an
    // empty list and the cast fails on another type.
    super(id, activityKind, (User) actedUsers.get(0), date, createdAt, updatedAt, null);
    this.actedUsers = actedUsers;
  }

  public List<User> getActedUsers() {
    return actedUsers;
  }
}

package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

/**
 * Lists of users who commented on, or liked, this feed.
 */
public interface IReactionFeed {
  List getCommentedUsers();

  List getLikedTodoUsers();
}

/*
 * Ties a FollowFeed to a separate comment list and show-more cursor through TimelineFeedDetail.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

public class FollowFeedDetail extends TimelineFeedDetail {

  public FollowFeedDetail(FollowFeed followFeed, List comments, CommentShowMore showMore) {
    super(followFeed, comments, showMore);
  }
}

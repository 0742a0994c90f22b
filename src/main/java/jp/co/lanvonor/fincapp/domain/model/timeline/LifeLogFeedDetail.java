/*
 * Ties a LifeLogFeed to a separate comment list and show-more cursor through TimelineFeedDetail.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

public class LifeLogFeedDetail extends TimelineFeedDetail {

  public LifeLogFeedDetail(LifeLogFeed lifeLogFeed, List comments, CommentShowMore showMore) {
    super(lifeLogFeed, comments, showMore);
  }
}

/*
 * Ties a TryContentActionFeed to a separate comment list and show-more cursor through
 * TimelineFeedDetail.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

public class TryContentActionFeedDetail extends TimelineFeedDetail {

  public TryContentActionFeedDetail(TryContentActionFeed tryContentActionFeed, List comments,
      CommentShowMore showMore) {
    super(tryContentActionFeed, comments, showMore);
  }
}

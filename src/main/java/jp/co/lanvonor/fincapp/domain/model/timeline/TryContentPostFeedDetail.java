/*
 * Ties a TryContentPostFeed to a separate comment list and show-more cursor through
 * TimelineFeedDetail.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

public class TryContentPostFeedDetail extends TimelineFeedDetail {

  public TryContentPostFeedDetail(TryContentPostFeed tryContentPostFeed, List comments,
      CommentShowMore showMore) {
    super(tryContentPostFeed, comments, showMore);
  }
}

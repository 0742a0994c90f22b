/*
 * Ties a SnapFeed to a separate comment list and show-more cursor through TimelineFeedDetail.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

public class SnapFeedDetail extends TimelineFeedDetail {

  public SnapFeedDetail(SnapFeed snapFeed, List comments, CommentShowMore showMore) {
    super(snapFeed, comments, showMore);
  }
}

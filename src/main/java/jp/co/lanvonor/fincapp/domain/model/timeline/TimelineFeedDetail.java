/*
 * Base for feed detail views, holding a feed object, a comment list and a CommentShowMore exactly
 * as passed. equals and hashCode are value-based over those three fields. Subclass constructors
 * fix the feed type, while this base stores it as Object.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;

public abstract class TimelineFeedDetail {

  private final List comments;
  private final Object timelineFeedDetail;

  private final CommentShowMore showMore;

  TimelineFeedDetail(Object timelineFeedDetail, List comments, CommentShowMore showMore) {
    this.timelineFeedDetail = timelineFeedDetail;
    this.comments = comments;
    this.showMore = showMore;
  }

  /**
   * Equal only to an object of the exact same class whose three fields each match or are both
   * null; TimelineFeed and CommentShowMore don't override equals, so those fields compare by
   * identity.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimelineFeedDetail that = (TimelineFeedDetail) o;
    if (this.timelineFeedDetail != null) {
      if (!this.timelineFeedDetail.equals(that.timelineFeedDetail)) {
        return false;
      }
    } else if (that.timelineFeedDetail != null) {
      return false;
    }
    if (this.comments != null) {
      if (!this.comments.equals(that.comments)) {
        return false;
      }
    } else if (that.comments != null) {
      return false;
    }
    if (this.showMore != null) {
      return this.showMore.equals(that.showMore);
    }
    if (that.showMore != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the field hashes as ((feed * 31) + comments) * 31 + showMore, using 0 for null; a feed
   * hash of 2, a comments hash of 3 and no showMore give ((62 + 3) * 31) + 0 = 2015.
   */
  public int hashCode() {
    int i = 0;
    int i2 = (this.timelineFeedDetail != null ? this.timelineFeedDetail.hashCode() : 0) * 31;
    if (this.comments != null) {
      i = this.comments.hashCode();
    }
    return ((i2 + i) * 31) + (this.showMore != null ? this.showMore.hashCode() : 0);
  }

  public List<Comment> getComments() {
    return this.comments;
  }

  public CommentShowMore getShowMore() {
    return this.showMore;
  }

  public Object getTimelineFeedDetail() {
    return this.timelineFeedDetail;
  }
}

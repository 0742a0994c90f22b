/*
 * Liked flag tied to a timeline activity id. Both values are fixed at construction, and the class
 * cannot be subclassed.
 */
package jp.co.lanvonor.fincapp.domain.model.like;

public final class TimelineFeedLikeStatus extends LikeStatus {
    private final int activityId;

    public TimelineFeedLikeStatus(int activityId, boolean isLiked) {
        super(isLiked);

        this.activityId = activityId;
    }

    public final int getActivityId() {
        return activityId;
    }
}

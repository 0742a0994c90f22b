/*
 * Immutable record of a user's follow state: a following flag, a user id and a status code set
 * once in the constructor.
 */
package co.jp.lanvonor.domain.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FollowStatus {

    /**
     * SOURCE retention drops this annotation after compilation, so it cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }
    /**
     * Intended values for status; the constructor stores any int as given without checking it
     * against these.
     */
    public static final int STATUS_NOT_FOLLOW = 0;
    public static final int STATUS_NEW_FOLLOWED = 1;
    public static final int STATUS_FOLLOWED = 2;
    /**フォローしている=true、フォローしていない=false**/
    private final boolean isFollowing;
    private final int fincUserId;
    private final int status;

    public FollowStatus(boolean isFollowing, int fincUserId, int status) {

        this.isFollowing = isFollowing;
        this.fincUserId = fincUserId;
        this.status = status;
    }

    public int getFincUserId() {
        return fincUserId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFollowing() { return isFollowing; }
}

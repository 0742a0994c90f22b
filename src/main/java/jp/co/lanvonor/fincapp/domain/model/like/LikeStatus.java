/*
 * Abstract base holding an immutable liked flag that each subclass fixes at construction.
 */
package jp.co.lanvonor.fincapp.domain.model.like;

public abstract class LikeStatus {
    private final boolean isLiked;

    public LikeStatus(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public final boolean isLiked() {
        return isLiked;
    }
}

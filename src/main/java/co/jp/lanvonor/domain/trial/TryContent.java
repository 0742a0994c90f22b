/*
 * Base Try entity holding the fields shared by recipe and fitness content; subclasses pass them
 * all through one long constructor. Descriptive fields are final. The to-do, done and comment
 * counts and the my-to-do, my-content and liked flags are volatile, so writes made on one thread
 * become visible to others. The to-do and done counts move only through paired plus and minus
 * methods, which keep per-user state in step: to-do calls flip isMyTryTodo, and done calls move
 * myTryDoneCount along with the total.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.HashTag;
import co.jp.lanvonor.domain.common.MediaInterface;
import co.jp.lanvonor.domain.common.Movie;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Try(レシピ、エクササイズなどのユーザーコンテンツ)の基底クラス
 */
public class TryContent implements Serializable {

    private final boolean isOfficial;
    @Nullable
    private final String topImageUrl;
    @NonNull
    private final String categoryName;
    @Nullable
    private final String catchCopy;
    @NonNull
    private final String title;
    @NonNull
    private final TryContributor tryContributor;
    @NonNull
    private final String explanation;
    private final int contentId;
    @NonNull
    private final Date createdAt;
    @NonNull
    private final Date updatedAt;
    private final MediaInterface media;
    private volatile int tryTodoCount;
    private volatile int tryDoneCount;
    private volatile int tryCommentsCount;
    private int tryPageViewCount;
    private volatile boolean isMyTryTodo;
    private volatile boolean isMyContent;
    /**
     * Final here, unlike isMyTryTodo, so the plus and minus to-do calls leave it unchanged.
     */
    private final boolean isTryTodoOnceAdded;
    private final List<Integer> myTryDonesIds;
    private final String permaLink;
    private final List<HashTag> conciergeTags;
    private final StateKind state;

    @NonNull
    private final String contentTypeTitle;
    @NonNull
    private final String contentTypeIconUrl;
    private volatile boolean isLikedByMe;
    /**
     * Derived, not passed in. It starts as the size of myTryDonesIds and then moves with
     * plusTryDoneCount and minusTryDoneCount; those calls do not update the id list itself.
     */
    private volatile int myTryDoneCount;


    /**
     * Each stored argument is assigned as given, and lists are kept by reference, not copied.
     */
    public TryContent(boolean isOfficial,
                      @Nullable String topImageUrl,
                      @NonNull String categoryName,
                      @Nullable String catchCopy,
                      @NonNull String title,
                      @NonNull TryContributor tryContributor,
                      @NonNull String explanation,
                      int contentId,
                      @NonNull Date createdAt,
                      @NonNull Date updatedAt,
                      @NonNull MediaInterface media,
                      int tryTodoCount,
                      int tryDoneCount,
                      int tryCommentsCount,
                      int tryPageViewCount,
                      boolean isMyTryTodo,
                      boolean isMyContent,
                      boolean isTryTodoOnceAdded,
                      List<Integer> myTryDonesIds,
                      String permaLink,
                      List<HashTag> conciergeTags,
                      StateKind state,
                      @NonNull String contentTypeTitle,
                      @NonNull String contentTypeIconUrl,
                      @NonNull String extraText,
                      int extraCount,
                      boolean isLikedByMe) {
        this.isOfficial = isOfficial;
        this.topImageUrl = topImageUrl;
        this.categoryName = categoryName;
        this.catchCopy = catchCopy;
        this.title = title;
        this.tryContributor = tryContributor;
        this.explanation = explanation;
        this.contentId = contentId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.media = media;
        this.tryTodoCount = tryTodoCount;
        this.tryDoneCount = tryDoneCount;
        this.tryCommentsCount = tryCommentsCount;
        this.tryPageViewCount = tryPageViewCount;
        this.isMyTryTodo = isMyTryTodo;
        this.isMyContent = isMyContent;
        this.isTryTodoOnceAdded = isTryTodoOnceAdded;
        this.myTryDonesIds = myTryDonesIds;
        this.permaLink = permaLink;
        this.conciergeTags = conciergeTags;
        this.state = state;
        this.contentTypeTitle = contentTypeTitle;
        this.contentTypeIconUrl = contentTypeIconUrl;
        this.isLikedByMe = isLikedByMe;

        // myTryDonesIds must be non-null, or this line throws NullPointerException. For example,
        // ids [12, 40] start myTryDoneCount at 2.
        this.myTryDoneCount = myTryDonesIds.size();
    }

    public boolean isMovie() {
        // Also false when media is null.
        return media instanceof Movie;
    }

    public void minusTryTodoCount() {
        // Decrements before checking, so the AssertionError fires when the count was already 0.
        // The flag flip below runs only when the check passes.
        this.tryTodoCount--;
        if (tryTodoCount < 0) {
            throw new AssertionError("tryTodoCount must not be negative value");
        }
        // Toggles the flag instead of setting it false, so it tracks the user's to-do state only
        // while plus and minus calls alternate from the stored value.
        this.isMyTryTodo = !isMyTryTodo;
    }

    public void minusTryDoneCount() {
        // Both counts drop together. For example, tryDoneCount 5 and myTryDoneCount 1 become 4 and
        // 0, and one more call trips the second assertion.
        this.tryDoneCount--;
        this.myTryDoneCount--;

        // Both counters are already lowered when either assertion fires.
        if (tryDoneCount < 0) {
            throw new AssertionError("tryDoneCount must not be negative value");
        }

        if (myTryDoneCount < 0) {
            throw new AssertionError("myTryDoneCount must not be negative value");
        }
    }

    public int getTryCommentsCount() {
        return tryCommentsCount;
    }

    public List<HashTag> getConciergeTags() {
        return conciergeTags;
    }

    @Nullable
    public String getCatchCopy() {
        return catchCopy;
    }

    @NonNull
    public String getCategory() {
        return categoryName;
    }

    public int getContentId() {
        return contentId;
    }

    @NonNull
    public String getContentTypeIconUrl() {
        return contentTypeIconUrl;
    }

    @NonNull
    public String getContentTypeTitle() {
        return contentTypeTitle;
    }

    public boolean isLikedByMe() {
        return isLikedByMe;
    }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    @NonNull
    public String getExplanation() {
        return explanation;
    }

    @NonNull
    public MediaInterface getMedia() {
        return media;
    }

    public List<Integer> getMyTryDonesIds() {
        return myTryDonesIds;
    }

    public String getPermaLink() {
        return permaLink;
    }

    public StateKind getState() {
        return state;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getTopImageUrl() {
        return topImageUrl;
    }

    @NonNull
    public TryContributor getTryContributor() {
        return tryContributor;
    }

    public int getTryDoneCount() {
        return tryDoneCount;
    }

    public int getTryPageViewCount() {
        return tryPageViewCount;
    }

    public int getTryTodoCount() {
        return tryTodoCount;
    }

    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isMyContent() {
        return isMyContent;
    }

    public boolean isMyTryTodo() {
        return isMyTryTodo;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public boolean isTryTodoOnceAdded() {
        return isTryTodoOnceAdded;
    }

    public void plusTryDoneCount() {
        // Raises the overall done total and this user's own done count by one each, mirroring
        // minusTryDoneCount; no id is added to myTryDonesIds.
        this.tryDoneCount++;
        this.myTryDoneCount++;
    }

    public void plusTryTodoCount() {
        this.tryTodoCount++;
        // Flips isMyTryTodo the same way minusTryTodoCount does. Starting from false, one plus
        // sets it true and the following minus sets it back to false.
        this.isMyTryTodo = !isMyTryTodo;
    }
}

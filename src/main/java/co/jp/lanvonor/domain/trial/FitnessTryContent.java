/*
 * Extends TryContent with fitness-only data: purpose tags, indications, steps and a recommend
 * count. The constructor forwards the shared Try fields to TryContent in that class's own argument
 * order and keeps the four extra fields. Equality and hash code are built from those four extra
 * fields, and getSteps hands out the stored step list.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.HashTag;
import co.jp.lanvonor.domain.common.MediaInterface;

import java.util.Date;
import java.util.List;

/**
 * フィットネスのみに含まれる情報を含めたTryContentサブクラス
 */
public class FitnessTryContent extends TryContent {

    @NonNull private final List<String> purposeTags;
    @NonNull private final List<Indication> indications;
    @NonNull private final List<Step> steps;
    private final int recommendCount;

    public FitnessTryContent(boolean isOfficial,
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
                             boolean isTryTodoOnceAdded,
                             @NonNull List<String> purposeTags,
                             @NonNull List<Indication> indications,
                             int recommendCount,
                             @NonNull List<Step> steps,
                             boolean isMyContent,
                             List<Integer> myTryDonesIds,
                             String permaLink,
                             List<HashTag> conciergeTags,
                             co.jp.lanvonor.domain.trial.StateKind state,
                             @NonNull String contentTypeTitle,
                             @NonNull String contentTypeIconUrl,
                             @NonNull String extraText,
                             int extraCount,
                             boolean isLikedByMe) {
        // The arguments are not passed in this constructor's order. isMyContent moves ahead of
        // isTryTodoOnceAdded and myTryDonesIds to match TryContent's parameter list. The
        // fitness-only arguments (purposeTags, indications, recommendCount, steps) stay out of the
        // super call.
        super(isOfficial,
                topImageUrl,
                categoryName,
                catchCopy,
                title,
                tryContributor,
                explanation,
                contentId,
                createdAt,
                updatedAt,
                media,
                tryTodoCount,
                tryDoneCount,
                tryCommentsCount,
                tryPageViewCount,
                isMyTryTodo,
                isMyContent,
                isTryTodoOnceAdded,
                myTryDonesIds,
                permaLink,
                conciergeTags,
                state,
                contentTypeTitle,
                contentTypeIconUrl,
                extraText,
                extraCount,
                isLikedByMe);
        // The lists are assigned as given, not copied, so later changes to a caller's list show
        // through this object and its hash code.
        this.purposeTags = purposeTags;
        this.indications = indications;
        this.recommendCount = recommendCount;
        this.steps = steps;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FitnessTryContent that = (FitnessTryContent) o;

        // The cheap int comparison runs before the lists. Each List.equals then compares element
        // by element in order, so the Indication and Step equals methods decide the outcome.
        if (recommendCount != that.recommendCount) return false;
        if (!purposeTags.equals(that.purposeTags)) return false;
        if (!indications.equals(that.indications)) return false;
        return steps.equals(that.steps);
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals uses, with the 31 multiplier, so equal objects
        // get equal hashes. For list hashes p, i and s and a count of 2, the result is ((p*31 +
        // i)*31 + 2)*31 + s, wrapping on int overflow.
        int result = purposeTags.hashCode();
        result = 31 * result + indications.hashCode();
        result = 31 * result + recommendCount;
        result = 31 * result + steps.hashCode();
        return result;
    }


    @NonNull
    public List<Step> getSteps() {
        // Returns the stored list itself, so a caller that edits it changes this content's steps
        // and its hash code.
        return steps;
    }
}

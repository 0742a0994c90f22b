/*
 * Extends TryContent with recipe-only data: advice text, indications, steps, an optional
 * reference-servings text and the Materials. The constructor hands the shared Try fields to
 * TryContent and keeps the recipe fields. equals and hashCode first apply the inherited versions,
 * then fold in the five recipe fields. getAdvice and getSteps return the stored values.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.HashTag;
import co.jp.lanvonor.domain.common.MediaInterface;

import java.util.Date;
import java.util.List;

/**
 * レシピのみに含まれる情報を含めたTryContentサブクラス
 */
public class RecipeTryContent extends TryContent {

    @NonNull private final String advice;
    @NonNull private final List<Indication> indications;
    @NonNull private final List<Step> steps;
    @Nullable private final String referenceServings;
    @NonNull private final Materials materials;

    public RecipeTryContent(boolean isOfficial,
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
                            @NonNull String advice,
                            @NonNull List<Indication> indications,
                            @NonNull List<Step> steps,
                            @Nullable String referenceServings,
                            Materials materials,
                            boolean isMyContent,
                            List<Integer> myTryDonesIds,
                            String permaLink,
                            List<HashTag> conciergeTags,
                            StateKind state,
                            @NonNull String contentTypeTitle,
                            @NonNull String contentTypeIconUrl,
                            @NonNull String extraText,
                            int extraCount,
                            boolean isLikedByMe) {
        // Argument order is remapped to TryContent's list: isMyContent goes before
        // isTryTodoOnceAdded, and the recipe-only arguments stay out of the super call.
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
        this.advice = advice;
        this.indications = indications;
        this.steps = steps;
        this.referenceServings = referenceServings;
        this.materials = materials;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The inherited check runs before any recipe field is compared, so the recipe fields
        // decide equality only once it passes.
        if (!super.equals(o)) return false;

        RecipeTryContent content = (RecipeTryContent) o;

        if (!advice.equals(content.advice)) return false;
        if (!indications.equals(content.indications)) return false;
        if (!steps.equals(content.steps)) return false;
        // A null servings text equals only another null; otherwise String.equals decides.
        if (referenceServings != null ? !referenceServings.equals(content.referenceServings) : content.referenceServings != null)
            return false;
        // Materials compares its servings text and its ingredient list in order, so recipes with
        // the same ingredients in a different order are unequal.
        return materials.equals(content.materials);
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in each recipe field with the 31 multiplier, in
        // the same order equals uses. A null servings text adds 0.
        int result = super.hashCode();
        result = 31 * result + advice.hashCode();
        result = 31 * result + indications.hashCode();
        result = 31 * result + steps.hashCode();
        result = 31 * result + (referenceServings != null ? referenceServings.hashCode() : 0);
        result = 31 * result + materials.hashCode();
        return result;
    }

    @NonNull
    public String getAdvice() {
        return advice;
    }

    @NonNull
    public List<Step> getSteps() {
        // Returns the stored list itself, not a copy.
        return steps;
    }
}

/*
 * Fitness variant of FincTryContent that adds ordered exercise steps, tags, indications and a
 * repetition count to the shared try-content fields. The constructor passes the common values to
 * the superclass, then keeps the four fitness values. Gson fills the same fields from
 * try_fitness_steps, try_fitness_tags, indications and repetitions.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;

import com.lanvonor.domain.common.model.newtrial.FincIndication;
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FincFitnessTryContent extends FincTryContent {
    /**
     * One exercise step with its own id, the owning fitness id, a display order, an image and a
     * description. The constructor is package-private, so code outside this package cannot call
     * it.
     */
    public static class Step implements Serializable {

        @SerializedName("id")
        public final int id;
        @SerializedName("try_fitness_id")
        public final int fitnessId;
        /**
         * The list keeps the order it arrived in; nothing here sorts steps by displayOrder.
         */
        @SerializedName("display_order")
        public final int displayOrder;
        @SerializedName("image")
        public final FincImageUrl imageUrl;
        @SerializedName("description")
        public final String description;

        Step(int id, int fitnessId, int displayOrder, FincImageUrl imageUrl, String description) {
            this.id = id;
            this.fitnessId = fitnessId;
            this.displayOrder = displayOrder;
            this.imageUrl = imageUrl;
            this.description = description;
        }
    }

    @SerializedName("try_fitness_steps")
    public final List<Step> tryFitnessSteps;

    @SerializedName("try_fitness_tags")
    public final List<Tag> tryFitnessTags;

    @SerializedName("indications")
    public final List<FincIndication> indications;

    /**
     * A missing repetitions key leaves this at zero.
     */
    @SerializedName("repetitions")
    public final int repetitions;

    /**
     * The parameter order differs from the super call: tryConciergeTags comes before type here but
     * after it in super. When editing, match each argument by name. uerId is passed as the
     * superclass's second argument.
     */
    public FincFitnessTryContent(
            int id, int uerId, int categoryId,
            List<FincTryConciergeTag> tryConciergeTags,
            String type,
            String isEnduranceStrength,
            String shortSummary,
            String summary,
            FincImageUrl imageUrl,
            FincMovie video,
            FincMovie.Thumb videoThumb,
            Date convertedVideoCreatedAt,
            Date createdAt,
            boolean comment,
            boolean pointReward,
            int evaluation,
            int committed,
            int favorite,
            int viewed,
            boolean enableTutorial,
            boolean isFc,
            List<Integer> examOptions,
            Object itemOptions,
            FincTryContentCard.User user,
            Author author,
            List<Step> tryFitnessSteps,
            List<Tag> tryFitnessTags,
            List<FincIndication> indications,
            String duration,
            int repetitions,
            String correctionType,
            @NonNull String disLiked,
            @NonNull String liked,
            @NonNull String like,
            int countryId,
            boolean hasNewPoint
    ) {
        // The argument order follows the FincTryContent constructor, not this one. duration,
        // correctionType and the three @NonNull reaction strings are passed through unchanged, and
        // the four fitness fields are set only after super returns.
        super(id, uerId, categoryId, type, tryConciergeTags, isEnduranceStrength, shortSummary, summary, imageUrl, video,
                videoThumb, convertedVideoCreatedAt, createdAt, comment, pointReward, evaluation, committed, favorite,
                viewed, enableTutorial, isFc, examOptions, itemOptions, user, author, duration, correctionType, disLiked,
                liked, like, countryId, hasNewPoint);
        this.tryFitnessSteps = tryFitnessSteps;
        this.tryFitnessTags = tryFitnessTags;
        this.indications = indications;
        this.repetitions = repetitions;
    }

}

/*
 * Models the JSON result of posting a food entry. It holds the stored UserFood with its meal time,
 * images and author, an optional Evaluation with its Evaluator, the resulting timeline content, a
 * personal data URL and a success flag. Gson fills every field through its @SerializedName key,
 * and every class is Serializable so a whole result can be passed on as one object. User and
 * Evaluator have the same shape, and both expose displayName as the user name.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FincPostFood implements Serializable {

    @SerializedName("user_food") public final UserFood userFood;
    @SerializedName("user_food_evaluation") @Nullable public final Evaluation evaluation;
    @SerializedName("timeline_content") public final FincTimelineContent timelineContent;
    @SerializedName("personal_data_url") public final String personalDataUrl;
    @SerializedName("success") public final boolean isSuccess;

    /**
     * The arguments come in a different order from the field declarations, with isSuccess third
     * and evaluation fourth, so positional calls must follow this list rather than the fields.
     */
    public FincPostFood(
            UserFood userFood,
            FincTimelineContent timelineContent,
            boolean isSuccess,
            @Nullable Evaluation evaluation,
            String personalDataUrl
    ) {
        this.userFood = userFood;
        this.timelineContent = timelineContent;
        this.isSuccess = isSuccess;
        this.evaluation = evaluation;
        this.personalDataUrl = personalDataUrl;
    }

    public static class UserFood implements Serializable {
        @SerializedName("id") public final int id;
        /**
         * mFoodTimeId is read from its own JSON key beside the nested mFoodTime object's id;
         * nothing here keeps the two in step, so each holds only what the JSON carried.
         */
        @SerializedName("m_food_time_id") public final int mFoodTimeId;
        @SerializedName("m_food_time") public final MFoodTime mFoodTime;
        @SerializedName("comment") public final String comment;
        @SerializedName("score") public final int score;
        /**
         * createdAt stays a raw string, while eatAt below is parsed into a Date by Gson, so the
         * two timestamps have different types and eatAt's parsing depends on the Gson setup in
         * use.
         */
        @SerializedName("created_at") public final String createdAt;
        @SerializedName("eat_at") public final Date eatAt;
        @SerializedName("audience") public final String audience;
        @SerializedName("reply_requested") public final boolean replyRequested;
        @SerializedName("user_food_images") public final ArrayList<FincImageUrl> foodImages;
        @SerializedName("user") public final User user;

        /**
         * Parameter order again differs from field order: comment, score and replyRequested come
         * before createdAt, and mFoodTime comes late. Check positions when calling it.
         */
        public UserFood(int id, int mFoodTimeId, String comment, int score, boolean replyRequested, String createdAt, Date eatAt, MFoodTime mFoodTime, String audience, ArrayList<FincImageUrl> foodImages, User user) {
            this.id = id;
            this.mFoodTimeId = mFoodTimeId;
            this.comment = comment;
            this.score = score;
            this.replyRequested = replyRequested;
            this.createdAt = createdAt;
            this.eatAt = eatAt;
            this.mFoodTime = mFoodTime;
            this.audience = audience;
            this.foodImages = foodImages;
            this.user = user;
        }

        public static class MFoodTime implements Serializable {
            @SerializedName("id") public final int id;
            @SerializedName("name") public final String name;

            public MFoodTime(int id, String name) {
                this.id = id;
                this.name = name;
            }
        }
    }

    public static class Evaluation implements Serializable {
        @SerializedName("evaluation_id") public final int evaluationId;
        @SerializedName("evaluatee_finc_user_id") public final int evaluateeFincUserId;
        @SerializedName("evaluator") public final Evaluator evaluator;
        @SerializedName("score") public final int score;
        /**
         * stampIds holds raw integer ids as sent, with no lookup or check against known stamps.
         */
        @SerializedName("stamp_ids") public final ArrayList<Integer> stampIds;
        @SerializedName("comment") public final String comment;

        public Evaluation(int evaluationId, int evaluateeFincUserId, Evaluator evaluator, int score, ArrayList<Integer> stampIds, String comment) {
            this.evaluationId = evaluationId;
            this.evaluateeFincUserId = evaluateeFincUserId;
            this.evaluator = evaluator;
            this.score = score;
            this.stampIds = stampIds;
            this.comment = comment;
        }
    }

    // User Model
    public static class User implements Serializable {
        @SerializedName("finc_user_id") public final int fincUserId;
        @SerializedName("name") private final String name;
        @SerializedName("image") public final FincImage image;
        @SerializedName("displayname") private final String displayName;
        @SerializedName("nickname") private final String nickName;
        public User(int fincUserId, String name, String displayName, String nickName, FincImage image) {
            this.fincUserId = fincUserId;
            this.name = name;
            this.image = image;
            this.displayName = displayName;
            this.nickName = nickName;
        }

        /**
         * Returns only displayName, from the "displayname" key. name and nickName are stored
         * privately with no getter, so changing the shown name means changing this method.
         */
        public String getUserName() {
            return displayName;
        }
    }

    public static class Evaluator implements Serializable {
        @SerializedName("finc_user_id") public final int fincUserId;
        @SerializedName("name") private final String name;
        @SerializedName("image") public final FincImage image;
        @SerializedName("displayname") private final String displayName;
        @SerializedName("nickname") private final String nickName;

        public Evaluator(int fincUserId, String name, String displayName, String nickName, FincImage image) {
            this.fincUserId = fincUserId;
            this.name = name;
            this.image = image;
            this.displayName = displayName;
            this.nickName = nickName;
        }

        /**
         * Same rule as User.getUserName: the shown name is always displayName, even when it is
         * null and name or nickName is set.
         */
        public String getUserName() {
            return displayName;
        }
    }
}

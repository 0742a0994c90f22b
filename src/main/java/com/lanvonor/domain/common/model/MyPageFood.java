/*
 * Holds the my-page food data decoded from JSON: the user's own meals for today and, for each
 * followed user, that user's filtered meals. The getters turn a missing list into a new empty
 * list, so callers can iterate without null checks. Each meal record carries a food-time id,
 * images and an optional coach evaluation made of a score and a comment. The nested classes are
 * non-static, so each instance belongs to an enclosing MyPageFood.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.v4.FincRedundantImage;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPageFood {
    @SerializedName("myCommunityWindowMyFoodsToday")
    @Nullable
    private final List<MyFoodInfo> myFoodsToday;
    @SerializedName("myCommunityWindowFavoriteFoodList")
    private final FollowerFoodList followerFoodList;

    public MyPageFood(List<MyFoodInfo> myFoodsToday, FollowerFoodList followerFoodList) {
        this.myFoodsToday = myFoodsToday;
        this.followerFoodList = followerFoodList;
    }

    //フォローしてるユーザー別の食事のリストを取得する
    public List<UserFoodData> getFavoriteList() {
        // Returns an empty list when the whole favorite block is missing; FollowerFoodList handles
        // a present block with no data the same way.
        if (followerFoodList == null) {
            return new ArrayList<>();
        }
        return followerFoodList.getFavoriteList();
    }

    @NonNull
    public List<MyFoodInfo> getMyFoodsToday() {
        // Returns the stored list itself when there is one, so changes made through it reach this
        // object; only the null case gets a fresh list.
        return myFoodsToday == null ? new ArrayList<>() : myFoodsToday;
    }

    public class FollowerFoodList {
        @SerializedName("data")
        public final List<UserFoodData> data;
        public final boolean hasNext;
        /**
         * Paging position from the response, stored next to hasNext; neither value is read inside
         * this class.
         */
        @SerializedName("cursor_id")
        public final int cursorId;

        public FollowerFoodList(boolean hasNext, int cursorId, List<UserFoodData> data) {
            this.hasNext = hasNext;
            this.cursorId = cursorId;
            this.data = data;
        }

        public List<UserFoodData> getFavoriteList() {
            return data == null ? new ArrayList<>() : data;
        }
    }

    public class UserFoodInfo {
        @SerializedName("m_food_time_id")
        public final int foodTimeId;
        @SerializedName("user_food_images")
        public final List<FincRedundantImage> images;

        public UserFoodInfo(int foodTimeId, List<FincRedundantImage> images) {
            this.foodTimeId = foodTimeId;
            this.images = images;
        }
    }

    public class UserFoodData {
        @SerializedName("user_public")
        public final UserPublicInfo publicInfo;
        @SerializedName("filtered_foods")
        public final List<UserFoodInfo> foods;

        public UserFoodData(UserPublicInfo publicInfo, List<UserFoodInfo> foods) {
            this.publicInfo = publicInfo;
            this.foods = foods;
        }
    }

    /**
     * Coach evaluation of one meal; the JSON key comment is exposed here as description.
     */
    public class CoachResult {
        @SerializedName("score")
        public final int score;
        @SerializedName("comment")
        public final String description;

        public CoachResult(int score, String description) {
            this.score = score;
            this.description = description;
        }
    }

    public class MyFoodInfo {
        @SerializedName("id")
        public final int id;
        @SerializedName("eat_at")
        public final Date eatAt;
        @SerializedName("m_food_time_id")
        public final int foodTimeId;
        @SerializedName("user_food_images")
        public final List<FincRedundantImage> images;
        @SerializedName("user_food_evaluation")
        public final CoachResult coachResult;

        public MyFoodInfo(int id, Date eatAt, int foodTimeId, List<FincRedundantImage> images, CoachResult coachResult) {
            this.id = id;
            this.eatAt = eatAt;
            this.foodTimeId = foodTimeId;
            this.images = images;
            this.coachResult = coachResult;
        }

        @NonNull
        public String getTeacherComment() {
            // Falls back to an empty string when the evaluation has no comment, which keeps the
            // @NonNull contract.
            return coachResult.description != null ? coachResult.description : "";
        }

        public int getTeacherEvaluation() {
            return coachResult.score;
        }

        public boolean hasFoodEvaluation() {
            // True when the response carried an evaluation object; the two getters above read that
            // object's fields.
            return coachResult != null;
        }

    }
}

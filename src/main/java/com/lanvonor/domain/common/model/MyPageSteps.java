/*
 * Collects the step screen data decoded from JSON: the user's own step chunks, a goal, the point
 * milestones reached, the step totals of followed users, current height and weight, weekly and
 * monthly daily totals, and walking events. Today's total is either an override held in
 * stepsCountToday or the sum of the chunk list, so setting the override hides the computed sum
 * until it is set back to null. The list getters return a new empty list in place of null. The
 * nested classes are non-static and belong to an enclosing instance.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.mypage.MyPageDailySteps;
import com.lanvonor.domain.common.model.mypage.V1WalkingEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPageSteps {
    @SerializedName("myCommunityWindowFavoriteStepList")
    private final FollowerStepList followerStepList;
    @SerializedName("myStepsCountList")
    @Nullable
    private final List<FincChunkStepCount> stepCountList;
    @SerializedName("myGoalStep")
    @Nullable
    public final GoalStep goalStep;
    @SerializedName("stepReachedPoints")
    @Nullable
    private final List<PointGet> stepReachedPoints;
    @SerializedName("userCurrentHeight")
    private final UserCurrentHeight userCurrentHeight;
    @SerializedName("userCurrentWeight")
    private final UserCurrentWeight userCurrentWeight;
    @SerializedName("weekly")
    private final MyPageDailySteps weeklyStepList;
    @SerializedName("monthly")
    private final MyPageDailySteps monthlyStepList;
    @SerializedName("v1WalkingEvents")
    @Nullable
    private final List<V1WalkingEvent> v1WalkingEvents;
    /**
     * Null until one of the two setters stores a value; while it is null, getTodaysSteps sums the
     * chunk list.
     */
    private Integer stepsCountToday;
    public Date lastUpdated;

    MyPageSteps(FollowerStepList followerStepList,
                List<FincChunkStepCount> stepCountList,
                GoalStep goalStep,
                UserCurrentHeight userCurrentHeight,
                UserCurrentWeight userCurrentWeight,
                MyPageDailySteps weeklyStepList,
                MyPageDailySteps monthlyStepList,
                List<V1WalkingEvent> v1WalkingEvents,
                List<PointGet> stepReachedPoints) {
        this.followerStepList = followerStepList;
        this.stepCountList = stepCountList;
        this.goalStep = goalStep;
        this.stepReachedPoints = stepReachedPoints;
        this.userCurrentHeight = userCurrentHeight;
        this.userCurrentWeight = userCurrentWeight;
        this.weeklyStepList = weeklyStepList;
        this.monthlyStepList = monthlyStepList;
        this.v1WalkingEvents = v1WalkingEvents;
    }

    //今日の歩数が未設定の場合は配列の中身からこの日の総歩数を計算
    public int getTodaysSteps() {
        if (stepsCountToday != null) {
            return stepsCountToday;
        }
        // Adds up the step field of each chunk; chunks of 1200, 800 and 0 give 2000, and a missing
        // list gives 0.
        return getStepCountList().stream().mapToInt(stepData -> stepData.step).sum();
    }

    /**
     * Writes the same field as setStepsCountToday but cannot clear it, because the int is boxed
     * into a non-null Integer.
     */
    public void setTodaysSteps(int steps) {
        stepsCountToday = steps;
    }

    @NonNull
    public List<V1WalkingEvent> getV1WalkingEvents() {
        return v1WalkingEvents == null ? new ArrayList<>() : v1WalkingEvents;
    }

    //フォローしてるユーザー別の歩数のリストを取得する
    public List<UserStepData> getFavoriteList() {
        if (followerStepList == null) {
            return new ArrayList<>();
        }
        return followerStepList.getFavoriteList();
    }

    @NonNull
    public List<PointGet> getStepReachedPoints() {
        // Null-safe view of the step milestones already reached, each a step count paired with its
        // points.
        return stepReachedPoints == null ? new ArrayList<>() : stepReachedPoints;
    }

    public class FollowerStepList {
        @SerializedName("data")
        public final List<UserStepData> data;
        /**
         * This paging flag and cursorId are only stored for the followed users' list.
         */
        @SerializedName("has_next")
        public final boolean hasNext;
        @SerializedName("cursor_id")
        public final int cursorId;

        FollowerStepList(boolean hasNext, int cursorId, List<UserStepData> data) {
            this.data = data;
            this.hasNext = hasNext;
            this.cursorId = cursorId;
        }

        public List<UserStepData> getFavoriteList() {
            return data == null ? new ArrayList<>() : data;
        }
    }

    @NonNull
    public List<FincChunkStepCount> getStepCountList() {
        // Returns the stored list itself when there is one; a caller that changes it changes this
        // object.
        return stepCountList == null ? new ArrayList<>() : stepCountList;
    }

    /**
     * Daily step goal and the points it awards, both read-only after decoding.
     */
    public class GoalStep {
        @SerializedName("step")
        private final int steps;
        @SerializedName("points")
        private final int points;

        GoalStep(int steps, int points) {
            this.steps = steps;
            this.points = points;
        }


        public int getPoints() {
            return points;
        }

        public int getSteps() {
            return steps;
        }
    }

    /**
     * One followed user's public profile together with that user's step total.
     */
    public class UserStepData {
        @SerializedName("user_public")
        public final UserPublicInfo publicInfo;
        @SerializedName("step")
        public final int step;

        UserStepData(UserPublicInfo publicInfo, int step) {
            this.publicInfo = publicInfo;
            this.step = step;
        }
    }

    public MyPageDailySteps getMonthlyStepList() {
        return monthlyStepList;
    }

    /**
     * Raw override, null when unset, unlike getTodaysSteps, which always yields a number.
     */
    public Integer getStepsCountToday() {
        return stepsCountToday;
    }

    public UserCurrentHeight getUserCurrentHeight() {
        return userCurrentHeight;
    }

    public UserCurrentWeight getUserCurrentWeight() {
        return userCurrentWeight;
    }

    public MyPageDailySteps getWeeklyStepList() {
        return weeklyStepList;
    }

    /**
     * Accepts null, which clears the override so getTodaysSteps goes back to summing the chunk
     * list.
     */
    public void setStepsCountToday(Integer stepsCountToday) {
        this.stepsCountToday = stepsCountToday;
    }
}

/*
 * Reduced form of the step screen data: the goal, current height and weight, and walking events
 * decoded from JSON, plus an override for today's steps. It has no chunk list. getStepCountList
 * returns a new empty list on every call, so getTodaysSteps yields the override when it is set and
 * 0 otherwise.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.mypage.V1WalkingEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPageStepsDTO {
    @SerializedName("myGoalStep")
    @Nullable
    public final GoalStep goalStep;
    @SerializedName("userCurrentHeight")
    private final UserCurrentHeight userCurrentHeight;
    @SerializedName("userCurrentWeight")
    private final UserCurrentWeight userCurrentWeight;
    @SerializedName("v1WalkingEvents")
    @Nullable
    private final List<V1WalkingEvent> v1WalkingEvents;
    /**
     * Set only through setTodaysSteps, which takes an int, so once set the field stays non-null.
     */
    private Integer stepsCountToday;
    public Date lastUpdated;

    MyPageStepsDTO(GoalStep goalStep,
                   UserCurrentHeight userCurrentHeight,
                   UserCurrentWeight userCurrentWeight,
                   List<V1WalkingEvent> v1WalkingEvents) {
        this.goalStep = goalStep;
        this.userCurrentHeight = userCurrentHeight;
        this.userCurrentWeight = userCurrentWeight;
        this.v1WalkingEvents = v1WalkingEvents;
    }

    //今日の歩数が未設定の場合は配列の中身からこの日の総歩数を計算
    public int getTodaysSteps() {
        if (stepsCountToday != null) {
            return stepsCountToday;
        }
        // Sums ManualStepsCountDTO.step over the list, which is always empty here, so this
        // fallback result is 0.
        return getStepCountList().stream().mapToInt(stepData -> stepData.step).sum();
    }

    public void setTodaysSteps(int steps) {
        stepsCountToday = steps;
    }

    @NonNull
    public List<ManualStepsCountDTO> getStepCountList() {
        return new ArrayList<>();
    }

    /**
     * Goal step count and the points it awards, read from the step and points keys; PointGet.from
     * copies both values into a PointGet so that goals and reached milestones share one type.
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

    public UserCurrentHeight getUserCurrentHeight() {
        return userCurrentHeight;
    }

    public UserCurrentWeight getUserCurrentWeight() {
        return userCurrentWeight;
    }
}

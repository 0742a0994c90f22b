/*
 * Holds a Gson-parsed weight summary. Each @SerializedName maps a JSON key to a constructor field.
 * The private DTO fields are reached only through computed getters, which re-read the nested
 * objects on every access instead of caching.
 */
package com.lanvonor.domain.common.model

import com.lanvonor.domain.common.model.mypage.BmiDTO
import com.lanvonor.domain.common.model.mypage.BodyFatPercentagesDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

data class MyPageWeight(
    @SerializedName("myCommunityWindowMyWeights")
    val weightGraph: WeightGraph,
    @SerializedName("myGoalWeight")
    val myGoalWeight: GoalWeight,
    @SerializedName("dataSources")
    private val dataSourceStatus: FincDataSources.DataSourceStatus,
    @SerializedName("userBmiSelecteds")
    private val bmiDTO: BmiDTO,
    @SerializedName("bodyFatPercentageSelecteds")
    private val bodyFatPercentagesDTO: BodyFatPercentagesDTO,
    @SerializedName("userWeightSelected")
    private val userWeightSelected: List<UserWeightSelected>
) {
    val dataSource: String
        get() = dataSourceStatus.weightsState

    val bmi: Float
        get() = bmiDTO.bmi

    val bodyFatPercentage: Float
        get() {
            val dtoList = bodyFatPercentagesDTO.bodyFatPercentageDTOList
            // An empty list yields 0.0f instead of an index error; otherwise the first entry wins,
            // so values 22.5 then 24.0 give 22.5.
            return if (dtoList.isEmpty()) {
                0.0f
            } else {
                dtoList[0].value
            }
        }

    val todayWeight: Float
        get() = weightGraph.todayWeight

    /**
     * Maps each selected record to a WeightPoint in the same order, building a new list on every
     * read.
     */
    val weights: List<WeightPoint>
        get() = userWeightSelected.map { selected ->
            WeightPoint(
                date = selected.measuredAt,
                latestWeight = selected.weight
            )
        }

    data class GoalWeight(
        @SerializedName("goal_weight")
        val goalWeight: Float
    )

    /**
     * The JSON key current_weight fills todayWeight, which the outer todayWeight getter returns.
     */
    data class WeightGraph(
        @SerializedName("start_date")
        val startDate: Date,
        @SerializedName("end_date")
        val endDate: Date,
        @SerializedName("current_weight")
        val todayWeight: Float,
        @SerializedName("goal_weight")
        val goalWeight: Float,
    )

    data class UserWeightSelected(
        @SerializedName("weight")
        val weight: Float,
        @SerializedName("measured_at")
        val measuredAt: Date
    )

    /**
     * Has no serialized names; instances come from the weights getter, not from JSON.
     */
    data class WeightPoint(
        val date: Date,
        val latestWeight: Float
    )
}

/*
 * Maps a tutorial scenario JSON object to twelve typed step blocks, from intro to closing, using
 * Gson's snake_case keys. Each block is its own DTO type, and this class only groups them.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so a whole scenario can go through Java serialization. That works only
 * if every nested step DTO is serializable too.
 */
data class DefaultTutorialScenarioDTO(
    @SerializedName("intro") val intro: IntroDTO,
    @SerializedName("top_brief") val topBrief: TopBriefDTO,
    @SerializedName("to_lifelog") val toLifelog: ToLifelogDTO,
    @SerializedName("lifelog_brief") val lifelogBrief: LifelogBriefDTO,
    @SerializedName("lifelog_point") val lifelogPoint: LifelogPointDTO,
    @SerializedName("lifelog_warning") val lifelogWarning: LifelogWarningDTO,
    @SerializedName("to_point") val toPoint: ToPointDTO,
    @SerializedName("point_brief") val pointBrief: PointBriefDTO,
    @SerializedName("point_shopping") val pointShopping: PointShoppingDTO,
    @SerializedName("to_shopping") val toShopping : ToShoppingDTO,
    @SerializedName("shopping_brief") val shoppingBrief : ShoppingBriefDTO,
    @SerializedName("closing") val closing: ClosingDTO
): Serializable

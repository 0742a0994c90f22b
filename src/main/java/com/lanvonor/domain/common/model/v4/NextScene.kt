/*
 * Gson model pairing the action_type and action_value JSON fields that describe a next scene.
 */
package com.lanvonor.domain.common.model.v4

import com.google.gson.annotations.SerializedName

data class NextScene(
    @SerializedName("action_type") val actionType: NextSceneActionType,
    @SerializedName("action_value") val actionValue: ActionValue,
)

/*
 * Reads the action_types JSON array into actionButtons, a list of strings.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTryActionButtons(
    @SerializedName("action_types") val actionButtons: List<String>,
) : FincTryComponentData

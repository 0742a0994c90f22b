/*
 * Gson model that holds the scheme string read from a JSON "scheme" field.
 */
package com.lanvonor.domain.common.model.v4

import com.google.gson.annotations.SerializedName

data class ActionValue(
    @SerializedName("scheme") val scheme: String
)

/*
 * ActionDTO variant with one url, shaped the same as the other url-only actions.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class ActionInternalWebDTO(
    @SerializedName("url")
    val url: String,
) : ActionDTO()

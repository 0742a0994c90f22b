/*
 * ActionDTO variant holding one url; its class alone sets it apart from the other url-only
 * actions.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class ActionExternalWebDTO(
    @SerializedName("url")
    val url: String,
) : ActionDTO()

/*
 * Action variant of ActionDTO holding a single url, read from JSON key "url".
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class ActionCustomUrlSchemeDTO(
    @SerializedName("url")
    val url: String,
) : ActionDTO()

/*
 * Gson-mapped, Serializable message with a type string and an optional url; only url is declared
 * nullable.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkMessage(
    @SerializedName("type")
    val type: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("url")
    val url: String?,
) : Serializable

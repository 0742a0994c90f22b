/*
 * Holds a post's id plus nullable creation, update and publish times, which Gson maps from the id
 * and snake_case date keys.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class FincTryPostIdAndDateData(
    @SerializedName("id") val id: Int,
    @SerializedName("created_at") val createdAt: DateTime?,
    @SerializedName("updated_at") val updatedAt: DateTime?,
    @SerializedName("published_at") val publishedAt: DateTime?
) : FincTryComponentData

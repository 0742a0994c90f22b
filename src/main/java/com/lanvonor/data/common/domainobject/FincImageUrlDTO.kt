/*
 * Holds an image's url, optional thumb_url and thumb_small_url, and its width and height, bound
 * from JSON by the Gson SerializedName keys; it implements Serializable.
 */
package com.lanvonor.data.common.domainobject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FincImageUrlDTO constructor(
    @SerializedName("url")
    val url: String,

    @SerializedName("thumb_url")
    val thumbUrl: String?,

    @SerializedName("thumb_small_url")
    val thumbSmallUrl: String?,

    @SerializedName("width")
    val width: Int,

    @SerializedName("height")
    val height: Int
) : Serializable

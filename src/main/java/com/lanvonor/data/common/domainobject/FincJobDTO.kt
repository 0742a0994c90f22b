/*
 * Job record read through Gson keys id, name and is_visible, the last bound to visible; implements
 * Serializable.
 */
package com.lanvonor.data.common.domainobject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FincJobDTO constructor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_visible")
    val visible: Boolean
) : Serializable

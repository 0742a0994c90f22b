/*
 * Holds one title string, read from the title JSON key.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class TryComponentTitleH1DTO(
    @SerializedName("title") val title: String
) : FincTryComponentData

/*
 * Holds a single title string, with the same shape as TryComponentTitleH1DTO.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class TryComponentTitleH2DTO(
    @SerializedName("title") val title: String
) : FincTryComponentData

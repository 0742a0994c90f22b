/*
 * Lists share type names as strings, read from the share_types key.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincTrySnsShareButtonsData(
    @SerializedName("share_types") val types: List<String>
) : FincTryComponentData

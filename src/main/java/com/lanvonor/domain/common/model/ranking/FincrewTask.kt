/*
 * Gson wrapper that unwraps the JSON key fincrew_task into a FincrewTaskObject.
 */
package com.lanvonor.domain.common.model.ranking

import com.lanvonor.domain.common.model.FincrewTaskObject
import com.google.gson.annotations.SerializedName

class FincrewTask(
        @SerializedName("fincrew_task") val fincrewTask: FincrewTaskObject
)

/*
 * Connect check reply; is_lspf_active says whether the service is active.
 */
package com.lanvonor.data.nec.lspfsvc

import com.google.gson.annotations.SerializedName

data class LspfConnectCheckDTO(
    @SerializedName("is_lspf_active")
    val isLSPFActive: Boolean
)

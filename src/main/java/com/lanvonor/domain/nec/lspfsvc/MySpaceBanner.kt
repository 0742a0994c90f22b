package com.lanvonor.domain.nec.lspfsvc

import android.net.Uri

/**
 * A partner service banner of My Space; code names it in logs.
 */
data class MySpaceBanner(
    val code: String,
    val imageUri: Uri,
    val action: ActionType
) {
    sealed class ActionType {
        /** The personal-data platform's portal. */
        object ShowLspfPortal : ActionType()

        /** A tenant (partner) of the personal-data platform. */
        data class ShowLspfTenant(val tenantId: Long) : ActionType()

        /** A FiNC web page, signed in. */
        data class ShowFincWebViewWithAuth(val uri: Uri) : ActionType()

        object Unknown : ActionType()
    }
}

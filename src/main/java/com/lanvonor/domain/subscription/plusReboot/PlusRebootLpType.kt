package com.lanvonor.domain.subscription.plusReboot

import android.net.Uri

/**
 * Which plan page to open ("bundle_campaign" for a bundle campaign); empty when not given.
 */
data class PlusRebootLpType(val value: String) {
    companion object {
        const val KEY = "type"

        /**
         * A missing type parameter becomes an empty value, which the landing page URIs then leave
         * out.
         */
        fun retrieveFromUri(uri: Uri): PlusRebootLpType {
            return PlusRebootLpType(uri.getQueryParameter(KEY) ?: "")
        }
    }
}

package com.lanvonor.domain.subscription.plusReboot

import android.net.Uri

data class PlusRebootLpReferer(val value: String) {
    companion object {
        const val KEY = "referer"

        /**
         * A missing referer parameter becomes an empty value, which the landing page URIs then
         * leave out.
         */
        fun retrieveFromUri(uri: Uri): PlusRebootLpReferer {
            return PlusRebootLpReferer(uri.getQueryParameter(KEY) ?: "")
        }
    }
}

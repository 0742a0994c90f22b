/*
 * Keeps one universal-link Uri in a process-wide holder that callers reach through getInstance or
 * instance; clearCacheData sets it back to null.
 */
package jp.co.lanvonor.fincapp.domain

import android.net.Uri

class UniversalLinkIntentHolder {

    companion object {
        private var universalLinkIntentHolder: UniversalLinkIntentHolder? = UniversalLinkIntentHolder()

        @JvmStatic
        fun getInstance(): UniversalLinkIntentHolder {
            // Recreates the holder only if the field is null.
            universalLinkIntentHolder = universalLinkIntentHolder ?: UniversalLinkIntentHolder()
            return universalLinkIntentHolder!!
        }

        /** The same holder as [getInstance], for Kotlin callers. */
        val instance: UniversalLinkIntentHolder
            @JvmName("instance") get() = getInstance()
    }

    var uri: Uri? = null

    fun clearCacheData() {
        uri = null
    }
}

/*
 * Turns a try deep link path into a tab identifier, or null.
 */
package com.lanvonor.domain.main

import com.lanvonor.domain.common.Path

class TryPath(path: String?) : Path(path) {
    val tabIdentifier: String? = when {
        // /list/abc gives abc; a path not starting with /list/ comes back whole.
        path?.contains("/list") == true -> path.removePrefix("/list/")
        path?.contains("/lspf_entry") == true -> TAB_IDENTIFIER_HOME_TOP
        else -> null
    }

    companion object {
        private const val TAB_IDENTIFIER_HOME_TOP = "top"
    }
}

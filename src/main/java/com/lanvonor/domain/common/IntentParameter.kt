/*
 * A Serializable description of a link: its scheme, host, path and query pairs.
 */
package com.lanvonor.domain.common

import java.io.Serializable

interface IntentParameter : Serializable {
    val scheme: String
    val host: String
    val path: Path
    val queries: Map<String, String>
}

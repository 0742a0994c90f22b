/*
 * Sealed base for popup content; each concrete subtype must supply its UI type name.
 */
package com.lanvonor.domain.popup

sealed class Data {
    abstract val uiTypeName: String
}

/*
 * Popup content that shows one whole screen loaded from a single Uri.
 */
package com.lanvonor.domain.popup

import android.net.Uri

data class EntireScreen(
    override val uiTypeName: String,
    val url: Uri
) : Data()

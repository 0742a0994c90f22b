/*
 * Holds an image's original URL as an Android Uri.
 */
package com.lanvonor.domain.hometop

import android.net.Uri

data class Image(
    val originalUrl: Uri
)

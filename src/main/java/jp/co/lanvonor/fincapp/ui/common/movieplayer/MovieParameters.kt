/*
 * Serializable bundle of movie share inputs, passed between screens inside an Intent extra.
 */
package jp.co.lanvonor.fincapp.ui.common.movieplayer

import java.io.Serializable

data class MovieParameters(
    val url: String?,
    private val width: Int?,
    private val height: Int?,
    val contentId: Int?,
    val contentType: String?,
    val shareType: String?
): Serializable

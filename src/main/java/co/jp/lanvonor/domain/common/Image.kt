/*
 * Describes an image by its URL and pixel size. Equality and hashing look only at the URL's
 * scheme, host and path plus both dimensions, so URLs that differ only in query or fragment count
 * as equal. It also derives an aspect ratio and converts two DTO types.
 */
package co.jp.lanvonor.domain.common

import android.net.Uri
import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.LegacyImageDTO
import java.io.Serializable
import java.math.BigDecimal

data class Image(
    val url: String,
    val width: Int,
    val height: Int
) : Serializable {

    override fun equals(obj: Any?): Boolean {
        val target = obj as? Image ?: return false
        val thisUri = Uri.parse(url)
        val targetUri = Uri.parse(target.url)
        // Compares the receiver's parts against thisUri, so only targetUri's check can fail.
        fun Uri.equalParts(): Boolean =
            scheme + host + path == thisUri.scheme + thisUri.host + thisUri.path
        return thisUri.equalParts() && targetUri.equalParts()
                && width == target.width
                && height == target.height
    }

    /**
     * Hashes the same scheme+host+path string that equals compares, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        val uri = Uri.parse(url)
        var result = (uri.scheme + uri.host + uri.path).hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    /**
     * Height divided by width, rounded up to three decimals: height 1080 and width 1920 give
     * 0.5625, which becomes 0.563. A zero width returns 0.0 instead of dividing.
     */
    val aspectRatio: Double
        get() {
            if (width == 0) {
                return 0.0
            }
            return BigDecimal(height)
                .divide(BigDecimal(width), 3, BigDecimal.ROUND_CEILING)
                .toDouble()
        }
}

/**
 * Copies the URL and dimensions across unchanged.
 */
fun LegacyImageDTO.ImageDetailDTO.toImage(): Image =
    Image(url, width, height)

fun FincImageUrl.toImage(): Image = Image(url, width, height)

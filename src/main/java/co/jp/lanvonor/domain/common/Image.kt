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

    /**
     * Two images are equal when scheme, host and path match, so query and fragment differences are
     * ignored, and width and height must match.
     */
    override fun equals(obj: Any?): Boolean {
        val target = obj as? Image ?: return false
        val uri1 = Uri.parse(url)
        val uri2 = Uri.parse(target.url)
        // Compares this Uri's parts against uri1, so only uri2's check can fail.
        fun Uri.equalParts(): Boolean =
            scheme + host + path == uri1.scheme + uri1.host + uri1.path
        return uri1.equalParts() && uri2.equalParts()
                && width == target.width
                && height == target.height
    }

    override fun hashCode(): Int {
        val uri = Uri.parse(url)
        var result = (uri.scheme + uri.host + uri.path).hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    /**
     * Height over width, rounded up to three decimals: 1080/1920 = 0.5625 gives 0.563.
     */
    val aspectRatio: Double
        get() {
            // Zero width would make the division throw, so 0.0 is returned instead.
            if (width == 0) {
                return 0.0
            }
            return BigDecimal(height)
                .divide(BigDecimal(width), 3, BigDecimal.ROUND_CEILING)
                .toDouble()
        }
}

fun LegacyImageDTO.ImageDetailDTO.toImage(): Image =
    Image(url, width, height)

fun FincImageUrl.toImage(): Image = Image(url, width, height)

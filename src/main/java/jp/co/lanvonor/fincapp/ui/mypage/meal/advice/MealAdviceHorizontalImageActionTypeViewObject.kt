/*
 * Describes what a horizontal meal-advice image item does when acted on, as a sealed, Serializable
 * set of variants that each carry string logging parameters. The three targeted variants are plain
 * classes, not data classes, so each compares, hashes and prints by its own fields through
 * hand-written methods. UnKnown is a single object with no target. OpenExternalWeb turns its URL
 * and auth flag into a custom-scheme URI when it is constructed.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import android.net.Uri
import co.jp.lanvonor.domain.mall.RequestProduct
import java.io.Serializable

sealed class MealAdviceHorizontalImageActionTypeViewObject(): Serializable {

    /**
     * A HashMap is itself Serializable, so this field does not stop a variant from being
     * serialized.
     */
    abstract val logParams: HashMap<String, String>

    class OpenExternalWeb(private val url: String, private val requireAuth: Boolean, override val logParams: HashMap<String, String>) : MealAdviceHorizontalImageActionTypeViewObject() {
        val uri: String = Uri.Builder()
            .scheme("finc")
            .authority("external_web")
            .appendQueryParameter("url", url)
            .appendQueryParameter("with_auth", requireAuth.toString())
            .build().toString()

        // uri is left out of the comparison because it is derived from url and requireAuth.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenExternalWeb) return false

            if (url != other.url) return false
            if (requireAuth != other.requireAuth) return false
            if (logParams != other.logParams) return false

            return true
        }

        // Uses the same fields as equals, so equal instances give equal hashes.
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + requireAuth.hashCode()
            result = 31 * result + logParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenExternalWeb(url=$url, requireAuth=$requireAuth, logParams=$logParams)"
        }
    }

    class OpenTryDetail(val permalinkHash: String, override val logParams: HashMap<String, String>) : MealAdviceHorizontalImageActionTypeViewObject() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenTryDetail) return false

            if (permalinkHash != other.permalinkHash) return false
            if (logParams != other.logParams) return false

            return true
        }

        override fun hashCode(): Int {
            var result = permalinkHash.hashCode()
            result = 31 * result + logParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenTryDetail(permalinkHash=$permalinkHash, logParams=$logParams)"
        }
    }

    class OpenFincMallProduct(val requestProduct: RequestProduct, override val logParams: HashMap<String, String>) : MealAdviceHorizontalImageActionTypeViewObject() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenFincMallProduct) return false

            if (requestProduct != other.requestProduct) return false
            if (logParams != other.logParams) return false

            return true
        }

        override fun hashCode(): Int {
            var result = requestProduct.hashCode()
            result = 31 * result + logParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenFincMallProduct(requestProduct=$requestProduct, logParams=$logParams)"
        }
    }

    /**
     * As an object there is one instance, so equality is identity, and its logParams map starts
     * empty.
     */
    object UnKnown: MealAdviceHorizontalImageActionTypeViewObject() {
        override val logParams: HashMap<String, String> = HashMap()
    }
}

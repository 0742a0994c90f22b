package co.jp.lanvonor.domain.billing

/**
 * How a plan purchase started from a web landing page ended, and the script that tells the page.
 * The page is told through its global function `premiumBillingFinished(status, productId)`.
 */
sealed class PremiumBillingStatus(private val status: String) {
    abstract val productId: String

    val script: String
        get() = "window.$PAGE_FUNCTION('$status', '${productId.replace("\\", "\\\\").replace("'", "\\'")}')"

    private companion object {
        const val PAGE_FUNCTION = "premiumBillingFinished"
    }
}

data class PremiumBillingSuccess(override val productId: String) : PremiumBillingStatus("success")

data class PremiumBillingCancelled(override val productId: String) : PremiumBillingStatus("cancelled")

data class PremiumBillingError(override val productId: String) : PremiumBillingStatus("error")

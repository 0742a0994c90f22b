/*
 * Sealed set of actions for a web view screen: load a URL with optional headers, start billing for
 * a product, or open a help article.
 */
package jp.co.lanvonor.fincapp.ui.billing

sealed class PlusRebootLPWebViewActionType {

    data class LoadUri(val url: String, val header: Map<String, String>?): PlusRebootLPWebViewActionType()

    data class StartBillingProcess(val productId: String): PlusRebootLPWebViewActionType()

    data class OpenHelp(val articleId: String = "plus_faq"): PlusRebootLPWebViewActionType()
}

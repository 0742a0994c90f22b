/*
 * Builds a callback that ends the fragment's loading state when invoked.
 */
package jp.co.lanvonor.fincapp.ui.concierge

@Suppress("FunctionName")
internal fun FacebookLoginEndLoading(fragment: ConciergeChatFragment) = {
    fragment.endLoading()
}

package com.lanvonor.domain.appleSignIn

/**
 * For making the webview to perform redirection to the given url.
 */
data class LoadUrl(val url: String) : OverrideUrlAction()

/*
 * Action carrying a URL for an external browser, plus a withAuth flag.
 */
package com.lanvonor.domain.popup

data class ExternalBrowserAction(val url: String, val withAuth: Boolean) : Action()

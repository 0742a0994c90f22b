/*
 * Action variant carrying a URL string and a withAuth flag.
 */
package com.lanvonor.domain.popup

data class InternalWebAction(
    val url: String,
    val withAuth: Boolean
) : Action()

/*
 * Wraps a single deep link string, which may be null.
 */
package com.lanvonor.domain.common.model

data class FincDeepLink(val deeplink: String?)

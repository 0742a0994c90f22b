/*
 * Wraps a list of NavigatorFilter values in one immutable value.
 */
package com.lanvonor.domain.navigator

data class Filter(
    val navigatorFilter: List<NavigatorFilter>
)

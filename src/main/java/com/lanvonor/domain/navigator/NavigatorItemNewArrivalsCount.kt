package com.lanvonor.domain.navigator

/**
 * How many notifications arrived since the list was last opened; the toolbar badge shows it.
 */
data class NavigatorItemNewArrivalsCount(val newArrivalsCount: Int)

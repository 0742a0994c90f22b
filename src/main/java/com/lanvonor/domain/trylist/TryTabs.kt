/*
 * Wraps an ordered list of tabs, which may mix any TryTab kinds.
 */
package com.lanvonor.domain.trylist

data class TryTabs(
    val data: List<TryTab>
)

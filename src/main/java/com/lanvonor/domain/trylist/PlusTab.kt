/*
 * Tab holding only the shared fields: identifier, title and mark visibility.
 */
package com.lanvonor.domain.trylist

data class PlusTab(
    override val tabIdentifier: String,
    override val title: String,
    override val isMarkVisible: Boolean = false
) : TryTab()

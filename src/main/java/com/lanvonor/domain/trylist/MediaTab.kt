/*
 * Tab holding a media category and a topSection flag, alongside the fields that every tab has.
 */
package com.lanvonor.domain.trylist

data class MediaTab(
    override val tabIdentifier: String,
    override val title: String,
    val mediaCategory: String,
    val topSection: Boolean,
    override val isMarkVisible: Boolean = false
) : TryTab()

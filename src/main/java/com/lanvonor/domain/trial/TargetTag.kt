package com.lanvonor.domain.trial

/**
 * A tag content is targeted at; ads are requested with the user's target tags.
 */
data class TargetTag(val name: String)

package com.lanvonor.domain.popup

/** Opens the given link. */
data class OpenUrl(val url: String) : ActionType()

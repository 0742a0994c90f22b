package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * Shared Source with no value, for a source of a kind this app does not know.
 */
object UnknownSource : Source()

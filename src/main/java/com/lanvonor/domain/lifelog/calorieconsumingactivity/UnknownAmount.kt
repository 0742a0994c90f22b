package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * Shared Amount with no value, for an amount of a kind this app does not know.
 */
object UnknownAmount : Amount()

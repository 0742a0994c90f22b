package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * Measured in seconds; defaultValue is the time the recording form starts with.
 */
data class SecondSource(val defaultValue: Int) : Source()

package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable

/**
 * How an activity is measured. Only time is known; anything else is UnknownSource.
 */
sealed class Source : Serializable

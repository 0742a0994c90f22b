package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable

/**
 * How much of an activity was done. Only time in seconds is known; anything else is UnknownAmount.
 */
sealed class Amount : Serializable

package com.lanvonor.domain.lifelog.calorieconsumingactivity

/**
 * An activity done for value seconds.
 */
data class SecondAmount(val value: Int) : Amount()

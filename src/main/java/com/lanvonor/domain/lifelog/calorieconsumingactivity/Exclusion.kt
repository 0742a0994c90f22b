package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable

/**
 * A part of an activity the user may leave out, with its display name.
 */
data class Exclusion(val code: ExclusionCode, val name: String) : Serializable

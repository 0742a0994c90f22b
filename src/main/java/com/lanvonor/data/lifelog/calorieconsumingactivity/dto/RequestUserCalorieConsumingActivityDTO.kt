/*
 * Converts domain activity amounts into request amount DTOs, where SecondAmount is the only kind
 * with a DTO form.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.lanvonor.domain.lifelog.calorieconsumingactivity.Amount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.SecondAmount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UnknownAmount

internal fun Amount.toDTO() =
    when (this) {
        is SecondAmount -> this.toDTO()
        is UnknownAmount -> throw RuntimeException("Cannot convert UnknownAmount to DTO")
    }

internal fun SecondAmount.toDTO() =
    RequestAmountDTO.Second(
        value = value,
    )

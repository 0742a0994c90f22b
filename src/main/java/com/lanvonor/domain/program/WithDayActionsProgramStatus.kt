/*
 * Pairs a notifiable flag with an icon image for a program status.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image

data class WithDayActionsProgramStatus(
    val isNotifiable: Boolean,
    val iconImage: Image
)

/*
 * Wraps one OffsetDateTime as an immutable value with data-class equality.
 */
package com.lanvonor.domain.step

import java.time.OffsetDateTime

data class StepUpdatedAt(val updatedAt: OffsetDateTime)

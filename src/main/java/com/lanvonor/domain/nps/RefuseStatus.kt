/*
 * Wraps the refusal flag that postReview copies into the answer.
 */
package com.lanvonor.domain.nps

data class RefuseStatus(val isRefused: Boolean)

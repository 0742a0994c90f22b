/*
 * Root type for promotion actions; each concrete action data class extends it.
 */
package com.lanvonor.data.adviceengine

sealed class PromotionContentActionDTO

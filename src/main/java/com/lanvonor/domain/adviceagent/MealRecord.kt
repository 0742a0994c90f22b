package com.lanvonor.domain.adviceagent

/**
 * Meal query identified by id, keyed KEY_MEAL unless another key is passed.
 */
data class MealRecord(val id: Long, override val key: String = KEY_MEAL) : AdviceQuery()

/*
 * Wraps the activity category list as one loaded result.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

data class CalorieConsumingActivityCategories(val data: List<CalorieConsumingActivityCategory>)

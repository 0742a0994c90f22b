/*
 * Builds the events to report at the end of onboarding from the completion flag and the age.
 */
package com.lanvonor.domain.onboarding

data class OnboradingCompleteEvent (
    private val isOnboradingCompleted: Boolean,
    private val age: Int?
) {
    data class Event (
        val eventName: String,
        val eventValue: Map<String, String>?
    )

    companion object {
        private const val EVENT_NAME_OVER_35 = "age_is_over_35_when_onboarding_completed"
        private const val AGE_35 = 35
    }

    fun getEvents(): List<Event>? = convertEvents()

    /**
     * Gives null if age is null or onboarding is not complete. Otherwise it gives a list: age 35
     * adds the over-35 event, while age 34 gives an empty list.
     */
    private fun convertEvents(): List<Event>? {
        return age?.let { age ->
            if (!isOnboradingCompleted) return null
            mutableListOf<Event>().also { events ->
                if (age >= AGE_35) {
                    events.add(
                        Event(
                            eventName = EVENT_NAME_OVER_35,
                            eventValue = null
                        )
                    )
                }
            }
        }
    }
}

/*
 * Request body that holds one event name under the JSON key event_type.
 */
package com.lanvonor.data.review

import com.google.gson.annotations.SerializedName

data class ReviewEventBodyDTO(@SerializedName("event_type") val eventType: String)

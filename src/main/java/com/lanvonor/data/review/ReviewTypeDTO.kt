/*
 * Response shape that names a review type as a raw string under review_type.
 */
package com.lanvonor.data.review

import com.google.gson.annotations.SerializedName

data class ReviewTypeDTO(@SerializedName("review_type") val reviewType: String)

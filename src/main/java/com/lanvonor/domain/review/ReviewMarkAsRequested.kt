/*
 * Names the review type to mark as requested; store() presets "store".
 */
package com.lanvonor.domain.review

data class ReviewMarkAsRequested(val reviewType: String) {
    companion object {
        fun store() = ReviewMarkAsRequested("store")
    }
}

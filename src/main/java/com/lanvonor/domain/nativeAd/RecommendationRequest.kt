/*
 * Base type for recommendation requests, each carrying string extras.
 */
package com.lanvonor.domain.nativeAd

sealed class RecommendationRequest {
  abstract val extras: Map<String, String>
}

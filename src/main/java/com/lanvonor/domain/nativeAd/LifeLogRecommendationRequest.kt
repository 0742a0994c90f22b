/*
 * Asks for recommendations for one life-log category, with extras defaulting to an empty map.
 */
package com.lanvonor.domain.nativeAd

data class LifeLogRecommendationRequest(
  val category: LifeLogCategory,
  override val extras: Map<String, String> = mapOf()
) : RecommendationRequest()

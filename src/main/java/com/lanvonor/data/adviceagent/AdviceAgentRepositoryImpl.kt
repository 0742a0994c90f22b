/*
 * Fetches advice for a query from the remote store and maps the protobuf response to a domain
 * result. AI_CHAT responses become an AiChatAdviceResult with the block name, and every other type
 * becomes NoResult.
 */
package com.lanvonor.data.adviceagent

import com.lanvonor.domain.adviceagent.AdviceAgentRepository
import com.lanvonor.domain.adviceagent.AdviceAgentResult
import com.lanvonor.domain.adviceagent.AdviceQuery
import com.lanvonor.domain.adviceagent.AiChatAdviceResult
import com.lanvonor.domain.adviceagent.MealRecord
import com.lanvonor.domain.adviceagent.NoResult
import io.reactivex.Single
import jp.co.lanvonor.proto.AdviceProto

class AdviceAgentRepositoryImpl(
  private val store: AdviceRemoteDataStore
) : AdviceAgentRepository {

  override fun fetch(query: AdviceQuery): Single<AdviceAgentResult> {
    // This when is used as the return value, so it must be exhaustive. Any new AdviceQuery subtype
    // needs its own branch here.
    return when (query) {
      is MealRecord -> {
        store.fetchMealAdvice(type = "meal_record", id = query.id).map { it.toAdviceAgentResult() }
      }
    }
  }

  private fun AdviceProto.AdviceResponse.toAdviceAgentResult(): AdviceAgentResult {
    return when (this.data.type) {
      AdviceProto.AdviceType.AI_CHAT -> {
        AiChatAdviceResult(this.data.data.blockName)
      }
      else -> NoResult
    }
  }
}

/*
 * Wraps the local flag store in Rx types. fetch reads the flag as soon as it is called. save and
 * clear write to the store only when the Completable is subscribed.
 */
package com.lanvonor.data.adviceagent

import com.lanvonor.domain.adviceagent.AdviceAgentCheckRepository
import io.reactivex.Completable
import io.reactivex.Single

class AdviceAgentCheckRepositoryImpl(private val store: AdviceAgentCheckLocalDataStore) : AdviceAgentCheckRepository {

  override fun fetch(key: String): Single<Boolean> {
    return Single.just(store.fetch(key))
  }

  override fun save(key: String): Completable {
    return Completable.create {
      store.save(key)
      it.onComplete()
    }
  }

  override fun clear(): Completable {
    return Completable.create {
      store.clear()
      it.onComplete()
    }
  }
}

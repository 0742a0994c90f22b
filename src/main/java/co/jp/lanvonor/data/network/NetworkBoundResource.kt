/*
 * Emits Resource states for data loaded from a database and refreshed from the network. A loading
 * state and every database result each trigger a network call through createCall. Its data is
 * saved with saveCallResult before the item goes downstream. Downstream sees only these network
 * Resources, never the loading or database items.
 */
package co.jp.lanvonor.data.network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

abstract class NetworkBoundResource<T> {

  fun getValue(): Flowable<Resource<T>> {
    val initialStatus = Flowable.just(Resource.Companion.loading<T>(null))

    val loadFromDb = loadFromDb()
        .observeOn(Schedulers.io())
        .map { data -> Resource.Companion.success<T>(data) }
        .onErrorReturn { Resource.Companion.error<T>("Can't load from DB", null) }

    // Every emitted item (loading state and DB results) triggers a network fetch,
    // until a fetch succeeds.
    val saveResultAndReInit = initialStatus.concatWith(loadFromDb)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .concatMap { dbSource ->
          fetchFromNetwork()
              .doOnNext { apiResponse ->
                if (apiResponse.data != null) {
                  saveCallResult(apiResponse.data)
                }
              }
        }
        .takeUntil { input -> input.status === Status.SUCCESS }

    return saveResultAndReInit
  }

  private fun fetchFromNetwork(): Flowable<Resource<T>> {
    return createCall()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { input -> Resource.Companion.success<T>(input) }
  }

  @MainThread
  protected abstract fun createCall(): Flowable<T>

  @MainThread
  protected abstract fun loadFromDb(): Flowable<T>

  protected open fun onFetchFailed() {}

  @WorkerThread
  protected abstract fun saveCallResult(item: T)
}

/*
 * Serves glycometabolism data sets cache-first with a remote source behind the cache, and mirrors
 * remote writes into an in-memory store. List reads go through makeRequest, which tries the cache
 * observable, then the remote one. On error it switches to a stale cached copy when one exists for
 * the same type and periods. Creates and updates go only to the remote service and then save the
 * returned record in memory, which is where lookups by id read from.
 */
package co.jp.lanvonor.data.glycometabolism

import co.jp.lanvonor.domain.cache.AlwaysValidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPatchData
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPostData
import co.jp.lanvonor.domain.glycometabolism.GlycometabolismRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Implementación para glucometría
 */
class GlycometabolismRepositoryImpl internal constructor(
  // Remote data store
  private val remoteMemoryGlycometabolismDataStore: RemoteGlycometabolismDataStore,

  // Cache
  private val inMemoryGlycometabolismDataStore: InMemoryGlycometabolismDataStore

) : GlycometabolismRepository {

  companion object Factory {

    /**
     * The in-memory store is passed without construction, so every repository created here shares
     * that one instance.
     */
    fun create(glycometabolismService: GlycometabolismService): GlycometabolismRepositoryImpl {
      return GlycometabolismRepositoryImpl(
        remoteMemoryGlycometabolismDataStore = RemoteGlycometabolismDataStore(glycometabolismService),
        inMemoryGlycometabolismDataStore = InMemoryGlycometabolismDataStore
      )
    }
  }

  /**
   * Consulta primero la caché y luego el origen remoto; en caso de error usa el origen de respaldo si corresponde
   */
  private fun <T> makeRequest(
    remoteMemorySource: Observable<T>,
    inMemoryDataStore: Observable<T>,
    fallbackMemoryDataStore: Observable<T>,
    shouldFallbackDataStoreBeUsed: () -> Boolean
  ): Observable<T> {
    // concat subscribes to the remote source only if the cache source completes without emitting,
    // firstElement takes one item and disposes the rest, and subscribeOn moves the work onto the
    // IO scheduler.
    return Observable.concat(inMemoryDataStore, remoteMemorySource)
      .subscribeOn(Schedulers.io())
      .firstElement()
      .toObservable()
      .onErrorResumeNext { throwable: Throwable ->
        if (shouldFallbackDataStoreBeUsed()) {
          // The predicate is evaluated when the error arrives, so it sees the cache as it is then,
          // including anything saved during this request.
          fallbackMemoryDataStore
        } else {
          Observable.error(throwable)
        }
      }
  }

  override fun getGlycometabolismDataList(
    type: String?,
    periods: Int,
    cachedStrategy: CacheStrategy
  ): Observable<FincGlycometabolismDataSet> {
    // Example: with a cached page for this type and periods that is valid under cachedStrategy,
    // that page is emitted and the remote is not subscribed; with none, the remote result is
    // emitted and saved.
    val memorySource = getGlycometabolismFromRemoteStore(type,periods,cachedStrategy)
    // The fallback reads the same type and periods with AlwaysValidStrategy, so stale data is
    // served when the remote call fails and the cache holds that page.
    return makeRequest(
      remoteMemorySource = memorySource,
      inMemoryDataStore = getGlycometabolismFromCache(type,periods,cachedStrategy),
      fallbackMemoryDataStore = inMemoryGlycometabolismDataStore.getGlycometabolismDataList(type,periods, AlwaysValidStrategy),
      shouldFallbackDataStoreBeUsed = { inMemoryGlycometabolismDataStore.isCached(type, periods) }
    )
  }

  /**
   * The record is cached only after the server returns it, so a failed post leaves memory
   * unchanged.
   */
  override fun storeGlycometabolismData(data: FincGlycometabolismPostData): Observable<FincGlycometabolismData> {
    return remoteMemoryGlycometabolismDataStore.saveGlycometabolismData(data)
      .subscribeOn(Schedulers.io())
      .doOnNext { inMemoryGlycometabolismDataStore.saveGlycometabolismData(it) }
  }

  /**
   * Stores the server's returned version in memory through the same save call that creation uses.
   */
  override fun updateGlycometabolismData(data: FincGlycometabolismPatchData): Observable<FincGlycometabolismData> {
    return remoteMemoryGlycometabolismDataStore.updateGlycometabolismData(data)
      .subscribeOn(Schedulers.io())
      .doOnNext { inMemoryGlycometabolismDataStore.saveGlycometabolismData(it) }
  }

  /**
   * Reads only the in-memory store, with no remote call; returns null when that store holds no
   * record for the id.
   */
  override fun getGlycometabolismData(glycometabolismId: Int): FincGlycometabolismData? {
    return inMemoryGlycometabolismDataStore.getGlycometabolismData(glycometabolismId)
  }

  /**
   * Obtiene las muestras de glucometría desde el servicio remoto
   */
  private fun getGlycometabolismFromRemoteStore(type: String?,periods: Int,cacheStrategy: CacheStrategy):
      Observable<FincGlycometabolismDataSet> {
      // The remote store also receives the cache strategy. Each data set it emits is saved under
      // its type and periods before reaching the subscriber, and errors are printed and then
      // passed on to makeRequest's fallback.
      return remoteMemoryGlycometabolismDataStore.getGlycometabolismDataList(type,periods,cacheStrategy)
        .doOnNext { dataSet: FincGlycometabolismDataSet ->
        // Guarda en InMemory
        inMemoryGlycometabolismDataStore.saveGlycometabolismDataList(type, periods, dataSet)
      }.doOnError {
        // Imprime el error
        it.printStackTrace()
      }
  }

  /**
   * Obtiene el data set de glucometría desde los datos locales
   */
  private fun getGlycometabolismFromCache(type:String?, periods: Int, cacheStrategy: CacheStrategy):
      Observable<FincGlycometabolismDataSet> {
    // Uses the caller's strategy; the stale-tolerant read is built separately as the fallback in
    // getGlycometabolismDataList.
    return inMemoryGlycometabolismDataStore.getGlycometabolismDataList(type,periods,cacheStrategy)
  }
}

/*
 * Decides whether callers get new stored credentials or the legacy access token, using a state
 * machine whose starting state comes from a persisted flag and from what the data store holds.
 * Each fetch call makes a random id, pushes it into trigger, and waits on result for the pair
 * carrying that id. concatMap runs resolveState for one request at a time on the given scheduler,
 * so each resolution finishes updating state before the next one starts.
 */
package co.jp.lanvonor.data.oauth

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.util.UUID

class AuthorizationMigrator(
    private val legacyAccessToken: String,
    private val dataStore: AuthDataStore,
    private val migration: (String) -> Single<SignUpperResult>,
    private val migrationComplete: (String) -> Completable,
    private val counterRepository: MigrationCounterRepository,
    private val sendActionLog: (Int) -> Unit,
    scheduler: Scheduler
) {
    // メモリ上にmigrationの状態を保存する
    private var state: State
    /**
     * Carries request ids; the backpressure buffer keeps ids that arrive while an earlier
     * resolution is still running.
     */
    private val trigger: PublishProcessor<String> = PublishProcessor.create()
    /**
     * Broadcasts every resolved AuthInfo with its request id, so each waiting subscriber has to
     * filter for its own id.
     */
    private val result: PublishProcessor<Pair<AuthInfo, String>> = PublishProcessor.create()
    /**
     * Emitting on the worker after subscription means the result subscriber is already registered
     * before its answer can be published.
     */
    private val worker: Scheduler.Worker = scheduler.createWorker()
    private val compositeSubscription = CompositeDisposable()

    init {
        state = when {
            // Once the flag is persisted (set after two counted completions), every later instance
            // starts BROKEN whatever the store holds.
            counterRepository.flag -> State.BROKEN
            else -> {
                // 以下は保存されているすべてのデータによって状態が異なる
                // - dataStoreにAccessTokenが保存されているか否か
                // - shouldCompleteMigrationが保存されているか否か
                val rawValue = dataStore.authorization?.accessToken?.token?.rawValue
                when {
                    rawValue.isNullOrEmpty() -> when {
                        // dataStoreにAccessTokenが保存されていないかつshouldCompleteMigration が保存されていない
                        dataStore.shouldCompleteMigration.not() -> State.INITIAL
                        // dataStoreにAccessTokenが保存されていないかつshouldCompleteMigration が保存されている
                        else -> State.BROKEN
                    }
                    // dataStoreにAccessTokenが保存されているかつshouldCompleteMigration が保存されていない
                    dataStore.shouldCompleteMigration.not() -> {
                        State.COMPLETED
                    }
                    // dataStoreにAccessTokenが保存されているかつshouldCompleteMigration が保存されている
                    else -> {
                        State.CHECKING_SAVED_STORE
                    }
                }
            }
        }

        Timber.d("AuthorizationMigrator init state = %s", state.toString())

        val flow = trigger
            .onBackpressureBuffer()
            .observeOn(scheduler)
            .concatMap { uuid ->
                resolveState().map { Pair(it, uuid) }.toFlowable()
            }

        // Each resolved pair is forwarded into result, and the subscription is held in
        // compositeSubscription.
        compositeSubscription.add(flow.subscribe { result.onNext(it) })
    }

    fun fetchStoredAuthThroughMigration(): Single<AuthInfo> {
        val uuid = UUID.randomUUID().toString()

        // firstOrError completes with the first pair whose id matches and ignores answers meant
        // for other callers.
        return result
            .filter { uuid == it.second }
            .firstOrError()
            .flatMap { Single.just(it.first) }
            .doOnSubscribe { worker.schedule { trigger.onNext(uuid) } }
    }

    private fun resolveState(): Single<AuthInfo> {
        return when (state) {
        State.INITIAL -> {
            // The credentials and the pending flag are saved before the state moves on, so a
            // restart that finds both a token and the flag resumes at CHECKING_SAVED_STORE.
            migration(legacyAccessToken).flatMap { p ->
                dataStore.run {
                    authorization = p.auth
                    anonymousCredential = p.anonymous
                    shouldCompleteMigration = true
                }
                state = State.CHECKING_SAVED_STORE
                resolveState()
            }
                .onErrorResumeNext { e ->
                    val isMigrationError =
                        (e as? HttpException)
                            ?.response()
                            ?.errorBody()
                            ?.string()
                            .orEmpty().isNotEmpty()
                    val isClientException =
                        ((e as? HttpException)?.code() == HTTP_BAD_REQUEST || (e as? HttpException)?.code() == HTTP_NOT_FOUND)
                    // A client error and any other migration error both end in BROKEN.
                    return@onErrorResumeNext when {
                        isMigrationError.not() -> Single.just(AuthInfo.Legacy(legacyAccessToken))
                        isClientException -> {
                            state = State.BROKEN
                            resolveState()
                        }
                        else -> {
                            state = State.BROKEN
                            resolveState()
                        }
                    }
                }
        }
        State.CHECKING_SAVED_STORE -> {
            // migration処理の際に必ずdataStoreに保存しているので、nullにはならない想定
            val accessToken =
                dataStore.authorization?.accessToken?.token?.rawValue ?: run {
                    state = State.BROKEN
                    return resolveState()
                }

            migrationComplete(accessToken)
                .toSingleDefault(Unit)
                .flatMap {
                    // The pending flag is cleared before counting, so a restart after this point
                    // reads the state as COMPLETED.
                    dataStore.shouldCompleteMigration = false
                    state = State.COMPLETED

                    counterRepository.counter++
                    sendActionLog(counterRepository.counter)
                    // The first completion takes the counter from 0 to 1 and stays COMPLETED. A
                    // second one makes it 2, which sets the flag and returns legacy through
                    // BROKEN.
                    if (counterRepository.counter >= 2) {
                        counterRepository.flag = true
                        state = State.BROKEN
                    }

                    resolveState()
                }
                .onErrorResumeNext {
                    val isMigrationComplateError =
                        (it as? HttpException)
                            ?.response()
                            ?.errorBody()
                            ?.string()
                            .orEmpty().isNotEmpty()
                    // As in migration, a non-empty error body means BROKEN. Other failures return
                    // legacy but keep CHECKING_SAVED_STORE, so completion is retried on the next
                    // request.
                    return@onErrorResumeNext when {
                        isMigrationComplateError -> {
                            state = State.BROKEN
                            resolveState()
                        }
                        else -> {
                            Single.just(AuthInfo.Legacy(legacyAccessToken))
                        }
                    }
                }
        }
        State.COMPLETED -> {
            // COMPLETED returns the new auth only when both the authorization and its access token
            // are present; otherwise it drops to BROKEN.
            val authorization = dataStore.authorization ?: return run {
                state = State.BROKEN
                resolveState()
            }
            // なぜか accessToken のみ nullable なので別途チェックが必要
            authorization.accessToken ?: return run {
                state = State.BROKEN
                resolveState()
            }

            Single.just(AuthInfo.New(authorization))
        }
        // Terminal state: every request from here on gets the legacy token.
        State.BROKEN -> {
            Single.just(AuthInfo.Legacy(legacyAccessToken))
        }
    }
    }

    /**
     * Reads the persisted flag that forces BROKEN.
     */
    fun forceLegacyAuthFlag(): Boolean = counterRepository.flag

    enum class State {
        INITIAL,
        CHECKING_SAVED_STORE,
        COMPLETED,
        BROKEN
    }
}

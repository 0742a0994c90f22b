/*
 * Hands out access tokens by running each request through one serialized pipeline. getAccessToken
 * pushes a clock and a request ID into trigger, and concatMap runs _getAccessToken for one request
 * at a time. Each outcome, wrapped as a Resource, is published to resultProcessor with its ID, and
 * every caller keeps only its own. _getAccessToken returns the stored token or refreshes it,
 * trying the anonymous credential if the refresh token is revoked. On a final Revoked it notifies
 * accessTokenErrorRevoked and clears the store; signOut revokes remotely before clearing.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.UUID
import org.threeten.bp.OffsetDateTime

/**
 * 認証情報の生存状態を管理し、アクセストークンの取得動作を提供します。
 *
 * @property scheduler 認証情報の更新などの処理を実行するスケジューラ
 * @property dataStore 認証情報の永続化・取得用のデータストア
 * @property accessTokenRefresher リフレッシュトークンを用いてアクセストークンを取得する処理
 * @property anonymousRefresher 匿名認証情報から新しいアクセストークンを取得する処理
 * @property revocationCaller リフレッシュトークンを用いて認証情報を無効化する処理
 */
class AuthorizedEnvironment(
    private val scheduler: Scheduler,
    private val dataStore: AuthDataStore,
    private val accessTokenRefresher: (FincRefreshToken) -> Single<Authorization>,
    private val anonymousRefresher: (AnonymousCredential) -> Single<Authorization>,
    private val revocationCaller: (FincRefreshToken) -> Completable
) {
    /**
     * Each item is a clock supplier plus the caller's request ID; onBackpressureBuffer keeps
     * requests queued while concatMap is still busy with an earlier one.
     */
    private val trigger = PublishProcessor.create<Pair<() -> OffsetDateTime, String>>()

    /**
     * A behavior processor replays the latest result to each new subscriber, so a new caller first
     * sees the previous caller's result; the ID filter in getAccessToken drops it.
     */
    private val resultProcessor = BehaviorProcessor.create<Pair<Resource<FincAccessToken>, String>>()
    private val result: Flowable<Pair<Resource<FincAccessToken>, String>> = resultProcessor

    /**
     * Trigger emissions are scheduled on this single worker, which runs its tasks one after
     * another in submission order.
     */
    private val worker = scheduler.createWorker()

    /**
     * 認証情報の無効化の通知。
     *
     * @see [AccessTokenError.Revoked]
     */
    val accessTokenErrorRevoked = BehaviorProcessor.create<AccessTokenError>()

    /**
     * Holds the pipeline subscription created in init.
     */
    private val compositeSubscription = CompositeDisposable()

    init {
        // Errors become Resource.failure values, with "unknown" when there is no message, so the
        // stream never terminates and later requests still get results.
        compositeSubscription.add(trigger.onBackpressureBuffer().concatMap { (now, requestId) ->
            _getAccessToken(now)
                .map { Resource.success(it) }
                .onErrorReturn { Resource.failure(it.message ?: "unknown", it) }
                .map { it to requestId }
                .toFlowable()
        }.subscribe { resultProcessor.onNext(it) })
    }

    /**
     * 認証があるか、あればそのアクセストークンを必要ならリフレッシュした上で、取得する処理。
     *
     * 呼び出しごとに要求を発行し、要求は順番に1件ずつ処理されます。
     *
     * @param now 現在日時。指定日時でテストする際などにご利用ください。
     * @return 取得したアクセストークン。又は、認証がない、またはリフレッシュ不能の場合は、[AccessTokenError.Revoked]
     * @throws AccessTokenError アクセストークンの取得に失敗した場合
     * @see [_getAccessToken]
     */
    fun getAccessToken(
        now: () -> OffsetDateTime = { OffsetDateTime.now() }
    ): Single<FincAccessToken> {
        // A fresh random ID per call tags this call's result among all results published to the
        // shared processor.
        val requestId = UUID.randomUUID().toString()
        // The trigger is sent (via the worker) from the merged Completable, subscribed only after the
        // processor has added this subscriber, so the caller is listening when its result is
        // published. The request ID keeps a caller from taking another caller's result.
        return result
                .mergeWith(Completable.fromAction { worker.schedule { trigger.onNext(now to requestId) } })
                .filter { (_, id) -> id == requestId }
                .firstOrError()
                .flatMap { (it, _) ->
                    when (it) {
                        is Resource.Success -> Single.just(it.data)
                        else -> Single.error((it as Resource.Failure<FincAccessToken>).error)
                    }
                }
    }

    private fun _getAccessToken(now: () -> OffsetDateTime): Single<FincAccessToken> {
        // Starting from Single.just(Unit) and using flatMap delays the data store read until
        // subscription, which happens on the scheduler.
        return Single.just(Unit)
                .flatMap {
                    // With no stored authorization the result is Revoked, which the doOnError
                    // below reports and handles.
                    val authorization = dataStore.authorization ?: throw AccessTokenError.Revoked

                    // A token from ensuredAlive at the supplied time is returned without any
                    // network call.
                    authorization.accessToken.ensuredAlive(now())?.let {
                        Single.just(it)
                    } ?: run {
                        val refreshToken = authorization.refreshAccessToken
                        // The anonymous credential is read before refresh runs, because a
                        // successful refresh overwrites the stored authorization.
                        val anonymousCredential = dataStore.anonymousCredential
                        refresh(refreshToken)
                                .onErrorResumeNext {
                                    // The fallback runs only when the refresh token is revoked and
                                    // an anonymous credential exists; ConnectionFailed is passed
                                    // on unchanged.
                                    if (it is AccessTokenError.Revoked && anonymousCredential != null)
                                        refresh(anonymousCredential)
                                    else
                                        Single.error(it)
                                }
                    }
                }
                .doOnError {
                    // Only Revoked clears the store. The anonymous path reports every failure as
                    // ConnectionFailed, so a failed fallback keeps the stored data.
                    if (it is AccessTokenError.Revoked) {
                        accessTokenErrorRevoked.onNext(it)
                        dataStore.revoke()
                    }
                }
                .subscribeOn(scheduler)
    }

    /**
     * The new authorization is saved before its token is returned. Revoked stops retrying at once.
     * Other errors are retried while count, starting at 1, stays below 3, giving three attempts
     * before they are wrapped in ConnectionFailed.
     */
    private fun refresh(token: FincRefreshToken): Single<FincAccessToken> =
            accessTokenRefresher(token)
                    .doOnSuccess { dataStore.authorization = it }
                    .retry { count, e ->
                        if (e is AccessTokenError.Revoked) return@retry false
                        count < RETRY_COUNT // 認証情報が無効化されている以外の場合は、多少繰り返す。
                    }
                    .map { it.accessToken.token }
                    .onErrorResumeNext { e ->
                        when (e) {
                            is AccessTokenError.Revoked -> Single.error(e)
                            else -> Single.error(AccessTokenError.ConnectionFailed(e))
                        }
                    }

    /**
     * retry(2) gives three attempts in all, the same as the refresh-token path, and every failure
     * here, including Revoked, becomes ConnectionFailed.
     */
    private fun refresh(credential: AnonymousCredential): Single<FincAccessToken> =
            anonymousRefresher(credential)
                    .doOnSuccess { dataStore.authorization = it }
                    .retry(RETRY_COUNT - 1)
                    .map { it.accessToken.token }
                    .onErrorResumeNext { Single.error(AccessTokenError.ConnectionFailed(it)) }

    /**
     * 保持している認証情報を破棄する。
     *
     * @return 処理完了
     */
    fun signOut(): Completable = dataStore.authorization
            ?.refreshAccessToken
            ?.let { refreshToken ->
                revocationCaller(refreshToken)
                        .doOnComplete { dataStore.revoke() }
            } ?: Completable.complete()

    /**
     * アクセストークン取得の際に発生しうるエラー
     */
    sealed class AccessTokenError : RuntimeException {
        private constructor() : super()

        // Passing the cause to RuntimeException lets ConnectionFailed expose the original error
        // through cause.
        private constructor(cause: Throwable) : super(cause)

        /**
         * 認証情報が無効。
         */
        object Revoked : AccessTokenError()

        /**
         * 通信失敗。
         * [cause]で例外の判別をしてください。
         *
         * @param error 通信失敗の原因
         */
        class ConnectionFailed(error: Throwable) : AccessTokenError(error)
    }

    companion object {
        private const val RETRY_COUNT = 3L
    }
}

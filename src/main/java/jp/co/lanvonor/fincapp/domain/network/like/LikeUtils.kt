package jp.co.lanvonor.fincapp.domain.network.like

import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import com.lanvonor.domain.common.model.FincTimelineFeedActionLike
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.like.TimelineFeedLikeStatus
import jp.co.lanvonor.fincapp.domain.model.like.TryContentLikeStatus
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each method broadcasts the expected like state on the RxBus before calling the server. It
 * broadcasts the opposite state only if the request fails, so listeners update at once and roll
 * back on error.
 */
abstract class LikeUtils {
    companion object {
        /**
         * The lock is the companion object and covers only the bus send and the subscribe call.
         * The request itself completes later, outside the lock.
         */
        @Synchronized
        fun likeTryContentV4(tryDetail: TryDetailInfo, from: String, source: String, onNext: Consumer<ResponseBody>? = null, onError: Consumer<Throwable>? = null) {
            // 送信前に送る
            RxBusProvider.getInstance().send(TryContentLikeStatus(tryDetail.contentType, tryDetail.id, true))

            // The request is addressed by permalinkHash, while the bus events are keyed by
            // contentType and id. Results arrive on the Android main thread, so onNext, onError
            // and the rollback event all run there.
            DomainRegistry.networkRepository()
                    .postTryLikeV4(tryDetail.permalinkHash, from, source)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: ResponseBody? ->
                        kotlin.run {
                            // onNext defaults to null, in which case a successful response is
                            // simply dropped.
                            onNext?.accept(t)
                        }

                    }, {
                        t: Throwable ->
                        kotlin.run {
                            t.printStackTrace()
                            // The caller's onError runs before the rollback event is sent.
                            onError?.accept(t)

                            // Reverts the optimistic true sent before the request.
                            RxBusProvider.getInstance().send(TryContentLikeStatus(tryDetail.contentType, tryDetail.id, false))
                        }

                    })

        }

        /**
         * Mirrors likeTryContentV4: it sends false first and restores true only on failure.
         */
        @Synchronized
        fun deleteLikeTryContentV4(tryDetail: TryDetailInfo, from: String, source: String, onNext: Consumer<ResponseBody>? = null, onError: Consumer<Throwable>? = null) {
            // 送信前に送る
            RxBusProvider.getInstance().send(TryContentLikeStatus(tryDetail.contentType, tryDetail.id, false))

            DomainRegistry.networkRepository()
                    .deleteTryLikeV4(tryDetail.permalinkHash, from, source)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: ResponseBody? ->
                        kotlin.run {
                            onNext?.accept(t)
                        }

                    }, {
                        t: Throwable ->
                        kotlin.run {
                            t.printStackTrace()
                            onError?.accept(t)

                            // Restores the liked state that was cleared before the request.
                            RxBusProvider.getInstance().send(TryContentLikeStatus(tryDetail.contentType, tryDetail.id, true))
                        }

                    })
        }

        @JvmStatic
        @Synchronized
        fun likeTimelineFeed(activityId: Int) {
            // 送信前に送る
            RxBusProvider.getInstance().send(TimelineFeedLikeStatus(activityId, true))

            // The success payload is not used; only a failure produces a second bus event.
            DomainRegistry.networkRepository()
                    .likeTimelineFeed(activityId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: FincTimelineFeedActionLike? ->

                    }, {
                        t: Throwable ->
                        kotlin.run {
                            t.printStackTrace()


                            // Rolls back to not liked, keyed only by activityId.
                            RxBusProvider.getInstance().send(TimelineFeedLikeStatus(activityId, false))
                        }

                    })

        }

        /**
         * Same pattern as likeTimelineFeed with the states swapped: false is sent first, and true
         * is sent again on error.
         */
        @JvmStatic
        @Synchronized
        fun deleteLikeTimelineFeed(activityId: Int) {
            // 送信前に送る
            RxBusProvider.getInstance().send(TimelineFeedLikeStatus(activityId, false))

            DomainRegistry.networkRepository()
                    .deleteTimelineFeedLike(activityId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: Response<*>? ->

                    }, {
                        t: Throwable ->
                        kotlin.run {
                            t.printStackTrace()


                            // Restores the liked state after a failed delete.
                            RxBusProvider.getInstance().send(TimelineFeedLikeStatus(activityId, true))
                        }

                    })
        }
    }
}

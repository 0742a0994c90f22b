/*
 * Posts a Try done and broadcasts the content's done state as TryDoneStatus events over
 * RxBusProvider. postDone emits DONE_ADDED as soon as the request is subscribed, before any
 * response. If the request fails, it emits DONE_REMOVED and logs the error. A successful request
 * emits nothing further.
 */
package jp.co.lanvonor.fincapp.domain.model.trial

import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import timber.log.Timber

abstract class TryDoneUtils {
    enum class STATUS {
        DONE_ADDED,
        DONE_REMOVED,
    }

    /**
     * Event payload: contentType and contentId together say which content the status applies to.
     */
    class TryDoneStatus(val contentType: String, val contentId: Int, val status: STATUS)

    companion object {
        private fun notifyDoneAdded(info: TryDetailInfo) {
            RxBusProvider.getInstance().send(TryDoneStatus(info.contentType, info.id, STATUS.DONE_ADDED))
        }

        private fun notifyDoneRemoved(info: TryDetailInfo) {
            RxBusProvider.getInstance().send(TryDoneStatus(info.contentType, info.id, STATUS.DONE_REMOVED))
        }

        // Marks the content as done optimistically and reverts it if the request fails
        @Synchronized
        fun postDone(tryDetailInfo: TryDetailInfo, from: Screen, source: String?) {
            // doOnSubscribe runs on the caller's thread, and observeOn moves only the result
            // handlers onto the main thread. The returned subscription is not kept, so it is never
            // disposed. @Synchronized serialises only this call, not the network request.
            DomainRegistry.networkRepository().postDoneV4(tryDetailInfo.permalinkHash, from.string, source).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { notifyDoneAdded(tryDetailInfo) }
                    .subscribe(
                            { },
                            { e ->
                                notifyDoneRemoved(tryDetailInfo)
                                Timber.e(e)
                            }
                    )
        }
    }
}

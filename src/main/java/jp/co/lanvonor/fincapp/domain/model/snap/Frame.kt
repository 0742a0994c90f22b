/*
 * Frame holds a frame's id, type, image and title, and loads its DetailFrame on demand. getDetail
 * tries the detail kept in memory and falls back to the network repository, which stores its
 * result so later calls are served from memory. Loading runs on the io scheduler and the callbacks
 * run on the Android main thread. FrameType turns a server string into an enum value.
 */
package jp.co.lanvonor.fincapp.domain.model.snap

import android.text.TextUtils

import com.lanvonor.domain.common.model.FincImageAggregate

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.DomainRegistry

data class Frame(
        val id: Int,
        val type: FrameType,
        val image: FincImageAggregate?,
        val title: String?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and a copy starts with
     * no cached detail.
     */
    private var detailFrame: DetailFrame? = null

    fun getDetail(onSuccess: (DetailFrame) -> Unit, onError: (throwable: Throwable) -> Unit) {
        // concat subscribes to the network only once the cache source completes empty;
        // firstOrError takes the first item, and signals an error if the network also emits
        // nothing.
        Observable.concat(
                loadFrameFromCache(),
                loadFrameFromNetwork()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe(
                        { onSuccess(it) },
                        { onError(it) }
                )
    }

    private fun loadFrameFromCache(): Observable<DetailFrame> {
        return Observable.create { subscription ->
            detailFrame?.let {
                subscription.onNext(it)
            }
            // Without completing, concat would never move on to the network source on a cache
            // miss.
            subscription.onComplete()
        }
    }

    private fun loadFrameFromNetwork(): Observable<DetailFrame> {
        // doOnNext stores the fetched detail, so the next getDetail is answered from the cache.
        return DomainRegistry.networkRepository().getFrameDetail(id)
                .doOnNext { detailFrame = it }
    }

    enum class FrameType(private val type: String) {
        ONLY_FRAME("normal"),
        FRAME_AND_TEXT("messageable"),
        UNKNOWN("");

        companion object {
            @JvmStatic
            fun getFrameType(value: String): FrameType {
                // Compares each constant's string, so "messageable" yields FRAME_AND_TEXT.
                FrameType.values().forEach {
                    if (TextUtils.equals(value, it.type)) {
                        return it
                    }
                }
                // Any unmatched string, such as "other", becomes UNKNOWN rather than throwing.
                return UNKNOWN
            }
        }
    }
}

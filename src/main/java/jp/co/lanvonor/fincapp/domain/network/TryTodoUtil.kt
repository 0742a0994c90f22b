/*
 * Adds and removes want-to-try entries and updates the UI before the server answers, by sending
 * TryTodoStatus events on the RxBus. Each public call first sends the state the entry should end
 * in. It then subscribes to a request built by a private helper, which runs on the io scheduler
 * and delivers on the Android main thread. On failure, an error notifier sends the opposite state,
 * and then the caller's optional onError runs. The shorter overloads pass null for both callbacks.
 */
package jp.co.lanvonor.fincapp.domain.network

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.trial.PartialTryTodoContent
import jp.co.lanvonor.fincapp.domain.preference.TryReadUtils
import jp.co.lanvonor.fincapp.ui.RxBusProvider

object TryTodoUtil {

    private fun notifySuccessAddingWantToTry(contentType: String, contentId: Int) {
        RxBusProvider.getInstance().send(TryTodoStatus(contentType, contentId, true))
    }

    private fun notifySuccessDeletingWantToTry(contentType: String, contentId: Int) {
        RxBusProvider.getInstance().send(TryTodoStatus(contentType, contentId, false))
    }

    /**
     * Each error notifier sends the inverse of its success notifier. A failed add sends wantsToTry
     * false and a failed delete sends true, which puts listeners back on the state they showed
     * before the request.
     */
    fun notifyErrorAddingWantToTry(contentType: String, contentId: Int) {
        RxBusProvider.getInstance().send(TryTodoStatus(contentType, contentId, false))
    }

    fun notifyErrorDeletingWantToTry(contentType: String, contentId: Int) {
        RxBusProvider.getInstance().send(TryTodoStatus(contentType, contentId, true))
    }

    @Synchronized
    fun tryToDeleteTryTodo(contentType: String,
                           contentId: Int,
                           endpoint: String,
                           from: Screen,
                           fromType: String?) {

        tryToDeleteTryTodo(contentType, contentId, endpoint, null, null , from, fromType)
    }

    @Synchronized
    fun tryToDeleteTryTodo(contentType: String,
                           contentId: Int,
                           endpoint: String,
                           onNext: Consumer<PartialTryTodoContent>?,
                           onError: Consumer<Throwable>?,
                           from: Screen,
                           fromType: String?) {

        // The UI is told the entry is gone before the server answers, and the error consumer below
        // turns that back.
        notifySuccessDeletingWantToTry(contentType, contentId)

        getDeleteTryTodoObservable(endpoint, from, fromType).subscribe(Consumer<PartialTryTodoContent> { tryTodoContent ->
            onNext?.accept(tryTodoContent)

        },  Consumer<Throwable> { throwable ->
            notifyErrorDeletingWantToTry(contentType, contentId)
            onError?.accept(throwable)
        })
    }

    @Synchronized
    fun tryToPostWantToTry(context: Context,
                           contentType: String,
                           contentId: Int,
                           endpoint: String,
                           from: Screen,
                           fromType: String?) {

        tryToPostWantToTry(context, contentType, contentId, endpoint, null, null, from, fromType)
    }

    @Synchronized
    fun tryToPostWantToTry(context: Context,
                           contentType: String,
                           contentId: Int,
                           endpoint: String,
                           onNext: Consumer<PartialTryTodoContent>?,
                           onError: Consumer<Throwable>?,
                           from: Screen,
                           fromType: String?) {

        notifySuccessAddingWantToTry(contentType, contentId)
        // The Disposable that subscribe returns is not kept, so nothing here can cancel the
        // request. It runs until it completes or fails.
        getAddTryTodoObservable(endpoint, from, fromType).subscribe(Consumer<PartialTryTodoContent> { tryTodoContent ->
            TryReadUtils.readTryContent(context, contentType, contentId)
            onNext?.accept(tryTodoContent)

        },  Consumer<Throwable> { throwable ->
            notifyErrorAddingWantToTry(contentType, contentId)
            onError?.accept(throwable)
        })
    }


    @Synchronized
    private fun getAddTryTodoObservable(endpoint: String, from: Screen, fromType: String?) : Observable<PartialTryTodoContent> {

        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn moves results to the main thread, so the consumers in the public methods run
        // there.
        return DomainRegistry.networkRepository()
                .postTodo(endpoint, from.getString(), fromType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    @Synchronized
    private fun getDeleteTryTodoObservable(endpoint: String, from: Screen, fromType: String?) : Observable<PartialTryTodoContent>{

        return DomainRegistry.networkRepository()
                .deleteTodo(endpoint, from.getString(), fromType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Event sent on the RxBus. wantsToTry is the state the entry for this contentType and
     * contentId should show.
     */
    data class TryTodoStatus (val contentType: String, val contentId: Int, val wantsToTry: Boolean)
}

/*
 * Sends the app's language through AppLocale.patchLanguage on the io scheduler and calls onNext on
 * the main thread for each response. Errors are only logged with Timber, so the caller is never
 * told of a failure.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.model.common.AppLocale

import okhttp3.ResponseBody

import timber.log.Timber

class SendLanguage (private val context: Context)
{
    fun subscribe (onNext: () -> Unit) : Disposable
    {
        val onNextAction: (ResponseBody) -> Unit = { onNext() }
        val onErrorAction: (Throwable) -> Unit = { Timber.e(it) }

        return AppLocale.patchLanguage(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNextAction, onErrorAction)
    }
}

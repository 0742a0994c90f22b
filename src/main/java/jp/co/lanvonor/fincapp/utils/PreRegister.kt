/*
 * Sends a pre-registration request for the given token, pairing the identity ID from
 * AwsCognitoUtils with the device's Firebase messaging token. Only the first response is used.
 * onNext or onError runs on the main thread, and the caller keeps the returned Disposable to
 * cancel the request.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context

import com.lanvonor.domain.common.model.FincPreRegistrationInfo
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.api.FincServiceFactory

import okhttp3.ResponseBody

class PreRegister (private val context: Context, private val token: String)
{
    fun subscribe(onNext: () -> Unit, onError: (Throwable) -> Unit) : Disposable
    {
        val onNextAction: (ResponseBody) -> Unit = { onNext() }
        val onErrorAction: (Throwable) -> Unit = { onError(it) }
        val onCompleteAction: () -> Unit = {}

        val cognitoId: Observable<String> = AwsCognitoUtils.getIdentityId (context)
        return cognitoId
            .flatMap {
                // Tasks.await blocks until the Firebase token is ready and throws if it is called
                // on the main thread, so this mapping must not run there.
                FincServiceFactory.getInstance(context).createDietCoachService().sendPreRegistration (
                    token,
                    FincPreRegistrationInfo(
                        it,
                        Tasks.await(FirebaseMessaging.getInstance().token) as String
                    )
                )
            }
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNextAction, onErrorAction, onCompleteAction)
    }
}

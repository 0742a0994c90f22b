/*
 * Builds the authenticated request for the invitation page and turns web commands into share data
 * for the activity. showInvitationPage fetches the access token on the io scheduler. On the main
 * thread it then publishes the URL and headers through a BehaviorProcessor that backs urlRequest.
 * executeWebCommand parses command URIs and sets snsShareData. Subscriptions are kept in a
 * CompositeDisposable and cleared in onCleared.
 */
package jp.co.lanvonor.fincapp.ui.group

import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.jp.lanvonor.domain.common.SnsShareKind
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import timber.log.Timber

class GroupInvitationShareViewModel : ViewModel() {

    //region Variables
    private val disposable = CompositeDisposable()
    /**
     * BehaviorProcessor holds the latest value, so an observer that subscribes to urlRequest later
     * still gets the last request.
     */
    private val urlRequestProcessor: BehaviorProcessor<ViewData> = BehaviorProcessor.create()
    val urlRequest: LiveData<ViewData> = LiveDataReactiveStreams.fromPublisher(urlRequestProcessor)
    private val snsShareDataLiveData = MutableLiveData<SnsSharedData>()
    val snsShareData: LiveData<SnsSharedData> = snsShareDataLiveData
    //endregion

    //region Public Functions
    fun showInvitationPage(ownerInfo: FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo) {
        // Each call adds one subscription; a token failure is only logged, and no request is
        // published.
        disposable.add(
            FincApplication.getInstance().repository.accessToken
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val uri = Uri.parse("https://grouper.example/users/invitations/issue")
                        .buildUpon()
                        .apply {
                            // Adds two query parameters, group_type from the type's server string
                            // and group_id from the id, to the issue URL.
                            appendQueryParameter("group_type", ownerInfo.type.serverString)
                            appendQueryParameter("group_id", ownerInfo.id.toString())
                        }
                        .build()

                    // The token's raw value becomes the authorization header, sent together with
                    // the OS and app fields below.
                    val header = getCustomHeader(it.rawValue)
                    urlRequestProcessor.onNext(ViewData(uri, header))
                }, {
                    Timber.e("Get accessToken failure: ${it.message}")
                })
        )
    }

    private fun getCustomHeader(token: String): Map<String, String> {
        return FincHeaderBuilder()
            .setAuthorization(token)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()
    }

    fun executeWebCommand(uri: Uri) {
        when {
            uri.toString().contains("group/invitation/share/") -> {
                uri.lastPathSegment?.let {
                    val shareKind = SnsShareKind.getSnsShareKindByPlatform(it)
                    val shareText = uri.getQueryParameter("share_text")
                    val shareUrl = uri.getQueryParameter("share_url")
                    // Facebook takes share_url and every other kind takes share_text; either is
                    // null when its parameter is missing.
                    val message = if (shareKind == SnsShareKind.FACEBOOK) shareUrl else shareText
                    snsShareDataLiveData.value = SnsSharedData.Builder.create(shareKind, message)
                }
            }
        }
    }
    //endregion

    override fun onCleared() {
        // Disposes any pending token fetch so its callback cannot publish after the view model is
        // gone.
        disposable.clear()
        super.onCleared()
    }

    //region Custom Classes
    data class ViewData(val url: Uri, val headers: Map<String, String>)
    //endregion

    companion object
}

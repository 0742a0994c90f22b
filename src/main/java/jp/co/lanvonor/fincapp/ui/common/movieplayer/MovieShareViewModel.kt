/*
 * Backs the movie share screen. loadShareContent fetches share data for the shareType, contentType
 * and contentId in parameters, keeps its URL and message, and publishes the content and its share
 * params. requestSnsShare turns those into SnsSharedData for the chosen SNS, and notifyShareEvnet
 * reports the completed share to the server and the local log. Share requests read sharedUrl and
 * sharedMessage, so they should follow a finished load; otherwise the templates produce the text
 * "null". Every Rx subscription goes into one CompositeDisposable that onCleared clears.
 */
package jp.co.lanvonor.fincapp.ui.common.movieplayer

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.jp.lanvonor.domain.common.SnsShareKind
import com.lanvonor.domain.common.model.ShareContent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.regex.Pattern

import jp.co.lanvonor.analytics.tracking.models.internal.BannerClickLog
import jp.co.lanvonor.analytics.tracking.models.internal.BannerDisplayLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.sns.twitter.FincTweet
import jp.co.fincapp.R

import timber.log.Timber

class MovieShareViewModel(private val parameters: MovieParameters?, application: Application) :
    AndroidViewModel(application) {

    /**
     * Observers get read-only LiveData; the mutable handles below are the same objects cast back,
     * so only this class can post values.
     */
    val shareContent: LiveData<ShareContent> = MutableLiveData()
    val snsSharedData: LiveData<SnsSharedData> = MutableLiveData()
    val isAnonymousAccount: LiveData<Boolean> = MutableLiveData()
    val shareParam: LiveData<String?> = MutableLiveData()
    private lateinit var shareParamData: MutableLiveData<String?>
    var sharedUrl: String? = null
    private var sharedMessage: String? = null

    private val mutableShareContent = shareContent as MutableLiveData
    private val mutableSnsSharedData = snsSharedData as MutableLiveData
    private val mutableIsAnonymousAccount = isAnonymousAccount as MutableLiveData

    /**
     * Lazy, so the disposable container is created on the first subscription (or in onCleared if
     * none ran).
     */
    private val compositeSubscription: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    init {
        shareParamData = shareParam as MutableLiveData
    }

    fun setSharedMessage(sharedMessage: String?) {
        this.sharedMessage = sharedMessage
    }

    /**
     * The tweet text is the message and URL on two lines; a null field appears as "null", and
     * missing parameters fall back to id 0 and an empty type.
     */
    fun getTweet(): FincTweet {
        return FincTweet(
                parameters?.contentId ?: 0,
                parameters?.contentType ?: "",
                "$sharedMessage\n$sharedUrl",
                "",
                null
        )
    }

    fun loadShareContent() {
        val shareType = parameters?.shareType
        val contentType = parameters?.contentType
        val contentId = parameters?.contentId
        // The request runs only when all three parameters are non-null; otherwise nothing is
        // fetched and the LiveData stay unset.
        if (shareType != null && contentType != null && contentId != null) {
            val subscription = DomainRegistry.networkRepository()
                    .getShareContent(shareType, contentType, contentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The fields are stored before any value is posted, so an observer
                        // reacting to shareContent already sees the new URL and message through
                        // getTweet or requestSnsShare.
                        sharedUrl = it.content.sharedUrl
                        sharedMessage = it.content.sharedMessage
                        mutableShareContent.value = it.content
                        shareParamData.value = it.content.shareParams
                    }, { Timber.e(it) })
            compositeSubscription.add(subscription)
        }
    }

    fun generateDescription(description: String?): SpannableStringBuilder {
        // Step count such as "+100歩" is shown with the emphatic text appearance
        val emphaticText = Pattern.compile("[+\\-]?\\d+歩").matcher(description ?: "").let {
            if (it.find()) return@let it.group() else return@let ""
        }

        val spannable = FincSpannableStringBuilder(description)

        // With an empty description or no step count, the text is returned without spans.
        if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(emphaticText)) {
            spannable.findAndSpan(emphaticText) {
                // The span takes the application context from AndroidViewModel, so no Activity is
                // held.
                TextAppearanceSpan(getApplication(), R.style.MovieShareEmphaticTextAppearance)
            }
        }

        return spannable
    }

    fun requestSnsShare(context: Context, snsKind: SnsShareKind) {
        when (snsKind) {
            SnsShareKind.FACEBOOK -> {
                // Facebook sharing checks the account first: anonymous users only raise
                // isAnonymousAccount, and others get share data holding the URL alone.
                val subscription = AnonymousUserCheckUtils.isAnonymousUserObservable(context)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it) {
                                mutableIsAnonymousAccount.value = true
                            } else {
                                mutableSnsSharedData.value = SnsSharedData.Builder.create(snsKind, sharedUrl.toString())
                            }
                        }, { Timber.e(it) })
                compositeSubscription.add(subscription)
            }
            // Twitter and LINE skip the anonymous check and share the message and URL together;
            // any other kind does nothing.
            SnsShareKind.TWITTER, SnsShareKind.LINE -> {
                mutableSnsSharedData.value = SnsSharedData.Builder.create(snsKind, "$sharedMessage\n$sharedUrl")
            }
            else -> {
            }
        }
    }

    /**
     * Callers pass the SnsSharedData they received; its kind supplies both the app name sent to
     * the server and the kind saved in the local log.
     */
    fun notifyShareEvnet(context: Context, snsSharedData: SnsSharedData, from: String) {
        val userId = FincAccountUtils.getUserId()
        val snsShareKind = snsSharedData.shareKind
        val appName = snsShareKind.appName()

        sendShareEvent(appName, from)
        saveSnsShareLog(userId = userId, shareKind = snsShareKind)
    }

    private fun sendShareEvent(appName: String, from: String) {
        val subscription = DomainRegistry.networkRepository()
                .postShareAction(appName, from, shareParamData.value.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, { Timber.e(it as? Throwable) })
        compositeSubscription.add(subscription)
    }

    private fun saveSnsShareLog(userId: Int, shareKind: SnsShareKind) {
        ShareUtils.saveSnsShareLog(userId,
                parameters?.contentId ?: 0,
                parameters?.contentType ?: "",
                shareKind)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests so their callbacks no longer write into LiveData of a
        // dead ViewModel, while the container stays reusable.
        compositeSubscription.clear()
    }

    class Factory(private val application: Application, private val parameters: MovieParameters?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast returns this ViewModel whatever modelClass is requested.
            return MovieShareViewModel(parameters, application) as T
        }
    }

    fun saveBannerDisplayedLog(index: Int, name: String?, spoId: String?) {
        // Nothing is logged without a spoId; a null name is sent as an empty string.
        spoId?.let {
            val kinesisLog = BannerDisplayLog(spoId, index, name ?: "", 0)
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(kinesisLog)
        }
    }

    fun saveBannerClickLog(index: Int, name: String?, displayedAt: Date, spoId: String?) {
        spoId?.let {
            val kinesisLog = BannerClickLog(spoId, index, name ?: "", 0)
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(kinesisLog)
        }
    }
}

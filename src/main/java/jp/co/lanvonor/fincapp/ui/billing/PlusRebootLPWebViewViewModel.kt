/*
 * Loads a landing page in a WebView and turns commands from the page into screen actions. fetch()
 * requests the access token on the io scheduler, wraps it as a Resource and pushes it into a
 * processor. A second subscription on that processor turns each finished result into a LoadUri
 * action on one LiveData that the screen observes. handleWebCommand maps command URLs from the
 * page to billing or help actions on the same LiveData. onCleared disposes every subscription that
 * fetch added.
 */
package jp.co.lanvonor.fincapp.ui.billing

import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.data.oauth.FincAccessToken

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder

import timber.log.Timber

class PlusRebootLPWebViewViewModel(
  private val schedulerProvider: SchedulerProvider
) : ViewModel() {
  private val disposable = CompositeDisposable()
  /**
   * Keeps only the latest token Resource and replays it to each new subscriber, so the second
   * subscription in fetch still gets a value that arrives first.
   */
  private val fincAccessTokenProccessor = BehaviorProcessor.create<Resource<FincAccessToken>>()

  /**
   * One stream for every action; postValue lets results from any thread reach it, and LiveData
   * keeps only the last value if several are posted before the observer runs.
   */
  private val plusRebootLPWebViewActionSingle: MutableLiveData<PlusRebootLPWebViewActionType> =
      MutableLiveData()

  /**
   * Each call adds two more subscriptions to disposable, and these are released only in onCleared.
   */
  fun fetch() {
    disposable.add(
        FincApplication.getInstance()
            .repository
            .getAccessToken()
            .subscribeOn(schedulerProvider.io())
            .observeOn(
                schedulerProvider
                    .ui()
            )
            .toResource(
                schedulerProvider
            )
            .subscribe(fincAccessTokenProccessor::onNext)
    )

    disposable.add(fincAccessToken.subscribe {
      // InProgress posts nothing, so the page loads once per Success or Failure that arrives.
      when (it) {
        is Resource.Success -> {
          plusRebootLPWebViewActionSingle.postValue(
              PlusRebootLPWebViewActionType.LoadUri(
                  url = PLUS_REBOOT_LP_URI.toString(),
                  header = getCustomHeader(it.data.rawValue)
              )
          )
        }
        is Resource.Failure -> {
          Timber.e(it.error)
          // 認証情報の取得に失敗した場合でも認証なしのヘッダーで WebView を表示する
          plusRebootLPWebViewActionSingle.postValue(
              PlusRebootLPWebViewActionType.LoadUri(
                  url = PLUS_REBOOT_LP_URI.toString(),
                  header = getCustomHeader()
              )
          )
        }
        is Resource.InProgress -> Unit
      }
    })
  }

  /**
   * With the default null the header is built for the failure path; the other fields are the same
   * in both paths.
   */
  private fun getCustomHeader(authorization: String? = null): Map<String, String> =
    FincHeaderBuilder()
        .setAuthorization(authorization)
        .setOS("android")
        .setOSVersion(Build.VERSION.SDK_INT.toString())
        .setOSVersionRelease(Build.VERSION.RELEASE)
        .setAppVersion("10.8.0")
        .setClientType("finc_app")
        .build()

  fun handleWebCommand(url: String) {
    if (isSchemeCommand(url, "finc-web-command://billing/payment")) {
      plusRebootLPWebViewActionSingle.postValue(
          PlusRebootLPWebViewActionType.StartBillingProcess(
              Uri.parse(url)
                  .getQueryParameter("product_id") ?: ""
          )
      )
    } else if (isSchemeCommand(url, "finc-web-command://open_finc_plus_reboot_help")) {
      plusRebootLPWebViewActionSingle.postValue(PlusRebootLPWebViewActionType.OpenHelp())
    }
  }

  private fun isSchemeCommand(
    url: String,
    command: String
  ): Boolean {
    val actualUri = Uri.parse(url)
    val expectedUri = Uri.parse(command)
    // Scheme and host must be equal, where two nulls count as equal, and the path only has to
    // start with the command's path, so /payment/extra also matches /payment and the query is
    // ignored.
    return TextUtils.equals(expectedUri.scheme, actualUri.scheme)
           && TextUtils.equals(expectedUri.host, actualUri.host)
           && actualUri.path != null && expectedUri.path != null
           && actualUri.path!!.startsWith(expectedUri.path!!)
  }

  override fun onCleared() {
    super.onCleared()
    disposable.dispose()
  }

  /**
   * Read-only view of the processor, used only by fetch.
   */
  private val fincAccessToken: Flowable<Resource<FincAccessToken>>
    get() = fincAccessTokenProccessor

  val plusRebootLPWebViewAction: LiveData<PlusRebootLPWebViewActionType>
    get() = plusRebootLPWebViewActionSingle

  companion object {
    /**
     * Built once for the class, with the referer and type query parameters appended to the base
     * address.
     */
    private val PLUS_REBOOT_LP_URI: Uri = Uri.parse("https://lp.example/service_info/plus/landing_pages")
        .buildUpon()
        .apply {
          appendQueryParameter("referer", "home_plus")
          appendQueryParameter("type", "")
        }
        .build()
  }
}

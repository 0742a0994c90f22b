/*
 * Turns an incoming link URL into a report page address and exposes it as a Resource through
 * LiveData. fetchReportLoadUrl takes the title from the link's navigation_title query value,
 * falling back to the default. It then builds an https sign-in URL that carries the report address
 * and the title as query parameters. Observers receive the stored Resource, and getReport reads it
 * directly.
 */
package jp.co.lanvonor.fincapp.ui.report

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource

import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils

class ReportViewModel : ViewModel() {
    private val reportMutableData: MutableLiveData<Resource<Report>> = MutableLiveData()

    fun getReportData(): LiveData<Resource<Report>> {
        return reportMutableData
    }

    /**
     * Null before any fetch has stored a value; otherwise whatever the stored Resource yields
     * through value().
     */
    fun getReport(): Report? {
        return reportMutableData.value?.value()
    }

    fun fetchReportLoadUrl(url: String?, defaultTitle: String) {
        var title = defaultTitle
        // A null or empty navigation_title keeps the default title.
        if (url?.isNotEmpty() == true) {
            val navigationTitle = FincUrlSchemeUtils.getQueryValue(url, "navigation_title")
            if (navigationTitle?.isNotEmpty() == true) {
                title = navigationTitle
            }
        }

        val reportUrl = createRedirectUrl(url, title)
        // The in-progress value is replaced at once on the same call, so only observers that are
        // already attached can see it.
        reportMutableData.value = Resource.inProgress()
        // A missing URL, or one without a redirect_path query value, gives a Failure.
        reportMutableData.value = if (reportUrl.isNullOrEmpty()) {
            Resource.failure("url is required", IllegalArgumentException())
        } else {
            Resource.success(Report(title, reportUrl))
        }
    }

    private fun createRedirectUrl(url: String?, title: String?): String? {
        if (url?.isNotEmpty() == true) {
            var redirectPath = FincUrlSchemeUtils.getQueryValue(url, "redirect_path")
            if (redirectPath != null) {
                if (redirectPath.startsWith("/")) {
                    redirectPath = redirectPath.replaceFirst("/", "")
                }
                val reportUrl = Uri.Builder().scheme("https").authority(FincUrlSchemeUtils.HTTPS_DOMAIN_REPORT).appendEncodedPath(redirectPath).toString()
                // The whole report address is percent-encoded into the redirect_url parameter, and
                // the chosen title is carried along as navigation_title.
                return Uri.Builder().scheme("https").authority("accounts.example").appendPath("finc_user_auths").appendPath("sign_in_with_access_token").appendQueryParameter("redirect_url", reportUrl).appendQueryParameter("navigation_title", title).build().toString()
            }
        }
        return null
    }

    companion object
}

/*
 * Describes a FitStats web page the app can open and turns it into a URL. Each subclass wraps one
 * FitStatsPageInfo type, which is all that gets parcelled. Each supplies a fixed path, and the
 * notice and program detail pages add one id query. url combines these on every read.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * FitStatsで直接開くページ。URLはページのパスに、ユーザーIDとページごとのIDをクエリで付けたもの。
 */
sealed class FitStatsPage : Parcelable {
    abstract val info: FitStatsPageInfo

    protected abstract val path: String

    /**
     * Pages without ids keep this empty default, so their URL has at most the user id query.
     */
    protected open val queries: Map<String, String>
        get() = emptyMap()

    /**
     * The user id is left out when the page was opened without one.
     */
    @IgnoredOnParcel
    val url: String
        get() = Uri.parse(BASE_URL).buildUpon()
            .path(path)
            .apply {
                // path() replaces the base URL's path. The user id goes first, before the page's
                // own queries, and the builder percent-encodes the values. For a NoticeDetail with
                // user id abc and notice id n1, the result ends in
                // /notice_detail?finc_user_id=abc&notice_id=n1.
                info.fincUserId?.let { appendQueryParameter("finc_user_id", it.rawValue) }
                queries.forEach { (key, value) -> appendQueryParameter(key, value) }
            }
            .build()
            .toString()

    @Parcelize
    data class ClientCompany(override val info: FitStatsPageInfo.ClientCompanyInfo) : FitStatsPage() {
        override val path get() = "/mydata_client_company"
    }

    @Parcelize
    data class NoticeDetail(override val info: FitStatsPageInfo.NoticeDetailInfo) : FitStatsPage() {
        override val path get() = "/notice_detail"
        override val queries get() = mapOf("notice_id" to info.noticeId.rawValue)
    }

    @Parcelize
    data class ProgramTop(override val info: FitStatsPageInfo.ProgramTopInfo) : FitStatsPage() {
        override val path get() = "/program_top"
    }

    @Parcelize
    data class PointDetail(override val info: FitStatsPageInfo.PointDetailInfo) : FitStatsPage() {
        override val path get() = "/point_detail"
    }

    @Parcelize
    data class ProgramDetail(override val info: FitStatsPageInfo.ProgramDetailInfo) : FitStatsPage() {
        override val path get() = "/program_detail"
        override val queries get() = mapOf("program_id" to info.programId.rawValue)
    }

    @Parcelize
    data class OfferTop(override val info: FitStatsPageInfo.OfferTopInfo) : FitStatsPage() {
        override val path get() = "/offer_top"
    }

    @Parcelize
    data class PhoneAuth(override val info: FitStatsPageInfo.PhoneAuthInfo) : FitStatsPage() {
        override val path get() = "/sign_up/phone_number/registration"
    }

    companion object {
        private const val BASE_URL = "https://fitstats.contoso.example/"
    }
}

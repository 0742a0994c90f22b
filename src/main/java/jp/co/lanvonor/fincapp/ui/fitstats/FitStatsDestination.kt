/*
 * Turns a notification command URI into a screen destination: Unspecified when nothing can be
 * opened, or Specified wrapping a FitStatsPage chosen by the URI path and filled from its query
 * parameters. Because the sealed type is Parcelable, the result can be put into an Intent or a
 * saved-state Bundle.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.net.Uri
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
sealed class FitStatsDestination : Parcelable {

    @Parcelize
    @StabilityInferred(parameters = 1)
    object Unspecified : FitStatsDestination()

    @Parcelize
    @StabilityInferred(parameters = 0)
    data class Specified(
        val page: FitStatsPage
    ) : FitStatsDestination()

    companion object {
        fun create(notificationCommandUri: Uri): FitStatsDestination {
            // Without finc_user_id, only the phone-number registration path still yields a page,
            // with null info; any other path returns Unspecified, so every branch below has a
            // non-null user id.
            val fincUserId = notificationCommandUri.getQueryParameter("finc_user_id")
                ?: if (notificationCommandUri.path == "/sign_up/phone_number/registration") {
                    return Specified(FitStatsPage.PhoneAuth(FitStatsPageInfo.PhoneAuthInfo(null)))
                } else {
                    return Unspecified
                }

            // Example: "/program_detail?finc_user_id=a&program_id=7" becomes
            // Specified(ProgramDetail(ProgramDetailInfo(EncryptedFincUserId("a"),
            // ProgramId("7")))).
            val encryptedFincUserId = EncryptedFincUserId(fincUserId)
            return when (notificationCommandUri.path) {
                "/mydata_client_company" -> Specified(FitStatsPage.ClientCompany(FitStatsPageInfo.ClientCompanyInfo(encryptedFincUserId)))
                "/notice_detail" -> {
                    // A missing notice_id makes the whole result Unspecified instead of a notice
                    // page with no id.
                    val noticeId = notificationCommandUri.getQueryParameter("notice_id") ?: return Unspecified
                    Specified(
                        FitStatsPage.NoticeDetail(
                            FitStatsPageInfo.NoticeDetailInfo(
                                encryptedFincUserId,
                                NoticeId(noticeId)
                            )
                        )
                    )
                }
                "/program_top" -> Specified(FitStatsPage.ProgramTop(FitStatsPageInfo.ProgramTopInfo(encryptedFincUserId)))
                "/point_detail" -> Specified(FitStatsPage.PointDetail(FitStatsPageInfo.PointDetailInfo(encryptedFincUserId)))
                "/program_detail" -> {
                    // Same rule as notice_id: without program_id no program page is built.
                    val programId = notificationCommandUri.getQueryParameter("program_id") ?: return Unspecified
                    Specified(
                        FitStatsPage.ProgramDetail(
                            FitStatsPageInfo.ProgramDetailInfo(
                                encryptedFincUserId,
                                ProgramId(programId)
                            )
                        )
                    )
                }
                "/offer_top" -> Specified(FitStatsPage.OfferTop(FitStatsPageInfo.OfferTopInfo(encryptedFincUserId)))
                else -> Unspecified
            }
        }

        /**
         * Opens the program top with a null user id; FitStatsLpActivity passes this for its
         * Program command.
         */
        fun create(): FitStatsDestination {
            return Specified(FitStatsPage.ProgramTop(FitStatsPageInfo.ProgramTopInfo(null)))
        }
    }
}

/*
 * A sealed, parcelable set of descriptors that tells the FitStats screen which page to open; every
 * variant carries an encrypted user id, and the notice and program detail variants add the id to
 * show. Because the interface is sealed, a when over it can be exhaustive.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * FitStatsの画面にわたすinfoのパターン
 */
sealed interface FitStatsPageInfo : Parcelable {
    /**
     * Nullable here because ProgramTopInfo and PhoneAuthInfo accept null, so reading it through
     * the interface needs a null check.
     */
    val fincUserId: EncryptedFincUserId?

    @Parcelize
    data class ClientCompanyInfo(
        override val fincUserId: EncryptedFincUserId,
    ) : FitStatsPageInfo

    /**
     *  お知らせ詳細ページ情報
     */
    @Parcelize
    data class NoticeDetailInfo(
        override val fincUserId: EncryptedFincUserId,
        val noticeId: NoticeId,
    ) : FitStatsPageInfo

    /**
     * 予約プログラム情報
     */
    @Parcelize
    data class ProgramDetailInfo(
        override val fincUserId: EncryptedFincUserId,
        val programId: ProgramId,
    ) : FitStatsPageInfo

    /**
     *  ポイント履歴詳細ページ情報
     */
    @Parcelize
    data class PointDetailInfo(
        override val fincUserId: EncryptedFincUserId,
    ) : FitStatsPageInfo

    /**
     * 予約プログラム情報
     */
    @Parcelize
    data class ProgramTopInfo(
        override val fincUserId: EncryptedFincUserId?,
    ) : FitStatsPageInfo

    /**
     * オファートップページ情報
     */
    @Parcelize
    data class OfferTopInfo(
        override val fincUserId: EncryptedFincUserId,
    ) : FitStatsPageInfo

    /**
     * Phone auth page info, whose user id may be null.
     */
    @Parcelize
    data class PhoneAuthInfo(
        override val fincUserId: EncryptedFincUserId?,
    ) : FitStatsPageInfo
}

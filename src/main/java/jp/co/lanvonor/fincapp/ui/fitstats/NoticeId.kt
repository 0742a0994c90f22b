package jp.co.lanvonor.fincapp.ui.fitstats

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * お知らせ詳細ページのお知らせID。
 */
@Parcelize
data class NoticeId(val rawValue: String) : Parcelable

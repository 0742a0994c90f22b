package jp.co.lanvonor.fincapp.ui.fitstats

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 予約プログラム詳細ページのプログラムID。
 */
@Parcelize
data class ProgramId(val rawValue: String) : Parcelable

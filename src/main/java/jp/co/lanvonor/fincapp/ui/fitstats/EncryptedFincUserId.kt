package jp.co.lanvonor.fincapp.ui.fitstats

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 通知から受け取る暗号化済みのFiNCユーザーID。値はそのままページのクエリに渡す。
 */
@Parcelize
data class EncryptedFincUserId(val rawValue: String) : Parcelable

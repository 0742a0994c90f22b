package jp.co.lanvonor.fincapp.utils

/**
 * API とやり取りする日時の書式（SimpleDateFormat のパターン）
 */
object DateFormat {
    /** 例: 2020-01-02（時刻以降を落とした日付）。歩数チャンクの date と同じ書式 */
    const val DELETE_AFTER_DATE_BASIC_FORMAT = "yyyy-MM-dd"

    /** RFC3339 例: 2020-01-02T10:15:30+09:00 */
    const val RFC3339_BASIC_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
}

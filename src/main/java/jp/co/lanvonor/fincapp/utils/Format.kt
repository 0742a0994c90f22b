/*
 * Nine constants with no fields; each only names a date display format.
 */
package jp.co.lanvonor.fincapp.utils

/**
 * 日付の表示フォーマット。パターン文字列は getFormattedDateString で文字列リソースから引く。
 */
enum class Format {
    YYYYMMDD_SLASH,
    YYYYMMDDJP,
    YYYYMMDD,
    YYYYMMDDHHMM,
    YYYYMMDDKKMM,
    YYYYMMDDEHHMM,
    MMDDHHMM,
    HHMM,
    MMdd
}

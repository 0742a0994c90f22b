/*
 * A screen implements a query plus start and completion callbacks; none has a default body.
 */
package jp.co.lanvonor.fincapp.utils

/**
 * 外部アプリ（ストア、SNS、ブラウザなど）との連携を開始した画面が実装する。
 * 連携から戻ったかどうかを判定するために使う。
 */
interface CooperationAppStartInterface {
    fun isCooperationAppStarted(): Boolean

    fun onCooperationAppStarted()

    fun onCooperationAppCompleted()
}

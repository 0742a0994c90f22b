/*
 * One callback per outcome; neither receives the request or the result.
 */
package jp.co.lanvonor.fincapp.ui.common.coil.listener

/**
 * 画像読み込みの成功・失敗を受け取る
 */
interface CoilImageLoadListener {
    fun onSuccess()

    fun onError()
}

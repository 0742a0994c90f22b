package jp.co.lanvonor.fincapp.ui.common.coil.model

/**
 * 読み込む画像のサイズ（px）
 */
data class Resize(val targetWidth: Int, val targetHeight: Int)

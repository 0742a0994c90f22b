/*
 * Models the weight banner's three states: loading, a success that reads image URL and action from
 * the wrapped banner, and a failure carrying the error and message.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import com.lanvonor.domain.weight.Banner

/**
 * 体重バナーのモデルクラスです。
 */
sealed class WeightBanner {

    /**
     * 読み込み中
     */
    object BannerLoading : WeightBanner()

    /**
     * 取得成功
     * @param banner バナーデータ
     */
    data class BannerSuccess(private val banner: Banner) : WeightBanner() {
        /**
         * False for any other Banner subtype, in which case imageUrl and action are also null.
         */
        val hasBanner = banner is Banner.BannerItem

        /**
         * 画像ｕＲＬ
         */
        val imageUrl = (banner as? Banner.BannerItem)?.imageUrl

        /**
         * バナーのアクション
         */
        val action = (banner as? Banner.BannerItem)?.action
    }

    /**
     * 取得失敗
     * @param exception 例外の情報
     * @param message メッセージ
     */
    data class BannerFail(val exception: Throwable, val message: String) : WeightBanner() {
        var isVisible = false
            private set
    }
}

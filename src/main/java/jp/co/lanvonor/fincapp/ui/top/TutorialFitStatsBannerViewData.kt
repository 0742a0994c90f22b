/*
 * A single shared top-list item tagged with TutorialFitStatsBannerIdentifier.
 */
package jp.co.lanvonor.fincapp.ui.top

/**
 * チュートリアルバナーを表示する為のViewData
 */
object TutorialFitStatsBannerViewData : TopItemViewData() {
    private val identifier: TopItemViewIdentifier = TutorialFitStatsBannerIdentifier
}

package jp.co.lanvonor.fincapp.ui.top

/**
 * チュートリアルバナーの識別子
 */
object TutorialFitStatsBannerIdentifier : TopItemViewIdentifier()

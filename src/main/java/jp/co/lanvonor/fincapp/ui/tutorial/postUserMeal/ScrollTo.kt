/*
 * Closed set of scroll targets: the top, or the analysed image.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal

sealed class ScrollTo {
    object Top : ScrollTo()
    object AnalysedImage : ScrollTo()
}

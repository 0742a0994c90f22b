package jp.co.lanvonor.fincapp.ui.settings.stepranking.screen

/**
 * Fixed texts of the step ranking settings top bar (the same as StepRankingBackIcon and
 * StepRankingSaveText show).
 */
object Constants {
    const val BACK_BUTTON = "Back"
    const val MODAL_SAVE = "保存"
}

/*
 * Turns tutorial domain data into dialog display values: a scenario block becomes a dialog view
 * object at a given position, and each tutorial screen maps to a balloon timing. That timing
 * either places the balloon at once at a fixed position or defers placement until a mask is
 * calculated.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import com.lanvonor.domain.tutorial.TutorialScenarioBlock
import com.lanvonor.domain.tutorial.TutorialScreen

/**
 * Copies the block's fields positionally into the constructor, so their order must match
 * TutorialDialogViewObject's parameters; only the position comes from the caller.
 */
fun TutorialScenarioBlock.toTutorialDialogViewObject(position: TutorialDialogViewObject.Position) =
    TutorialDialogViewObject(
        imageDetail,
        text,
        hasCloseOption,
        isLast,
        hasBalloonNext,
        position,
        nextButtonText,
        title
    )

/**
 * The when has no else, so the compiler requires every screen type to be matched, and a new type
 * needs a branch here. Branches are tried in order, so the named renewal screens get Top, Bottom
 * or Center before the catch-all renewal branch. FitStatsTry passes -100 to UpperMask, while the
 * meal photo and record meal screens listed use LowerMask.
 */
internal fun TutorialScreen.toBalloonTiming() = when (this) {
    is TutorialScreen.WalletToShopping -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Bottom)
    is TutorialScreen.IntroToLifelog -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.BottomLeft)
    is TutorialScreen.RenewalAppTutorialScreen.GetMile,
    is TutorialScreen.RenewalAppTutorialScreen.HealthActivityBrief,
    is TutorialScreen.RenewalAppTutorialScreen.RankBrief,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Top)

    is TutorialScreen.RenewalAppTutorialScreen.GachaTop,
    is TutorialScreen.RenewalAppTutorialScreen.ToStepGacha,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Bottom)
    is TutorialScreen.RenewalAppTutorialScreen.StepRecordBrief,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Bottom)
    is TutorialScreen.RenewalAppTutorialScreen.GetStepGachaTicket,
    is TutorialScreen.RenewalAppTutorialScreen.Intro,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Center)

    is TutorialScreen.FitStatsTry -> BalloonTiming.RequireCalculation(
        BalloonTiming.RequireCalculation.Type.UpperMask(
            100.unaryMinus()
        )
    )
    is TutorialScreen.MealPhotoAnalysis.NavigateToPhoto,
    is TutorialScreen.RecordMeal.RecordMealWithResult,
    is TutorialScreen.RecordMeal.RecordMealWithNoDataNavigateToBreakFast,
    -> BalloonTiming.RequireCalculation(BalloonTiming.RequireCalculation.Type.LowerMask)

    is TutorialScreen.RecordStepToPoint,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Bottom)
    is TutorialScreen.Try,
    is TutorialScreen.Shopping,
    is TutorialScreen.Wallet,
    is TutorialScreen.MealPhotoAnalysis.NavigateToAnalysis,
    is TutorialScreen.MealPhotoAnalysis.AnalyzeResult,
    is TutorialScreen.MealPhotoAnalysis.NavigateToRecord,
    is TutorialScreen.RecordStep,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Center)

    // Any other renewal tutorial screen shows its balloon centered
    is TutorialScreen.RenewalAppTutorialScreen,
    -> BalloonTiming.Immediate(TutorialDialogViewObject.Position.Center)
}

package com.lanvonor.domain.tutorial

/**
 * A step of a tutorial scenario: which screen it shows, and behind it which app screen
 * (backgroundScreen; null when none).
 */
sealed class TutorialScreen {
    open val backgroundScreen: TutorialBackgroundScreen? = null

    class Try : TutorialScreen()
    class FitStatsTry : TutorialScreen()
    class IntroToLifelog : TutorialScreen() {
        override val backgroundScreen = TutorialBackgroundScreen.MYDATA
    }
    class RecordStep : TutorialScreen() {
        override val backgroundScreen = TutorialBackgroundScreen.MYDATA
    }
    class RecordStepToPoint : TutorialScreen() {
        override val backgroundScreen = TutorialBackgroundScreen.MYDATA
    }
    class Wallet : TutorialScreen() {
        override val backgroundScreen = TutorialBackgroundScreen.MILE
    }
    class WalletToShopping : TutorialScreen() {
        override val backgroundScreen = TutorialBackgroundScreen.MILE
    }
    class Shopping : TutorialScreen() {
        override val backgroundScreen = TutorialBackgroundScreen.MILE
    }

    sealed class RecordMeal : TutorialScreen() {
        override val backgroundScreen: TutorialBackgroundScreen? = TutorialBackgroundScreen.MYDATA

        class RecordMealWithNoDataNavigateToBreakFast : RecordMeal()
        class RecordMealWithResult : RecordMeal()
    }

    sealed class MealPhotoAnalysis : TutorialScreen() {
        override val backgroundScreen: TutorialBackgroundScreen? = TutorialBackgroundScreen.MYDATA

        class NavigateToPhoto : MealPhotoAnalysis()
        class NavigateToAnalysis : MealPhotoAnalysis()
        class AnalyzeResult : MealPhotoAnalysis()
        class NavigateToRecord : MealPhotoAnalysis()
    }

    /**
     * The steps of the tutorial of the renewed app, shown over the home screen.
     */
    sealed class RenewalAppTutorialScreen : TutorialScreen() {
        override val backgroundScreen: TutorialBackgroundScreen? = TutorialBackgroundScreen.HOME

        object Intro : RenewalAppTutorialScreen()
        object StepRecordBrief : RenewalAppTutorialScreen()
        object HealthActivityBrief : RenewalAppTutorialScreen()
        object RankBrief : RenewalAppTutorialScreen()
        object MileDetailBrief : RenewalAppTutorialScreen()
        object GetMile : RenewalAppTutorialScreen()
        object ToMile : RenewalAppTutorialScreen()
        object GetStepGachaTicket : RenewalAppTutorialScreen()
        object ToStepGacha : RenewalAppTutorialScreen()
        object GachaTop : RenewalAppTutorialScreen() {
            override val backgroundScreen: TutorialBackgroundScreen? = TutorialBackgroundScreen.GACHA_TOP_WEB_VIEW
        }
        object ToOptionalService : RenewalAppTutorialScreen()
        object Closing : RenewalAppTutorialScreen()
    }
}

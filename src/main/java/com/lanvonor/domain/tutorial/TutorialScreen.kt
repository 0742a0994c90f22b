package com.lanvonor.domain.tutorial

import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.top.Calorie
import com.lanvonor.domain.meal.top.CalorieRatio
import com.lanvonor.domain.meal.top.CalorieState
import com.lanvonor.domain.meal.top.MealBoard
import com.lanvonor.domain.meal.top.MealRecord
import com.lanvonor.domain.meal.top.MealRecordState
import java.time.LocalDate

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

        /** Today's board as the tutorial shows it: no meal recorded yet. */
        val mealBoard: MealBoard = MealBoard(
            calorie = Calorie(0.0, 0.0, CalorieRatio(0.0), CalorieRatio(0.0), CalorieState.UNKNOWN),
            eatDate = LocalDate.now(),
            breakFast = MealRecord(UserMeal.Type.BREAKFAST, MealRecordState.NO_RECORD, "", 0.0),
            lunch = MealRecord(UserMeal.Type.LUNCH, MealRecordState.NO_RECORD, "", 0.0),
            dinner = MealRecord(UserMeal.Type.DINNER, MealRecordState.NO_RECORD, "", 0.0),
            snack = MealRecord(UserMeal.Type.SNACK, MealRecordState.NO_RECORD, "", 0.0),
            nutrientStates = emptyList()
        )

        class RecordMealWithNoDataNavigateToBreakFast : RecordMeal()
        class RecordMealWithResult : RecordMeal()
    }

    sealed class MealPhotoAnalysis : TutorialScreen() {
        override val backgroundScreen: TutorialBackgroundScreen? = TutorialBackgroundScreen.MYDATA

        /** The meal the tutorial posts: a new meal of today, its type taken from the time of day. */
        val userMeal: UserMeal = UserMeal.create()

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

        /** How the overlay behaves at this step; null: the activity's own mask, and taps don't advance. */
        open val overlayStrategy: OverlayStrategy? = null

        object Intro : RenewalAppTutorialScreen()
        object StepRecordBrief : RenewalAppTutorialScreen()
        object HealthActivityBrief : RenewalAppTutorialScreen()
        object RankBrief : RenewalAppTutorialScreen()
        object MileDetailBrief : RenewalAppTutorialScreen()
        object GetMile : RenewalAppTutorialScreen()
        object ToMile : RenewalAppTutorialScreen()
        object GetStepGachaTicket : RenewalAppTutorialScreen()
        /** The gacha banner does nothing in the tutorial's home, so a tap on its clip moves on. */
        object ToStepGacha : RenewalAppTutorialScreen() {
            override val overlayStrategy: OverlayStrategy? = OverlayStrategy(enablesOverlayMask = true, allowsOverlayTap = true)
        }
        object GachaTop : RenewalAppTutorialScreen() {
            override val backgroundScreen: TutorialBackgroundScreen? = TutorialBackgroundScreen.GACHA_TOP_WEB_VIEW
        }
        object ToOptionalService : RenewalAppTutorialScreen()
        object Closing : RenewalAppTutorialScreen()
    }
}

/**
 * The overlay of a tutorial step: whether it masks the screen, and whether a tap in its clip area
 * moves to the next step.
 */
data class OverlayStrategy(val enablesOverlayMask: Boolean, val allowsOverlayTap: Boolean)

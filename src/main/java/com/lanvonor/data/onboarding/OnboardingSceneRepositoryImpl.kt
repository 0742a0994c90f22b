package com.lanvonor.data.onboarding

import co.jp.lanvonor.domain.common.toImage

import com.lanvonor.data.service.FincOnboardingApiWithFlowService
import com.lanvonor.data.onboarding.renewal.scenario.MileTutorialScenarioDto
import com.lanvonor.domain.common.model.onboarding.ClosingDTO
import com.lanvonor.domain.common.model.onboarding.FitStatsBannerDTO
import com.lanvonor.domain.common.model.onboarding.FitStatsBriefDTO
import com.lanvonor.domain.common.model.onboarding.IntroDTO
import com.lanvonor.domain.common.model.onboarding.LifelogBriefDTO
import com.lanvonor.domain.common.model.onboarding.LifelogMealResultDTO
import com.lanvonor.domain.common.model.onboarding.LifelogPointDTO
import com.lanvonor.domain.common.model.onboarding.LifelogWarningDTO
import com.lanvonor.domain.common.model.onboarding.MealImageAnalysisResultDTO
import com.lanvonor.domain.common.model.onboarding.MealImageAnalysisSampleDTO
import com.lanvonor.domain.common.model.onboarding.MealRecordingDTO
import com.lanvonor.domain.common.model.onboarding.PointBriefDTO
import com.lanvonor.domain.common.model.onboarding.PointShoppingDTO
import com.lanvonor.domain.common.model.onboarding.ShoppingBriefDTO
import com.lanvonor.domain.common.model.onboarding.ToLifelogDTO
import com.lanvonor.domain.common.model.onboarding.ToMealImageAnalysisDTO
import com.lanvonor.domain.common.model.onboarding.ToMealRecordDTO
import com.lanvonor.domain.common.model.onboarding.ToPointDTO
import com.lanvonor.domain.common.model.onboarding.ToShoppingDTO
import com.lanvonor.domain.common.model.onboarding.TopBriefDTO
import com.lanvonor.domain.common.model.onboarding.TutorialScenarioBlockDTO
import com.lanvonor.domain.onboarding.OnboardingSceneRepository
import com.lanvonor.domain.tutorial.Finger
import com.lanvonor.domain.tutorial.FingerFocusPosition
import com.lanvonor.domain.tutorial.TutorialLog
import com.lanvonor.domain.tutorial.TutorialScenario
import com.lanvonor.domain.tutorial.TutorialScenarioBlock
import com.lanvonor.domain.tutorial.TutorialScreen
import com.lanvonor.domain.tutorial.TutorialType

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The data store serves the default, lose-weight and fit-stats tutorials, while the flow service
 * is used only for MileTop.
 */
class OnboardingSceneRepositoryImpl(
    private val onboardingSceneRemoteDataStore: OnboardingSceneRemoteDataStore,
    private val onboardingApiWithFlowService: FincOnboardingApiWithFlowService
) : OnboardingSceneRepository {

    /**
     * DTOをdomainのモデル(TutorialScenario)にmapする
     */
    override fun tutorialScenario(tutorialType: TutorialType): Single<TutorialScenario?> {
        // The when is the return expression, so it must cover every TutorialType subtype; a new
        // subtype without a branch here stops the code from compiling.
        return when (tutorialType) {
            is TutorialType.DefaultTutorial -> {
                // An error from the data store's Single passes through map unchanged, and map runs
                // only on success.
                onboardingSceneRemoteDataStore.defaultTutorialScenario()
                    .map {
                        // Twelve blocks, kept in the order written; a block's list position is its
                        // place in the scenario, so moving a line reorders the tutorial.
                        TutorialScenario(
                            listOf(
                                it.intro.toTutorialScenarioBlock(),
                                it.topBrief.toTutorialScenarioBlock(),
                                it.toLifelog.toTutorialScenarioBlock(),
                                it.lifelogBrief.toTutorialScenarioBlock(),
                                it.lifelogPoint.toTutorialScenarioBlock(),
                                it.lifelogWarning.toTutorialScenarioBlock(),
                                it.toPoint.toTutorialScenarioBlock(),
                                it.pointBrief.toTutorialScenarioBlock(),
                                it.pointShopping.toTutorialScenarioBlock(),
                                it.toShopping.toTutorialScenarioBlock(),
                                it.shoppingBrief.toTutorialScenarioBlock(),
                                it.closing.toTutorialScenarioBlock()
                            )
                        )
                    }
            }
            is TutorialType.LoseWeightTutorial -> {
                // Unlike the default tutorial, this drops topBrief, toLifelog, lifelogBrief and
                // pointShopping, and adds seven meal-record and photo-analysis blocks between
                // intro and lifelogPoint.
                onboardingSceneRemoteDataStore.loseWeightTutorialScenario()
                    .map {
                        // Fifteen blocks; the same fifteen open the fit-stats list below, so a
                        // change here may need repeating there.
                        TutorialScenario(
                            listOf(
                                it.intro.toTutorialScenarioBlock(),
                                it.toLifeLogMeal.toTutorialScenarioBlock(),
                                it.toMealRecord.toTutorialScenarioBlock(),
                                it.toMealImageAnalysis.toTutorialScenarioBlock(),
                                it.mealImageAnalysisSample.toTutorialScenarioBlock(),
                                it.mealImageAnalysisResult.toTutorialScenarioBlock(),
                                it.mealRecording.toTutorialScenarioBlock(),
                                it.lifelogMealResult.toTutorialScenarioBlock(),
                                it.lifelogPoint.toTutorialScenarioBlock(),
                                it.lifelogWarning.toTutorialScenarioBlock(),
                                it.toPoint.toTutorialScenarioBlock(),
                                it.pointBrief.toTutorialScenarioBlock(),
                                it.toShopping.toTutorialScenarioBlock(),
                                it.shoppingBrief.toTutorialScenarioBlock(),
                                it.closing.toTutorialScenarioBlock()
                            )
                        )
                    }
            }
            is TutorialType.FitStatsTutorial -> {
                onboardingSceneRemoteDataStore.fitStatsTutorialScenario()
                    .map {
                        // The fifteen lose-weight blocks come first, then fitstatsBrief and
                        // fitstatsBanner after closing, for seventeen. The banner is the only DTO
                        // that toTutorialScenarioBlock maps with isLast true, and it sits at the
                        // end of this list.
                        TutorialScenario(
                            listOf(
                                it.intro.toTutorialScenarioBlock(),
                                it.toLifeLogMeal.toTutorialScenarioBlock(),
                                it.toMealRecord.toTutorialScenarioBlock(),
                                it.toMealImageAnalysis.toTutorialScenarioBlock(),
                                it.mealImageAnalysisSample.toTutorialScenarioBlock(),
                                it.mealImageAnalysisResult.toTutorialScenarioBlock(),
                                it.mealRecording.toTutorialScenarioBlock(),
                                it.lifelogMealResult.toTutorialScenarioBlock(),
                                it.lifelogPoint.toTutorialScenarioBlock(),
                                it.lifelogWarning.toTutorialScenarioBlock(),
                                it.toPoint.toTutorialScenarioBlock(),
                                it.pointBrief.toTutorialScenarioBlock(),
                                it.toShopping.toTutorialScenarioBlock(),
                                it.shoppingBrief.toTutorialScenarioBlock(),
                                it.closing.toTutorialScenarioBlock(),
                                it.fitstatsBrief.toTutorialScenarioBlock(),
                                it.fitstatsBanner.toTutorialScenarioBlock()
                            )
                        )
                    }
            }
            is TutorialType.MileTop -> {
                // Single.create is lazy, so the request is enqueued once for each subscription.
                // Exactly one of the two callbacks then ends the emitter.
                Single.create { emitter ->
                    onboardingApiWithFlowService.getMileTutorialScenario()
                        .enqueue(object : Callback<MileTutorialScenarioDto> {
                            override fun onResponse(call: Call<MileTutorialScenarioDto>, response: Response<MileTutorialScenarioDto>) {
                                Timber.tag("tutorial").d("response: response")
                                // Retrofit gives a null body for non-2xx responses as well as for
                                // an empty one. An HTTP error status therefore ends in the "Parse
                                // error." branch, not in onFailure.
                                val body = response.body()
                                when (body) {
                                    null -> emitter.onError(RuntimeException("Parse error."))
                                    else -> emitter.onSuccess(
                                        TutorialScenario(
                                            listOf(
                                                OnboardingSceneRepositoryImplKt.toDomain(body.intro),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.stepRecordBrief),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.getStepGachaTicket),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.toStepGacha),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.gachaTop),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.getMile),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.healthActivityBrief),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.rankBrief),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.toMile),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.mileDetailBrief),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.closing),
                                                OnboardingSceneRepositoryImplKt.toDomain(body.toOptionalServiceDto)
                                            )
                                        )
                                    )
                                }
                            }

                            // Retrofit calls this when the request could not be carried out or its
                            // response could not be processed. The throwable is forwarded
                            // unchanged, so subscribers see the original cause.
                            override fun onFailure(call: Call<MileTutorialScenarioDto>, t: Throwable) {
                                emitter.onError(t)
                            }

                        })
                }
            }
        }
    }
    /**
     * Picks the block's screen, finger and flags from the DTO's concrete class. The when(this) is
     * an expression, so it must cover every TutorialScenarioBlockDTO subclass, and a new subclass
     * needs its own branch here.
     */
    private fun TutorialScenarioBlockDTO.toTutorialScenarioBlock(): TutorialScenarioBlock {
        // These vals have no initializers. Kotlin's definite-assignment rule makes every branch
        // assign all four exactly once, so a branch that misses one does not compile.
        val fingerPos: Finger?
        val isNotNeedTopNavigation: Boolean
        // Passed on as hasCloseOption; only the IntroDTO and FitStatsBannerDTO branches set it
        // true.
        val isNextButtonVisibleAtFirst: Boolean
        // Passed on as isLast; only the FitStatsBannerDTO branch sets it true.
        val isNextButtonVisibleIndefinitely: Boolean
        // Each branch assigns the flags and ends with the screen object, which becomes
        // currentScreen.
        val currentScreen = when (this) {
            is IntroDTO -> {
                // Differs from the TopBriefDTO branch only in isNextButtonVisibleAtFirst. So an
                // intro block gets hasCloseOption true on the same Try screen.
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = true
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.Try()
            }
            is TopBriefDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.Try()
            }
            is ToLifelogDTO -> {
                // Only the ToLifelog, ToPoint, ToShopping and FitStatsBanner branches build a
                // Finger, each aimed at a different FingerFocusPosition. All four set
                // isNotNeedTopNavigation false, so their blocks get hasBalloonNext false.
                fingerPos = Finger(0.0f, FingerFocusPosition.BOTTOM_NAV_RECORD)
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.IntroToLifelog()
            }
            is LifelogBriefDTO,
            is LifelogPointDTO,
            is LifelogWarningDTO
            -> {
                // The three lifelog DTOs share one branch, so their blocks differ only in text,
                // image and identifier.
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.RecordStep()
            }
            is ToPointDTO -> {
                fingerPos = Finger(0.0f, FingerFocusPosition.BOTTOM_NAV_MILE)
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.RecordStepToPoint()
            }
            is PointBriefDTO, is PointShoppingDTO -> {
                // Point brief and point shopping blocks likewise share the Wallet screen and
                // identical flags.
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.Wallet()
            }
            is ToShoppingDTO -> {
                fingerPos = Finger(0.0f, FingerFocusPosition.BOTTOM_NAV_SHOPPING)
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.WalletToShopping()
            }
            is ShoppingBriefDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.Shopping()
            }
            is ToMealRecordDTO -> {
                // Like ToMealImageAnalysisDTO and MealRecordingDTO, this sets hasBalloonNext false
                // without a Finger, so no focus position is attached.
                fingerPos = null
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.RecordMeal.RecordMealWithNoDataNavigateToBreakFast()
            }
            is ToMealImageAnalysisDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.MealPhotoAnalysis.NavigateToPhoto()
            }
            is MealImageAnalysisSampleDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.MealPhotoAnalysis.NavigateToAnalysis()
            }
            is MealImageAnalysisResultDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.MealPhotoAnalysis.AnalyzeResult()
            }
            is MealRecordingDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.MealPhotoAnalysis.NavigateToRecord()
            }
            is LifelogMealResultDTO -> {
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.RecordMeal.RecordMealWithResult()
            }
            is ClosingDTO -> {
                // Closing reuses the Shopping screen and the same flags as ShoppingBriefDTO, so
                // the two blocks differ only in text, image and identifier.
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.Shopping()
            }
            is FitStatsBriefDTO -> {
                // Same flags and Try screen as TopBriefDTO.
                fingerPos = null
                isNotNeedTopNavigation = true
                isNextButtonVisibleAtFirst = false
                isNextButtonVisibleIndefinitely = false
                TutorialScreen.Try()
            }
            is FitStatsBannerDTO -> {
                // The only branch where both next-button flags are true. It yields hasBalloonNext
                // false, hasCloseOption true and isLast true, with a Finger on the fit-stats
                // banner.
                fingerPos = Finger(0.0f, FingerFocusPosition.TUTORIAL_FIT_STATS_BANNER)
                isNotNeedTopNavigation = false
                isNextButtonVisibleAtFirst = true
                isNextButtonVisibleIndefinitely = true
                TutorialScreen.FitStatsTry()
            }
        }
        // The flag names change on the way out: isNotNeedTopNavigation goes to hasBalloonNext,
        // isNextButtonVisibleAtFirst to hasCloseOption, and isNextButtonVisibleIndefinitely to
        // isLast. imageDetail is null when the DTO has no imageDetailDTO. identifier is the
        // runtime simple class name, so an IntroDTO block gets "IntroDTO". Every block built here
        // carries NavigationTutorialLog.
        return TutorialScenarioBlock(
            imageDetail = this.imageDetailDTO?.toImage(),
            text = this.text,
            tutorialScreen = currentScreen,
            finger = fingerPos,
            hasBalloonNext = isNotNeedTopNavigation,
            hasCloseOption = isNextButtonVisibleAtFirst,
            isLast = isNextButtonVisibleIndefinitely,
            tutorialLog = TutorialLog.NavigationTutorialLog,
            identifier = this.javaClass.simpleName
        )
    }
}

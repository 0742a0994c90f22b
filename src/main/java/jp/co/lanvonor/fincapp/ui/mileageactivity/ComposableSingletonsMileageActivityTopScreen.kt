/*
 * Provides ready-made composable lambdas that render a preview of the mileage activity top screen
 * with fixed sample data. The entry point is previewScaffold, which passes previewTopBar to
 * Scaffold as the top bar and previewContent as the body. Scaffold then supplies the PaddingValues
 * that previewContent applies to its Box, so the list starts below the bar rather than under it.
 * previewContent builds a two-category list and hands it to MileageActivityTopScreen together with
 * success states, so the loading and error branches of that screen are not shown here.
 * emptyContent draws nothing. Each lambda is a @JvmField val of an object, so one instance of each
 * is created and shared by every caller, and none of them holds any state.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.UiState
import jp.co.lanvonor.fincapp.ui.mileuse.MileUseCommonTopAppBar

/**
 * Shared composable lambdas of the mileage activity top screen.
 */
object ComposableSingletonsMileageActivityTopScreenKt {
    /**
     * Empty content.
     */
    @JvmField
    val emptyContent: @Composable () -> Unit = {
    }
    /**
     * Top bar of the preview.
     */
    @JvmField
    val previewTopBar: @Composable () -> Unit = {
        MileUseCommonTopAppBar(
          title = "特別マイルチャレンジ",
          onFinish = {  }
        )
    }
    /**
     * Preview content with sample data.
     */
    @JvmField
    val previewContent: @Composable (PaddingValues) -> Unit = {
            contentPadding: PaddingValues ->
        Box(
          Modifier.padding(contentPadding).fillMaxSize(),
          contentAlignment = Alignment.TopStart
        ) {
            // Builds two categories with two activities each, four activities in all. In each
            // category the first activity is DONE with a reward of 10 miles and the second is
            // NOT_YET with a reward of 20, so both achievement states appear next to each other.
            // Category B repeats category A field for field, so the two sections differ only in
            // their names. All four activities use the RecordStep action with the same code value.
            // The rewards add up to 30 miles per category and 60 in total, while the summary
            // figure passed below is written out on its own and is not computed from this list. To
            // preview other cases, such as a category with no activities, edit this list.
            val data: List<UiState.CategoryViewData> = listOf(
              UiState.CategoryViewData(
                name = "カテゴリ群A",
                activities = listOf(
                  UiState.MileageActivityViewData(
                    title = "ミッションに挑戦する",
                    description = "description",
                    imageUrl = Uri.parse("https://placehold.jp/80x80.png"),
                    actionTitle =
                         "何かしらの条件を満たすと抽選に応募することができるという文章が入ります",
                    action =
                         UiState.MileageActivityViewData.Action.RecordStep(code = ""),
                    achievementState =
                         UiState.MileageActivityViewData.AchievementState.DONE,
                    rewardMileAmount = 10
                  ),
                  UiState.MileageActivityViewData(
                    title = "ミッションに挑戦する",
                    description = "description",
                    imageUrl = Uri.parse("https://placehold.jp/80x80.png"),
                    actionTitle =
                         "何かしらの条件を満たすと抽選に応募することができるという文章が入ります",
                    action =
                         UiState.MileageActivityViewData.Action.RecordStep(code = ""),
                    achievementState =
                         UiState.MileageActivityViewData.AchievementState.NOT_YET,
                    rewardMileAmount = 20
                  )
                )
              ),
              UiState.CategoryViewData(
                name = "カテゴリ群B",
                activities = listOf(
                  UiState.MileageActivityViewData(
                    title = "ミッションに挑戦する",
                    description = "description",
                    imageUrl = Uri.parse("https://placehold.jp/80x80.png"),
                    actionTitle =
                         "何かしらの条件を満たすと抽選に応募することができるという文章が入ります",
                    action =
                         UiState.MileageActivityViewData.Action.RecordStep(code = ""),
                    achievementState =
                         UiState.MileageActivityViewData.AchievementState.DONE,
                    rewardMileAmount = 10
                  ),
                  UiState.MileageActivityViewData(
                    title = "ミッションに挑戦する",
                    description = "description",
                    imageUrl = Uri.parse("https://placehold.jp/80x80.png"),
                    actionTitle =
                         "何かしらの条件を満たすと抽選に応募することができるという文章が入ります",
                    action =
                         UiState.MileageActivityViewData.Action.RecordStep(code = ""),
                    achievementState =
                         UiState.MileageActivityViewData.AchievementState.NOT_YET,
                    rewardMileAmount = 20
                  )
                )
              )
            )
            // Every callback is a no-op, so taps in the preview change nothing and open no page.
            // The summary is fixed at a 618 mile total, and the in-progress state starts as
            // Initialized. The modifier is the bare Modifier, so no extra space is
            // added. isPreview is set to true so the screen can tell it is rendering sample data.
            MileageActivityTopScreen(
                  modifier = Modifier,
                  mileSummaryState = UiState.MileSummaryState.Success(
                    viewData = 618
                  ),
                  categoriesState = UiState.CategoriesState.Success(viewData
                     = data),
                  isInProgressState = UiState.IsInProgressState.Initialized,
                  onClickAction = {  },
                  onClickInfoIcon = {  },
                  onClickRetryMileSummary = {  },
                  onClickRetryCategories = {  },
                  isPreview = true
                )
        }
    }
    /**
     * Preview scaffold with the top bar and the sample content.
     */
    @JvmField
    val previewScaffold: @Composable () -> Unit = {
        Scaffold(topBar = previewTopBar, content = previewContent)
    }
}

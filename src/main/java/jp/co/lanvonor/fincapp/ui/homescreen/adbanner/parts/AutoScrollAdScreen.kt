/*
 * Shows a banner pager that moves forward one page every three seconds while the screen is
 * resumed, plus an indicator sharing the same pager state. A timer coroutine raises an integer
 * counter, and an effect keyed on that counter animates to the next page. PagerScreen's
 * onResetTimer sets a shared flag that restarts the timer.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.adbanner.parts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import kotlinx.coroutines.delay

@Composable
fun AutoScrollAdScreen(
    onClickAdBanner: (UiState.HomeBannersViewData.HomeBannerViewData) -> Unit,
    data: UiState.HomeBannersViewData?,
    pageCount: Int,
    modifier: Modifier = Modifier
) {

    val resetTimer = remember { mutableStateOf(false) }

    val pagerState = rememberAutoScrollPagerState(
        pageCount = pageCount,
        resetTimer = resetTimer
    )
    // With null data nothing is drawn, though the pager state and timer above still run.
    data?.let { data ->
        PagerScreen(
            onClickAdBanner = onClickAdBanner,
            onResetTimer = { resetTimer.value = true },
            data = data,
            pagerState = pagerState,
            modifier = modifier
        )
        IndicatorScreen(
            data = data,
            pagerState = pagerState,
            modifier = modifier,
        )
    }

}

@Composable
private fun rememberAutoScrollPagerState(
    pageCount: Int,
    resetTimer: MutableState<Boolean>
): PagerState {
    val lifecycleOwner = LocalLifecycleOwner.current

    val pagerState =
        rememberPagerState(
            initialPage = 0,
            pageCount = { pageCount }
        )

    val autoScrollTrigger = autoScrollTrigger(
        state = pagerState,
        owner = lifecycleOwner,
        resetTimer = resetTimer
    )

    // Keyed on the counter, so each increment starts one scroll attempt; the starting value 0 is
    // skipped so nothing moves on first composition.
    LaunchedEffect(autoScrollTrigger.value) {
        // スクロール中は自動スクロールしない
        if (autoScrollTrigger.value == 0 || pagerState.isScrollInProgress) {
            return@LaunchedEffect
        }
        if (pageCount > 0) {
            // Wraps around: with 3 pages and current page 2, (2 + 1) % 3 gives 0; the pageCount >
            // 0 check keeps the modulo from dividing by zero.
            val nextPage = (pagerState.currentPage + 1) % pageCount
            pagerState.animateScrollToPage(nextPage)
        }
    }

    return pagerState
}

// 一定時間経ったらスクロールさせるトリガ
@Composable
private fun autoScrollTrigger(
    state: PagerState,
    owner: LifecycleOwner,
    resetTimer: MutableState<Boolean>
): MutableState<Int> {
    val autoScrollTrigger = remember { mutableStateOf(0) }

    // Keyed on the reset flag, so changing it restarts this effect and the three-second wait
    // begins again.
    LaunchedEffect(state, resetTimer.value) {
        // Cancels the loop when the lifecycle drops below RESUMED and reruns it from the start on
        // resume.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

            while (true) {
                // リセット検知でタイマー再起動
                if (resetTimer.value) {
                    resetTimer.value = false
                    continue
                }
                delay(3_000)
                if (state.isScrollInProgress.not()) {
                    autoScrollTrigger.value++
                }
            }
        }
    }
    return autoScrollTrigger
}

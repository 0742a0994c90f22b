package jp.co.lanvonor.fincapp.ui.common.compose.uistate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 通信エラーで画面全体のデータが取れなかったとき。再読み込みボタンで onClickRetry を呼ぶ。
 */
@Composable
fun NetWorkErrorScreen(
    modifier: Modifier = Modifier,
    onClickRetry: () -> Unit
) {
    EmptyRetryView(
        modifier = modifier.fillMaxSize(),
        onClick = onClickRetry
    )
}

/*
 * Holds two prebuilt lazy-list item bodies, a loading indicator and an empty-state message, each
 * pushed 50dp down; their type matches LazyListScope.item content, so they pass directly.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity.parts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyPageView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView

internal val inProgressItem: @Composable LazyItemScope.() -> Unit = {
    InProgressView(Modifier.padding(top = 50.dp))
}

/**
 * The title is a fixed Japanese string saying no challenge is currently running.
 */
internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
    EmptyPageView(title = "現在開催中のチャレンジがありません", modifier = Modifier.padding(top = 50.dp))
}

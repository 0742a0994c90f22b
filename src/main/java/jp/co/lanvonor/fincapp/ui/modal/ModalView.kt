/*
 * Shows a fixed-size modal card whose content comes from a view model's UI state. The public
 * ModalView adds a lifecycle observer that calls viewModel.onCreate(id) through
 * handleLifecycleEvent's onCreate hook. It then collects uiState and passes its title, items and
 * buttons to a private stateless overload. That overload stacks a header with a close icon, a
 * scrolling list of items, and at most one button pinned to the bottom. Clicks are not handled
 * here: they go out through onClose and onClickModalButton.
 */
package jp.co.lanvonor.fincapp.ui.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.bgContent1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.fincWhite
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level3W6
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W3
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension.level4W6

@Composable
fun ModalView(
    modifier: Modifier = Modifier,
    id: ModalScreenId,
    viewModel: ModalViewModel = daggerViewModel(),
    onClose: () -> Unit,
    onClickModalButton: (actionType: Any) -> Unit
) {
    // remember keeps one observer instance across recompositions, so onDispose removes the same
    // object that was added. It captures the id and viewModel from the first composition.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = { viewModel.onCreate(id) }
            )
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on lifecycle, so a new lifecycle owner unregisters the old observer before registering
    // on the new one. A lifecycle that is already past CREATED replays earlier events to a newly
    // added observer, so onCreate still runs when this view is composed late.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Each new value emitted by uiState triggers a recomposition of the stateless overload below.
    val uiState by viewModel.uiState.collectAsState()

    ModalView(
        modifier,
        uiState.title,
        uiState.items,
        uiState.buttons,
        onClose,
        onClickModalButton
    )
}

@Composable
private fun ModalView(
    modifier: Modifier,
    title: String?,
    items: List<ModalViewModel.UiState.Item>,
    buttons: List<ModalViewModel.UiState.Button>,
    onClose: () -> Unit,
    onClickModalButton: (actionType: Any) -> Unit
) {
    // The card is fixed at 341 by 343 dp. The header, the 22 dp gap and the 204 dp list take part
    // of that height, and the rest goes to the button area.
    Column(
        modifier = modifier
            .height(341.dp)
            .width(343.dp)
            .background(
                color = MaterialTheme.colors.bgContent1,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        Column {

            HeaderPart(
                Modifier,
                title = title,
                onClose = onClose
            )

            Spacer(modifier = Modifier.height(22.dp))

            val listState = rememberLazyListState()

            LazyColumn(
                Modifier.height(204.dp),
                state = listState,
            ) {
                // Every item, including the last, is followed by a 22 dp gap. Items beyond the 204
                // dp list height scroll.
                items(items.size) { index ->
                    val item = items[index]
                    ItemPart(
                        Modifier.padding(horizontal = 24.dp),
                        item
                    )
                    Spacer(modifier = Modifier.height(22.dp))
                }
            }
        }

        // weight(1f) takes all height left in the 341 dp column, which pushes the button to the
        // bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        // Only the first button is read. An empty list gives null and falls to else, so no button
        // is drawn; button types other than PositiveButton are skipped the same way. For example,
        // [PositiveButton("OK", a)] draws one button that reports a.
        val button = buttons.getOrNull(0)
        when (button) {
            is ModalViewModel.UiState.Button.PositiveButton -> {
                ButtonPart(
                    Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp),
                    button.text
                ) {
                    onClickModalButton(button.actionType)
                }
            }
            else -> null
        }
    }
}


/**
 * Lays out a title above a message, with a 12 dp gap between them.
 */
@Composable
private fun NormalTitleAndBodyPart(
    modifier: Modifier,
    title: String,
    message: String,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            title,
            style = MaterialTheme.typography.level4W6
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            message,
            style = MaterialTheme.typography.level4W3
        )
    }
}


@Composable
private fun HeaderPart(
    modifier: Modifier,
    title: String?,
    onClose: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the close icon leaves, and centres it there. A
        // null title becomes an empty string.
        Text(
            modifier = Modifier.weight(1f),
            text = title ?: "",
            style = MaterialTheme.typography.level3W6,
            textAlign = TextAlign.Center
        )

        Image(
            painter = painterResource(R.drawable.ic_close_modal),
            contentDescription = "",
            modifier = Modifier.clickable {
                onClose()
            }
        )
    }
}

@Composable
private fun ButtonPart(modifier: Modifier, text: String, onClick: () -> Unit) {
    // The Material Button is made transparent, with no elevation or padding. The visible pill is
    // the Row background below. Its width is 295 dp, which equals 343 minus 24 dp of padding on
    // each side.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(295.dp)
            .height(44.dp),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // RoundedCornerShape(50) rounds each corner by 50 percent of the shorter side, giving a 22
        // dp radius on this 44 dp-high row.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp)
                .background(
                    MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(50)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.fincWhite,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun ItemPart(
    modifier: Modifier,
    item: ModalViewModel.UiState.Item
) {
    // Chooses how to draw an item by its subtype. NormalTitleAndBody passes its title and message
    // to NormalTitleAndBodyPart.
    when (item) {
        is ModalViewModel.UiState.Item.NormalTitleAndBody -> {
            NormalTitleAndBodyPart(
                modifier,
                item.title,
                item.message
            )
        }
    }
}

/*
 * Shows a dark, balloon-style menu of actions for one chat message. PopupMenuContainer uses three
 * flags to pick where the Compose Popup is anchored and how far it is offset, and every branch
 * renders PopupMenu with the message's popupMenuItems. PopupMenu stacks a PopupMenuWindow, which
 * is the bar of tappable labels, with a small TriangleForPopupMenu pointer. The pointer goes above
 * or below the bar depending on the balloon type. Each tap first calls the message's
 * onPopupMenuItemTapped and then onDismissRequest, so the menu closes after a selection.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.lanvonor.domain.newchat.MenuItem

/**
 * Four placements come from isMyMessage and isMiddlePopupMenu. isUpperPopupMenu only changes the
 * anchor and offset in the non-middle cases, but it is always passed to
 * PopupMenuBalloonType.getType. Own messages anchor on the end side and other messages on the
 * start side, except in the middle cases, where both use CenterStart.
 */
@Composable
fun PopupMenuContainer(
    isUpperPopupMenu: Boolean,
    isMiddlePopupMenu: Boolean,
    isMyMessage: Boolean,
    onDismissRequest: () -> Unit,
    message: MessageViewData.UserMessageViewData,
) {
    if (isMyMessage) {
        // Only the middle case measures its own position, because its offset depends on where the
        // anchor currently sits on screen.
        if (isMiddlePopupMenu) {
            // 自分のメッセージで、中央に位置しているポップアップのパターン
            val yPosition = remember { mutableStateOf(0) }
            val screenHeight = remember { mutableStateOf(0) }
            // This is reassigned on every recomposition, so a configuration change picks up the
            // new height. The value is in dp, while IntOffset and positionInRoot work in pixels,
            // and it is mixed with them as-is.
            screenHeight.value = LocalConfiguration.current.screenHeightDp

            Box(
                modifier = Modifier.onGloballyPositioned {
                    // Writing this state triggers another composition. The first composition sees
                    // 0 and uses the fixed offset, and the offset is recomputed once layout
                    // reports the real y.
                    yPosition.value = it.positionInRoot().y.toInt()
                },
                contentAlignment = Alignment.TopStart,
            ) {
                Popup(
                    alignment = Alignment.CenterStart,
                    offset = if (yPosition.value < 0) {
                        // A negative y means the anchor Box starts above the top of the root. For
                        // example, with y = -300 and screenHeight 800, the offset is (60, 800/2 +
                        // 300 + 100) = (60, 800). Any y of 0 or more uses the fixed (60, -60).
                        IntOffset(60, screenHeight.value / 2 - yPosition.value + 100)
                    } else {
                        IntOffset(60, -60)
                    },
                    onDismissRequest = onDismissRequest,
                ) {
                    // The tap handler runs before onDismissRequest, so the message receives the
                    // item while the popup is still shown. Swapping the two calls would change
                    // that order.
                    PopupMenu(
                        modifier = Modifier.align(alignment = Alignment.CenterStart),
                        viewData = PopupMenuViewData(
                            message.popupMenuItems
                        ),
                        ballonType = PopupMenuBalloonType.getType(
                            isUpper = isUpperPopupMenu,
                            isRight = isMyMessage,
                            isMiddle = isMiddlePopupMenu
                        ),
                        onMenuButtonTapped = { item ->
                            message.onPopupMenuItemTapped(item)
                            onDismissRequest()
                        },
                    )
                }
            }

        } else {
            //　自分のメッセージのパターン。上下でポップアップ位置が入れ替わる。
            Popup(
                alignment = if (isUpperPopupMenu) Alignment.TopEnd else Alignment.BottomEnd,
                offset = IntOffset(0, if (isUpperPopupMenu) -100 else 100),
                onDismissRequest = onDismissRequest,
            ) {
                // Own non-middle placement: an upper menu is anchored TopEnd and lifted 100, and a
                // lower one is anchored BottomEnd and pushed down 100. The balloon type lets the
                // pointer follow the same flag.
                PopupMenu(
                    modifier = Modifier,
                    viewData = PopupMenuViewData(
                        menuItems = message.popupMenuItems
                    ),
                    ballonType = PopupMenuBalloonType.getType(
                        isUpper = isUpperPopupMenu,
                        isRight = isMyMessage,
                        isMiddle = isMiddlePopupMenu
                    ),
                    onMenuButtonTapped = { item ->
                        message.onPopupMenuItemTapped(item)
                        onDismissRequest()
                    },
                )
            }
        }
    } else {
        // Same measuring approach as the own-message middle case, but the x offset is always 0 and
        // the fixed case adds no y shift.
        if (isMiddlePopupMenu) {
            // 自分以外のメッセージで、中央に位置しているポップアップのパターン
            val yPosition = remember { mutableStateOf(0) }
            val screenHeight = remember { mutableStateOf(0) }
            screenHeight.value = LocalConfiguration.current.screenHeightDp

            Box(
                modifier = Modifier.onGloballyPositioned {
                    yPosition.value = it.positionInRoot().y.toInt()
                },
                contentAlignment = Alignment.TopStart,
            ) {
                Popup(
                    alignment = Alignment.CenterStart,
                    offset = IntOffset(
                        0, if (yPosition.value < 0) {
                            // For example, with y = -200 and screenHeight 700, the offset is 100 +
                            // (350 + 200) = 650. When y is 0 or more, the popup sits exactly at
                            // CenterStart.
                            100 + (screenHeight.value / 2 - yPosition.value)
                        } else {
                            0
                        }
                    ),
                    onDismissRequest = onDismissRequest,
                ) {
                    PopupMenu(
                        modifier = Modifier.align(alignment = Alignment.CenterStart),
                        viewData = PopupMenuViewData(
                            message.popupMenuItems
                        ),
                        ballonType = PopupMenuBalloonType.getType(
                            isUpper = isUpperPopupMenu,
                            isRight = isMyMessage,
                            isMiddle = isMiddlePopupMenu
                        ),
                        onMenuButtonTapped = { item ->
                            message.onPopupMenuItemTapped(item)
                            onDismissRequest()
                        },
                    )
                }
            }

        } else {
            //　自分以外のメッセージのパターン。上下でポップアップ位置が入れ替わる。
            Popup(
                alignment = if (isUpperPopupMenu) Alignment.TopStart else Alignment.BottomStart,
                offset = IntOffset(0, if (isUpperPopupMenu) -60 else 110),
                onDismissRequest = onDismissRequest,
            ) {
                // Other messages' non-middle offsets are asymmetric: -60 when upper and 110 when
                // lower, anchored on the start side.
                PopupMenu(
                    modifier = Modifier,
                    viewData = PopupMenuViewData(
                        menuItems = message.popupMenuItems
                    ),
                    ballonType = PopupMenuBalloonType.getType(
                        isUpper = isUpperPopupMenu,
                        isRight = isMyMessage,
                        isMiddle = isMiddlePopupMenu
                    ),
                    onMenuButtonTapped = { item ->
                        message.onPopupMenuItemTapped(item)
                        onDismissRequest()
                    },
                )
            }
        }
    }
}

/**
 * The bar is 40dp tall with a black rounded background. IntrinsicSize.Max makes it as wide as its
 * items need. Three items give 3 × 78 + 2 × 1 = 236dp.
 */
@Composable
fun PopupMenuWindow(
    viewData: PopupMenuViewData,
    onMenuButtonTapped: (item: MenuItem) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .height(40.dp)
            .background(Color.Black, RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items are laid out in list order, each in a fixed 78dp cell that is tappable across
            // its whole width. Long titles do not widen the cell.
            viewData.menuItems.forEach { item ->
                Box(
                    modifier = Modifier
                        .width(78.dp)
                        .clickable { onMenuButtonTapped(item) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = item.title,
                        color = Color.White,
                    )
                }
                // The check compares by equality with last(), so an earlier item equal to the last
                // one also gets no divider after it. An empty list never reaches this line, so
                // last() is not called on it.
                if (item != viewData.menuItems.last()) {
                    // fillMaxHeight stretches the 1dp line to the height the Row allows inside the
                    // 40dp bar. The line is a translucent white.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = Color.White.copy(alpha = 0.3f),
                    )
                }
            }

        }
    }
}

/**
 * The bar and its pointer are placed in a Column. The balloon type decides whether the pointer
 * comes after the bar (upper and middle types) or before it (lower types). It also decides whether
 * the pointer sits near the start or is aligned to the end.
 */
@Composable
fun PopupMenu(
    modifier: Modifier,
    viewData: PopupMenuViewData,
    ballonType: PopupMenuBalloonType,
    onMenuButtonTapped: (item: MenuItem) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any balloon type not listed here renders an empty Column, so no menu appears.
        when (ballonType) {
            // With the pointer below the bar, rotate(180f) flips the upward-pointing triangle so
            // that it points down at the message. The 42dp padding keeps it away from the rounded
            // corner.
            PopupMenuBalloonType.UpperRight -> {
                PopupMenuWindow(viewData, onMenuButtonTapped)
                Row(
                    modifier = Modifier
                        .padding(horizontal = 42.dp)
                        .rotate(180f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TriangleForPopupMenu()
                }
            }

            // Identical to UpperRight except that align(Alignment.End) moves the pointer to the
            // Column's end edge.
            PopupMenuBalloonType.UpperLeft -> {
                PopupMenuWindow(viewData, onMenuButtonTapped)
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 42.dp)
                        .rotate(180f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TriangleForPopupMenu()
                }
            }

            // The pointer comes first and keeps rotation 0, so its tip points up toward the
            // message above the menu.
            PopupMenuBalloonType.LowerRight -> {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 42.dp)
                        .rotate(0f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TriangleForPopupMenu()
                }
                PopupMenuWindow(viewData, onMenuButtonTapped)
            }

            // Mirrors LowerRight with the pointer aligned to the Column's end.
            PopupMenuBalloonType.LowerLeft -> {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 42.dp)
                        .rotate(0f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TriangleForPopupMenu()
                }
                PopupMenuWindow(viewData, onMenuButtonTapped)
            }

            // Rendered exactly like UpperRight: the bar, then a downward-pointing pointer near the
            // start.
            PopupMenuBalloonType.MiddleRight -> {
                PopupMenuWindow(viewData, onMenuButtonTapped)
                Row(
                    modifier = Modifier
                        .padding(horizontal = 42.dp)
                        .rotate(180f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TriangleForPopupMenu()
                }
            }

            // Rendered exactly like UpperLeft: the bar, then a downward-pointing pointer at the
            // end.
            PopupMenuBalloonType.MiddleLeft -> {
                PopupMenuWindow(viewData, onMenuButtonTapped)
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 42.dp)
                        .rotate(180f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TriangleForPopupMenu()
                }

            }
            else -> {
                // do nothing
            }
        }
    }
}

/**
 * The pointer is a 10×5dp black triangle with its tip at the top center and its base along the
 * bottom. Callers rotate it to point down.
 */
@Composable
fun TriangleForPopupMenu() {
    // The path is left open. Filling closes it back to the tip, so no explicit close is needed for
    // the clip.
    val shape = GenericShape { size, _ ->
        moveTo(size.width * 0.5f, 0f)
        // From the top-center tip, the path runs to the bottom-right corner and then to the
        // bottom-left corner, which forms the base.
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
    }
    Box(
        modifier = Modifier
            .size(10.dp, 5.dp)
            .clip(shape)
            .background(Color.Black)
    )
}

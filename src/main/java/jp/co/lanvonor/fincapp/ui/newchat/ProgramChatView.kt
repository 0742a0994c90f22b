package jp.co.lanvonor.fincapp.ui.newchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A program chat room: the message log (oldest at the top), a progress indicator, a button to
 * jump to an unread latest message, and the input footer.
 *
 * The log opens at [featuredMessageId] (the last message seen) when it is in the list, otherwise
 * at the bottom; with [shouldScrollToBottom] it always opens at the bottom. With
 * [shouldScrollMessagesList] it follows new messages to the bottom. [shouldScrollToUnread] moves
 * it to [unreadOldestMessage]. Reaching the top asks for older messages; the last visible message
 * is reported on every scroll. [needInputLock] makes the footer read-only.
 */
@Composable
fun ProgramChatView(
    chatLogs: List<MessageViewData>,
    progressVisible: Boolean,
    isPostingMessage: Boolean,
    unreadOldestMessage: MessageViewData?,
    unreadLatestMessage: MessageViewData?,
    featuredMessageId: Long,
    shouldScrollToUnread: Boolean,
    onLoadMore: () -> Unit,
    onUnreadLatestMessageVisible: () -> Unit,
    lastVisibleItem: (MessageViewData) -> Unit,
    onOptionMenuClicked: () -> Unit,
    onSendChatMessage: (String) -> Unit,
    shouldScrollToBottom: Boolean = false,
    shouldScrollMessagesList: Boolean = false,
    needInputLock: Boolean = false,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    var isPositioned by remember { mutableStateOf(false) }

    // First position, once the log has arrived.
    LaunchedEffect(chatLogs.isNotEmpty()) {
        if (chatLogs.isEmpty() || isPositioned) return@LaunchedEffect
        val featuredIndex = chatLogs.indexOfFirst {
            it is MessageViewData.UserMessageViewData && it.id.value == featuredMessageId
        }
        listState.scrollToItem(if (!shouldScrollToBottom && featuredIndex >= 0) featuredIndex else chatLogs.lastIndex)
        isPositioned = true
    }
    LaunchedEffect(chatLogs.size) {
        if (shouldScrollMessagesList && isPositioned && chatLogs.isNotEmpty()) {
            listState.animateScrollToItem(chatLogs.lastIndex)
        }
    }
    LaunchedEffect(shouldScrollToUnread, unreadOldestMessage) {
        val index = unreadOldestMessage?.let { unread -> chatLogs.indexOfFirst { it.key == unread.key } } ?: -1
        if (shouldScrollToUnread && index >= 0) listState.scrollToItem(index)
    }
    // Keyed on the list state only: each answer brings a new log list, and restarting here would ask
    // again for older messages while the first item stays at the top.
    val logs by rememberUpdatedState(chatLogs)
    val unreadLatest by rememberUpdatedState(unreadLatestMessage)
    LaunchedEffect(listState) {
        snapshotFlow { Triple(isPositioned, listState.firstVisibleItemIndex, listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index) }
            .collect { (positioned, first, last) ->
                if (!positioned) return@collect
                if (first == 0 && logs.isNotEmpty()) onLoadMore()
                val lastItem = last?.let { logs.getOrNull(it) } ?: return@collect
                lastVisibleItem(lastItem)
                if (unreadLatest != null && lastItem.key == unreadLatest?.key) onUnreadLatestMessageVisible()
            }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                items(chatLogs, key = { it.key }) { message ->
                    MessageView(message = message)
                }
            }
            if (progressVisible || isPostingMessage) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            if (unreadLatestMessage != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(8.dp)
                        .size(40.dp)
                        .background(Color(0x99000000), CircleShape)
                        .clickable {
                            onUnreadLatestMessageVisible()
                            coroutineScope.launch {
                                val index = chatLogs.indexOfFirst { it.key == unreadLatestMessage.key }
                                listState.animateScrollToItem(if (index >= 0) index else chatLogs.lastIndex.coerceAtLeast(0))
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color.White)
                }
            }
        }
        ChatActionFooterComponent(
            onOptionMenuClicked = onOptionMenuClicked,
            onTextSend = onSendChatMessage,
            postable = !needInputLock
        )
    }
}

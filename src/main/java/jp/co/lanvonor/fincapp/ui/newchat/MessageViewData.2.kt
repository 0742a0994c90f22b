package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.newchat.Message

/**
 * Returns null when the message should not be shown: Undefined messages, or user messages whose
 * decoration or content cannot be mapped.
 */
fun Message.toViewData(
    onImageClicked: (Message.UserMessage) -> Unit,
    onPopupMenuItemTapped: (MessageViewData.ActionTypeViewData) -> Unit,
    saveActionClickEventLog: () -> Unit,
): MessageViewData? {
    return when (this) {
        is Message.PostingMessage -> {
            MessageViewData.PostingMessageViewData(this.postData_2)
        }

        is Message.Undefined -> {
            null
        }

        is Message.SystemMessage -> {
            MessageViewData.SystemMessageViewData(
                this.postedAt,
                this.text,
            )
        }

        is Message.UserMessage -> {
            MessageViewData.UserMessageViewData(
                this.id,
                this.balloonDecoration.toViewData() ?: return null,
                this.postedAt,
                !this.isMyMessage(),
                this.sender,
                MessageViewData.ContentViewData.create(this.content) ?: return null,
                onMessageTapped = {},
                onMessageLongTapped = {},
                onImageClicked = { onImageClicked(this) },
                onPopupMenuItemTapped = onPopupMenuItemTapped,
                this.menuAction,
                saveActionClickEventLog
            )
        }
    }
}

private fun Message.UserMessage.BalloonDecoration.toViewData(): MessageViewData.BalloonDecorationViewData? {

    return when (this) {
        // UNDEFINED has no view form; the null makes the caller drop the message.
        Message.UserMessage.BalloonDecoration.UNDEFINED -> {
            null
        }
        Message.UserMessage.BalloonDecoration.NORMAL -> {
            MessageViewData.BalloonDecorationViewData.Normal
        }
        Message.UserMessage.BalloonDecoration.LIGHT -> {
            MessageViewData.BalloonDecorationViewData.Light
        }
        Message.UserMessage.BalloonDecoration.VIVID -> {
            MessageViewData.BalloonDecorationViewData.Vivid
        }
        Message.UserMessage.BalloonDecoration.CALM -> {
            MessageViewData.BalloonDecorationViewData.Calm
        }
    }
}

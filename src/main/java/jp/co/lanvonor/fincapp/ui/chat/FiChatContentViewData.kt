/*
 * Turns chat domain messages, both received and still being posted, into immutable list items that
 * can be sorted and compared. Each item subclass reads one domain message type in a secondary
 * constructor, copying its text, media, sender and date. It also builds a ContentViewIdentifier,
 * whose data-class equality tells items apart and whose ContentViewType names the kind of row.
 * Items that also implement ChatConversationMessage expose sender, postedAt and isFromRight, and
 * the posting and OGP items carry a null sender. Items order by date, with a timestamp placed
 * ahead of content that has the same date.
 */
package jp.co.lanvonor.fincapp.ui.chat

import com.lanvonor.domain.common.Video
import com.lanvonor.domain.fichat.FiChatMember
import com.lanvonor.domain.fichat.FiChatPostingMessage
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.TimeStamp
import com.lanvonor.domain.fichat.VerticalComponent

import evmero.ChatMessageAction
import evmero.OGP.ReceivedOGP
import evmero.OGPHolder

import io.reactivex.Observable

import java.util.Date

/**
 * Root of every chat list item. Being sealed, a when over it must cover each subclass declared
 * below, and Comparable lets a list of mixed items be sorted by date.
 */
sealed class FiChatContentViewData : Comparable<FiChatContentViewData> {
    /**
     * Sort key for compareTo. For message items it is the domain message's date; for timestamps it
     * is the timestamp's own date.
     */
    abstract val date: Date

    /**
     * Identity of the item apart from its content, built from the message uuid, the posting uuid
     * or the timestamp date.
     */
    abstract val identifier: ContentViewIdentifier

    /**
     * Data-class identifiers compare by all their constructor fields, private ones included, and
     * by concrete class. So MessageViewId.Text and SendingViewId.Text with the same uuid are never
     * equal.
     */
    sealed class ContentViewIdentifier {

        abstract val viewType: ContentViewType

        /**
         * Each kind carries a distinct Int code from 1 to 11, so a code matches at most one entry.
         */
        enum class ContentViewType(val value: Int) {
            TEXT(1),
            IMAGE(2),
            STAMP(3),
            TIMESTAMP(4),
            SENDING_IMAGE(5),
            HTML(6),
            VERTICAL_COMPONENT(7),
            NOTIFICATION(8),
            OGP(9),
            VIDEO(10),
            UNKNOWN(11);

            companion object {
                /**
                 * Linear search over the entries that returns null for a code with no entry; for
                 * example parse(0) gives null while parse(9) gives OGP.
                 */
                fun parse(value: Int): ContentViewType? {
                    return values().find { it.value == value }
                }
            }
        }

        /**
         * Any two timestamps with the same Date give equal identifiers, since the date is the only
         * field.
         */
        data class TimeStamp(private val date: Date) : ContentViewIdentifier() {
            override val viewType: ContentViewType = ContentViewType.TIMESTAMP
        }

        /**
         * Holds both the message uuid and the url, so one message with two previews of different
         * urls gets two distinct identifiers.
         */
        data class OGP(
            val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
            private val url: String
        ) : ContentViewIdentifier() {
            override val viewType: ContentViewType = ContentViewType.OGP
        }

        /**
         * Identifiers for messages still being posted, keyed by the posting data's uuid.
         */
        sealed class SendingViewId : ContentViewIdentifier() {
            data class Image(val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                SendingViewId() {
                override val viewType: ContentViewType = ContentViewType.SENDING_IMAGE
            }

            /**
             * Shares the TEXT view type with MessageViewId.Text, so the view type alone does not
             * tell a pending text from a received one; only the class does.
             */
            data class Text(private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                SendingViewId() {
                override val viewType: ContentViewType = ContentViewType.TEXT
            }
        }

        /**
         * Identifiers for received messages. Each subclass fixes its view type through the
         * constructor argument and exposes the message uuid.
         */
        sealed class MessageViewId(override val viewType: ContentViewType) : ContentViewIdentifier() {
            abstract val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid

            data class Text(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.TEXT)

            data class Image(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.IMAGE)

            data class Stamp(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.STAMP)

            data class HTML(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.HTML)

            data class VerticalComponent(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.VERTICAL_COMPONENT)

            data class Notification(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.NOTIFICATION)

            data class Video(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.VIDEO)

            data class Unknown(override val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid) :
                MessageViewId(ContentViewType.UNKNOWN)
        }
    }

    /**
     * Text row for either a received or a posting message. The two constructors differ in
     * identifier class, sender and side.
     */
    data class TextMessageViewData(
        val text: String,
        override val identifier: ContentViewIdentifier,
        override val date: Date,
        private val senderData: FiChatMember?,
        override val isFromRight: Boolean,
        val showDate: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        /**
         * Exposes the private senderData through ChatConversationMessage; it is null for a posting
         * message.
         */
        override val sender: FiChatMember?
            get() = senderData

        override val postedAt: Date
            get() = date

        /**
         * For a received text, the row sits on the right only when the sender is the local member.
         * The date is shown only when the message has no urls, e.g. a text with one link gets
         * showDate false.
         */
        constructor(textMessage: FiChatReceivedMessage.TextMessage) : this(
            text = textMessage.text,
            identifier = ContentViewIdentifier.MessageViewId.Text(textMessage.uuid),
            date = textMessage.date,
            senderData = textMessage.sender,
            isFromRight = textMessage.sender.isMe,
            showDate = textMessage.urls.isEmpty()
        )

        /**
         * A pending text is always on the right with no sender, and is identified by the posting
         * uuid through SendingViewId.Text.
         */
        constructor(postingTextMessage: FiChatPostingMessage.PostingTextMessage) : this(
            text = postingTextMessage.postData.text,
            identifier = ContentViewIdentifier.SendingViewId.Text(postingTextMessage.postData.uuid),
            date = postingTextMessage.date,
            senderData = null,
            isFromRight = true,
            showDate = postingTextMessage.urls.isEmpty()
        )
    }

    /**
     * Its secondary constructor reads a received image message; an image being uploaded uses
     * PostingImageMessageViewData further down.
     */
    data class ImageMessageViewData(
        val postImageUrl: String,
        val action: ChatMessageAction?,
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date,
        private val senderData: FiChatMember?,
        override val isFromRight: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        /**
         * Built from uuid at construction. Data-class equals uses only primary constructor fields,
         * so two items compare through the uuid it came from.
         */
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.Image(uuid)

        override val sender: FiChatMember?
            get() = senderData

        override val postedAt: Date
            get() = date

        constructor(imageMessage: FiChatReceivedMessage.ImageMessage) : this(
            postImageUrl = imageMessage.imageUrl,
            action = imageMessage.action,
            uuid = imageMessage.uuid,
            date = imageMessage.date,
            senderData = imageMessage.sender,
            isFromRight = imageMessage.sender.isMe
        )
    }

    /**
     * stampImageUrl stays null from both secondary constructors; only the primary constructor can
     * set it.
     */
    data class StampMessageViewData(
        val stampId: Int,
        val stampImageUrl: String?,
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date,
        private val senderData: FiChatMember?,
        override val isFromRight: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.Stamp(uuid)

        override val sender: FiChatMember?
            get() = senderData

        override val postedAt: Date
            get() = date

        constructor(stampMessage: FiChatReceivedMessage.StampMessage) : this(
            stampId = stampMessage.stampId,
            stampImageUrl = null,
            uuid = stampMessage.uuid,
            date = stampMessage.date,
            senderData = stampMessage.sender,
            isFromRight = stampMessage.sender.isMe
        )

        /**
         * A posting stamp gets the same MessageViewId.Stamp identifier kind as a received one,
         * keyed by the message's own uuid rather than its post data. It has no sender and is
         * always on the right.
         */
        constructor(stampMessage: FiChatPostingMessage.PostingStampMessage) : this(
            stampId = stampMessage.postData.stampId,
            stampImageUrl = null,
            uuid = stampMessage.uuid,
            date = stampMessage.date,
            senderData = null,
            isFromRight = true
        )
    }

    /**
     * Date separator row. It is not a ChatConversationMessage, so it has no sender or side.
     */
    data class TimeStampViewData(private val timeStamp: TimeStamp) : FiChatContentViewData() {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.TimeStamp(timeStamp.date)
        override val date: Date = timeStamp.date

        // A timestamp sorts before any content that has the same date.
        override fun compareTo(other: FiChatContentViewData): Int {
            // When the base comparison gives 0 against other content, this returns -1. Two
            // timestamps with the same date compare as 0.
            val result = super.compareTo(other)
            // The base method returns 0 here for equal dates because this is a timestamp. So a
            // timestamp at 10:00:00.000 against a text at the same instant yields -1, while the
            // text against the timestamp yields 1.
            return if (result == 0 && other !is TimeStampViewData) -1 else result
        }
    }

    /**
     * Received HTML message, with the markup string passed through unchanged.
     */
    data class HTMLMessageViewData(
        val html: String,
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date,
        private val senderData: FiChatMember?,
        override val isFromRight: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.HTML(uuid)

        override val sender: FiChatMember?
            get() = senderData

        override val postedAt: Date
            get() = date

        constructor(htmlMessage: FiChatReceivedMessage.HTMLMessage) : this(
            html = htmlMessage.html,
            uuid = htmlMessage.uuid,
            date = htmlMessage.date,
            senderData = htmlMessage.sender,
            isFromRight = htmlMessage.sender.isMe
        )
    }

    /**
     * Received vertical-component message, carrying the domain VerticalComponent as is.
     */
    data class VerticalComponentMessageViewData(
        val verticalComponent: VerticalComponent,
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date,
        private val senderData: FiChatMember?,
        override val isFromRight: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.VerticalComponent(uuid)

        override val sender: FiChatMember?
            get() = senderData

        override val postedAt: Date
            get() = date

        constructor(verticalComponentMessage: FiChatReceivedMessage.VerticalComponentMessage) : this(
            verticalComponent = verticalComponentMessage.verticalComponent,
            uuid = verticalComponentMessage.uuid,
            date = verticalComponentMessage.date,
            senderData = verticalComponentMessage.sender,
            isFromRight = verticalComponentMessage.sender.isMe
        )
    }

    /**
     * Built from an unknown received message and identified with the UNKNOWN view type. It keeps
     * only uuid and date and is not a ChatConversationMessage.
     */
    data class UpdatePromotionMessageViewData(
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date
    ) : FiChatContentViewData() {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.Unknown(uuid)

        constructor(unknownMessage: FiChatReceivedMessage.UnknownMessage) : this(
            uuid = unknownMessage.uuid,
            date = unknownMessage.date
        )
    }

    /**
     * Notification row with a title only. It has no sender or side, since it does not implement
     * ChatConversationMessage.
     */
    data class NotificationMessageViewData(
        val title: String,
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date
    ) : FiChatContentViewData() {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.Notification(uuid)

        constructor(notificationMessage: FiChatReceivedMessage.NotificationMessage) : this(
            title = notificationMessage.title,
            uuid = notificationMessage.uuid,
            date = notificationMessage.date
        )
    }

    data class OGPViewData(
        val ogp: ReceivedOGP,
        private val ogpHolder: OGPHolder,
        override val isFromRight: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        /**
         * Requires the holder's uuid to be a FiChatMessageUuid, as the cast throws
         * ClassCastException otherwise. The identifier pairs that uuid with the preview url.
         */
        override val identifier: ContentViewIdentifier.OGP = ContentViewIdentifier.OGP(
            ogpHolder.uuid as FiChatRoomUniqueIdentifier.FiChatMessageUuid,
            ogp.url
        )
        /**
         * Date and postedAt both come from the holder, so the preview carries the same date as its
         * holder.
         */
        override val date: Date = ogpHolder.date
        override val postedAt: Date
            get() = ogpHolder.date
        /**
         * Always null, unlike rows built from received messages.
         */
        override val sender: FiChatMember? = null
    }

    /**
     * Received video message, keyed by MessageViewId.Video.
     */
    data class VideoMessageViewData(
        val video: Video,
        private val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid,
        override val date: Date,
        private val senderData: FiChatMember?,
        override val isFromRight: Boolean
    ) : FiChatContentViewData(), ChatConversationMessage {
        override val identifier: ContentViewIdentifier = ContentViewIdentifier.MessageViewId.Video(uuid)

        override val sender: FiChatMember?
            get() = senderData

        override val postedAt: Date
            get() = date

        constructor(videoMessage: FiChatReceivedMessage.VideoMessage) : this(
            video = videoMessage.video,
            uuid = videoMessage.uuid,
            date = videoMessage.date,
            senderData = videoMessage.sender,
            isFromRight = videoMessage.sender.isMe
        )
    }

    /**
     * Image still being uploaded. uploadProgress is the posting message's progress stream, passed
     * on unchanged, and the item is always on the right with no sender.
     */
    data class PostingImageMessageViewData(
        val postImageUrl: String,
        val uploadProgress: Observable<Int>,
        override val identifier: ContentViewIdentifier.SendingViewId.Image,
        override val date: Date
    ) : FiChatContentViewData(), ChatConversationMessage {
        override val sender: FiChatMember? = null
        override val isFromRight: Boolean = true
        override val postedAt: Date
            get() = date

        /**
         * postImageUrl is the posting data's imagePath rendered with toString.
         */
        constructor(postingImageMessage: FiChatPostingMessage.PostingImageMessage) : this(
            postImageUrl = postingImageMessage.postData.imagePath.toString(),
            uploadProgress = postingImageMessage.uploadingProgress,
            identifier = ContentViewIdentifier.SendingViewId.Image(postingImageMessage.postData.uuid),
            date = postingImageMessage.date
        )
    }

    /**
     * Ordering uses the date, and a timestamp sorts before other content with the same date.
     * Two other items with the same millisecond compare as 0, so their relative order depends
     * on the sort used.
     */
    override fun compareTo(other: FiChatContentViewData): Int {
        // Compares Date instants, so ordering is to the millisecond; e.g. 09:59 against 10:00
        // gives a negative result.
        val result = date.compareTo(other.date)
        // Only a non-timestamp facing a timestamp at the same instant is pushed after it with 1.
        // When TimeStampViewData calls this through super, the this-check keeps the result at 0,
        // so its override can turn it into -1.
        return if (result == 0 && other is TimeStampViewData && this !is TimeStampViewData) 1 else result
    }
}

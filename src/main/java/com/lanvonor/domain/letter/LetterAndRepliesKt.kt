/*
 * Converts letter, comment, reaction and sender DTOs into domain models. The aggregate mappers
 * delegate to the single-item ones and carry each page's cursor over unchanged. Timestamps are
 * parsed as ISO offset date-times and moved to the device's current offset. Content types without
 * a matching branch map to Unknown objects rather than failing.
 */
@file:JvmName("LetterAndRepliesKt")

package com.lanvonor.domain.letter

import co.jp.lanvonor.domain.common.toImage
import co.jp.lanvonor.domain.common.toImageAggregate

import com.lanvonor.domain.common.CursorPagingResult
import com.lanvonor.domain.common.model.UserPublicInfo
import com.lanvonor.domain.common.model.letter.CommentAndRepliesDTO
import com.lanvonor.domain.common.model.letter.ImageLetterContentDTO
import com.lanvonor.domain.common.model.letter.LetterAndRepliesDTO
import com.lanvonor.domain.common.model.letter.LetterCommentContentDTO
import com.lanvonor.domain.common.model.letter.LetterCommentDTO
import com.lanvonor.domain.common.model.letter.LetterContentDTO
import com.lanvonor.domain.common.model.letter.LetterDTO
import com.lanvonor.domain.common.model.letter.LetterMessageReactionDTO
import com.lanvonor.domain.common.model.letter.TextCommentContentDTO
import com.lanvonor.domain.common.model.letter.TextLetterContentDTO
import com.lanvonor.domain.common.model.letter.VideoLetterContentDTO
import com.lanvonor.domain.common.toVideo

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

// ユーザーレター
fun LetterAndRepliesDTO.toLetterAndReplies() = LetterAndReplies(
    letter = letter.toLetter(),
    replyComments = CursorPagingResult(
        cursor = replyComments.cursor,
        data = replyComments.data.map { it.toLetterComment() },
    ),
)

// コメント単体
fun CommentAndRepliesDTO.toCommentAndReplies() =
    CommentAndReplies(
        comment = rootComment.toLetterComment(),
        replyComments = CursorPagingResult(
            cursor = replyComments.cursor,
            data = replyComments.data.map { it.toLetterComment() },
        ),
    )

/**
 * createdAt must carry an offset, or parse throws. The instant is kept and only the offset
 * changes, so a +00:00 value read in a +09:00 zone shows nine hours later. The offset is the
 * zone's offset at mapping time, not at createdAt, so a time from the other side of a
 * daylight-saving change is shown with today's offset.
 */
fun LetterDTO.toLetter() = Letter(
    messageUuid = messageUuid,
    contents = contents.map { it.toLetterContent() },
    maximumNumberOfReplyTexts = maximumNumberOfReplyTexts,
    sender = sender.toMessageSender(),
    createdAt =
    OffsetDateTime.parse(createdAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        .withOffsetSameInstant(
            ZoneId.systemDefault().rules.getOffset(Instant.now())
        ),
)

/**
 * Any DTO subtype not listed here becomes UnknownLetterContent instead of throwing.
 */
fun LetterContentDTO.toLetterContent() = when (this) {
    is TextLetterContentDTO -> TextLetterContent(text = text)
    is ImageLetterContentDTO -> ImageLetterContent(image = image.toImageAggregate())
    is VideoLetterContentDTO -> VideoLetterContent(video = video.toVideo())
    else -> UnknownLetterContent
}

/**
 * Timestamps are handled as in toLetter, and the comment's own content goes through
 * toLetterCommentContent.
 */
fun LetterCommentDTO.toLetterComment() = LetterComment(
    messageUuid = messageUuid,
    isRepliable = isRepliable,
    content = content.toLetterCommentContent(),
    maximumNumberOfReplyTexts = maximumNumberOfReplyTexts,
    sender = sender.toMessageSender(),
    createdAt =
    OffsetDateTime.parse(createdAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        .withOffsetSameInstant(
            ZoneId.systemDefault().rules.getOffset(Instant.now())
        ),
)

/**
 * Only text comments are recognised, and every other subtype maps to UnknownLetterCommentContent.
 */
fun LetterCommentContentDTO.toLetterCommentContent() = when (this) {
    is TextCommentContentDTO -> TextCommentContent(text = text)
    else -> UnknownLetterCommentContent
}

/**
 * Letters and comments both use this mapper, so each carries the sender id as a Long.
 */
fun UserPublicInfo.toMessageSender() = MessageSender(
    fincUserId = fincUserId.toLong(),
    displayName = displayName,
    image = image.toImage()
)

/**
 * Copies the reaction counts and the viewer's like flag field for field.
 */
fun LetterMessageReactionDTO.toLetterMessageReaction() = LetterMessageReaction(
    messageUuid = messageUuid,
    commentCount = commentCount,
    likeCount = likeCount,
    isLikedByMe = isLikedByMe
)

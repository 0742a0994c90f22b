package com.lanvonor.domain.common.model.letter

/**
 *
 * 未知の種別を表すダミーDTO
 *
 */
object UnknownLetterCommentContentDTO : LetterCommentContentDTO()

package com.lanvonor.domain.common.model.letter

/**
 * Letter comment content domain transfer object. Lets show different types of comments' content.
 */
sealed class LetterCommentContentDTO

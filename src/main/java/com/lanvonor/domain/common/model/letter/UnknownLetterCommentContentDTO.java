package com.lanvonor.domain.common.model.letter;

/**
 *
 * 未知の種別を表すダミーDTO
 *
 */
public final class UnknownLetterCommentContentDTO extends LetterCommentContentDTO {
    private UnknownLetterCommentContentDTO() {
        super(null);
    }

    public static final UnknownLetterCommentContentDTO INSTANCE = new UnknownLetterCommentContentDTO();
}

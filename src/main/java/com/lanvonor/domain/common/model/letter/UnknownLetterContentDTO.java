package com.lanvonor.domain.common.model.letter;

/**
 *
 * 未知の種別を表すダミーDTO
 *
 */
final public class UnknownLetterContentDTO extends LetterContentDTO {
    private UnknownLetterContentDTO() {
        super(null);
    }

    public static final UnknownLetterContentDTO INSTANCE = new UnknownLetterContentDTO();
}

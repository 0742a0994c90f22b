package com.lanvonor.domain.letter;

public final class UnknownLetterCommentContent extends LetterCommentContent {
    public static final UnknownLetterCommentContent INSTANCE = new UnknownLetterCommentContent();

    /**
     * Private, so INSTANCE is the only one; it hands null to the parent.
     */
    private UnknownLetterCommentContent() {
        super(null);
    }
}

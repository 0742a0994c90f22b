package com.lanvonor.domain.letter;

public final class UnknownLetterContent extends LetterContent {
    public static final UnknownLetterContent INSTANCE = new UnknownLetterContent();

    /**
     * Private, so INSTANCE is the only one; it hands null to the parent.
     */
    private UnknownLetterContent() {
        super(null);
    }
}

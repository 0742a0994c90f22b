package com.lanvonor.domain.adviceagent;

public final class NoResult extends AdviceAgentResult {
    public static final NoResult INSTANCE = new NoResult();

    /**
     * Passes null to the parent. The private constructor leaves INSTANCE as the only NoResult.
     */
    private NoResult() {
        super(null);
    }
}

package com.lanvonor.domain.popup;

public final class TransitionFitstatsLPAction extends Action {
    public static final TransitionFitstatsLPAction INSTANCE = new TransitionFitstatsLPAction();

    /**
     * Private, so INSTANCE is the only instance and identity comparison works.
     */
    private TransitionFitstatsLPAction() {
        super(null);
    }
}

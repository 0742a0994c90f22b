package com.lanvonor.domain.nps;

/**
 * アクションなし
 */
public final class NoAction extends NpsActionType {

    /**
     * Sole instance, since the constructor is private, so identity comparison works.
     */
    public static final NoAction INSTANCE = new NoAction();

    private NoAction() {
        // Passes null to the parent, so this action carries no value there.
        super(null);
    }
}

package com.lanvonor.domain.nps;

/**
 * Open PlayStore
 */
public final class OpenPlayStore extends NpsActionType {

    /**
     * Store listing address for callers that open the store.
     */
    public static final String url = "https://play.google.com/store/apps/details?id=jp.co.fincapp";
    /**
     * Sole instance, since the constructor is private.
     */
    public static final OpenPlayStore INSTANCE = new OpenPlayStore();

    private OpenPlayStore() {
        super(null);
    }
}

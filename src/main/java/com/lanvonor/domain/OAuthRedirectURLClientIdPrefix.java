/*
 * Holds a singleton instance and the constant app- prefix string for OAuth redirect client ids.
 */
package com.lanvonor.domain;

public final class OAuthRedirectURLClientIdPrefix {
    public static final OAuthRedirectURLClientIdPrefix INSTANCE = new OAuthRedirectURLClientIdPrefix();
    public static final String CLIENT_ID_PREFIX = "app-";

    private OAuthRedirectURLClientIdPrefix() {}
}

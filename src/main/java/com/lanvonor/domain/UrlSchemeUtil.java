/*
 * Singleton holding the play host name, the same value as RestApiConfig.HOST_VALUE_PLAY.
 */
package com.lanvonor.domain;

public final class UrlSchemeUtil {
    public static final UrlSchemeUtil INSTANCE = new UrlSchemeUtil();

    public static final String DOMAIN_PLAY = "play.service.example";

    private UrlSchemeUtil() {}
}

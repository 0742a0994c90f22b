/*
 * Dagger factory for OAuthAuthenticationLocalDataStore: get() pulls a Context from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.lanvonor.data.oauth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthAuthenticationLocalDataStore_Factory implements Factory<OAuthAuthenticationLocalDataStore> {
    private final Provider<Context> contextProvider;

    public OAuthAuthenticationLocalDataStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OAuthAuthenticationLocalDataStore get() {
        // Each call constructs a new store; this factory caches nothing.
        return newInstance(contextProvider.get());
    }

    /**
     * Only wraps the provider; no Context is fetched until get() runs.
     */
    public static OAuthAuthenticationLocalDataStore_Factory create(Provider<Context> contextProvider) {
        return new OAuthAuthenticationLocalDataStore_Factory(contextProvider);
    }

    public static OAuthAuthenticationLocalDataStore newInstance(Context context) {
        return new OAuthAuthenticationLocalDataStore(context);
    }
}

/*
 * Dagger factory that builds a FeaturedPageUpdateAtDataStore from a provided Android Context. Each
 * get() asks the provider for a context and constructs a new store; create wraps a provider, and
 * newInstance takes the context directly, skipping the provider.
 */
package com.lanvonor.data.featuredpage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedPageUpdateAtDataStore_Factory implements Factory<FeaturedPageUpdateAtDataStore> {
  private final Provider<Context> contextProvider;

  public FeaturedPageUpdateAtDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeaturedPageUpdateAtDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static FeaturedPageUpdateAtDataStore_Factory create(Provider<Context> contextProvider) {
    return new FeaturedPageUpdateAtDataStore_Factory(contextProvider);
  }

  public static FeaturedPageUpdateAtDataStore newInstance(Context context) {
    return new FeaturedPageUpdateAtDataStore(context);
  }
}

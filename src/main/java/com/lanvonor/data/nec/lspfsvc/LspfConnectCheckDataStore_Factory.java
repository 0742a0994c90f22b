/*
 * Dagger factory that builds a LspfConnectCheckDataStore around a LspfSvcApiService. create wraps
 * a provider in the factory, and newInstance constructs the store from a service it is given.
 */
package com.lanvonor.data.nec.lspfsvc;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LspfConnectCheckDataStore_Factory implements Factory<LspfConnectCheckDataStore> {
  private final Provider<LspfSvcApiService> lspfSvcApiServiceProvider;

  public LspfConnectCheckDataStore_Factory(
      Provider<LspfSvcApiService> lspfSvcApiServiceProvider) {
    this.lspfSvcApiServiceProvider = lspfSvcApiServiceProvider;
  }

  @Override
  public LspfConnectCheckDataStore get() {
    // Each call asks the provider again and returns a new data store; sharing follows the
    // provider's scope.
    return newInstance(lspfSvcApiServiceProvider.get());
  }

  public static LspfConnectCheckDataStore_Factory create(
      Provider<LspfSvcApiService> lspfSvcApiServiceProvider) {
    return new LspfConnectCheckDataStore_Factory(lspfSvcApiServiceProvider);
  }

  public static LspfConnectCheckDataStore newInstance(LspfSvcApiService lspfSvcApiService) {
    return new LspfConnectCheckDataStore(lspfSvcApiService);
  }
}

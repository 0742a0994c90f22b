/*
 * Builds a SleepManualRemoteDataStore from a FincFrontApiService and an Android Context. The
 * factory stores one provider for each, and get() resolves both and passes them in that order to
 * NetworkDataModule.INSTANCE. The result is then checked for null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincFrontApiService;
import com.lanvonor.data.sleep.SleepManualRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideSleepManualRemoteDataStoreFactory implements Factory<SleepManualRemoteDataStore> {
  private final Provider<FincFrontApiService> fincFrontApiServiceProvider;

  /**
   * Supplies the Android Context the store is built with, and it is resolved on every get() just
   * like the service provider.
   */
  private final Provider<Context> contextProvider;

  public NetworkDataModule_ProvideSleepManualRemoteDataStoreFactory(
      Provider<FincFrontApiService> fincFrontApiServiceProvider,
      Provider<Context> contextProvider) {
    this.fincFrontApiServiceProvider = fincFrontApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SleepManualRemoteDataStore get() {
    // Arguments are evaluated left to right, so the service provider is resolved before the
    // context provider.
    return provideSleepManualRemoteDataStore(fincFrontApiServiceProvider.get(), contextProvider.get());
  }

  public static NetworkDataModule_ProvideSleepManualRemoteDataStoreFactory create(
      Provider<FincFrontApiService> fincFrontApiServiceProvider,
      Provider<Context> contextProvider) {
    return new NetworkDataModule_ProvideSleepManualRemoteDataStoreFactory(fincFrontApiServiceProvider, contextProvider);
  }

  public static SleepManualRemoteDataStore provideSleepManualRemoteDataStore(
      FincFrontApiService fincFrontApiService, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideSleepManualRemoteDataStore(fincFrontApiService, context));
  }
}

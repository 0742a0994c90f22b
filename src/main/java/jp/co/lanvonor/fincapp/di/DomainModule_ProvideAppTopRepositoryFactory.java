/*
 * Offers only the static provide path for the app-top repository. The abstract class is never
 * instantiated here, and the caller supplies the remote data store directly.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.onboarding.AppTopRemoteDataStore;
import com.lanvonor.domain.onboarding.AppTopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DomainModule_ProvideAppTopRepositoryFactory implements Factory<AppTopRepository> {
  public static AppTopRepository provideAppTopRepository(AppTopRemoteDataStore store) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAppTopRepository(store));
  }
}

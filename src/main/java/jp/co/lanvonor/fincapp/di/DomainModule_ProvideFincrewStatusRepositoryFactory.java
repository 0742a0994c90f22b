/*
 * Hands a FincrewStatusRepository to Dagger, built by DomainModule.INSTANCE from an Android
 * Context that get() takes from the stored provider on each call.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.domain.fincrew.FincrewStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFincrewStatusRepositoryFactory implements Factory<FincrewStatusRepository> {
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideFincrewStatusRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincrewStatusRepository get() {
    return provideFincrewStatusRepository(contextProvider.get());
  }

  public static DomainModule_ProvideFincrewStatusRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideFincrewStatusRepositoryFactory(contextProvider);
  }

  public static FincrewStatusRepository provideFincrewStatusRepository(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection fails here instead of passing null on to consumers.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFincrewStatusRepository(context));
  }
}

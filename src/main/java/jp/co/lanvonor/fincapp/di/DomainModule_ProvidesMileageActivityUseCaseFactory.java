/*
 * Supplies a MileageActivityUseCase to the dependency graph by giving a mileage activity
 * repository and a mile use repository to DomainModule's provider method. The graph calls create()
 * with two Providers. Each later get() asks both Providers for a value, in order, and passes them
 * through the static helper.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.milageactivity.MileageActivityRepository;
import com.lanvonor.domain.milageactivity.MileageActivityUseCase;
import com.lanvonor.domain.mile.MileUseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesMileageActivityUseCaseFactory implements Factory<MileageActivityUseCase> {
  private final Provider<MileageActivityRepository> mileageActivityRepositoryProvider;

  private final Provider<MileUseRepository> mileUseRepositoryProvider;

  public DomainModule_ProvidesMileageActivityUseCaseFactory(
      Provider<MileageActivityRepository> mileageActivityRepositoryProvider,
      Provider<MileUseRepository> mileUseRepositoryProvider) {
    this.mileageActivityRepositoryProvider = mileageActivityRepositoryProvider;
    this.mileUseRepositoryProvider = mileUseRepositoryProvider;
  }

  @Override
  public MileageActivityUseCase get() {
    // Both repositories are resolved again on every call. Whether the use case receives shared
    // repositories therefore depends on how those Providers are scoped.
    return providesMileageActivityUseCase(mileageActivityRepositoryProvider.get(), mileUseRepositoryProvider.get());
  }

  public static DomainModule_ProvidesMileageActivityUseCaseFactory create(
      Provider<MileageActivityRepository> mileageActivityRepositoryProvider,
      Provider<MileUseRepository> mileUseRepositoryProvider) {
    return new DomainModule_ProvidesMileageActivityUseCaseFactory(mileageActivityRepositoryProvider, mileUseRepositoryProvider);
  }

  public static MileageActivityUseCase providesMileageActivityUseCase(
      MileageActivityRepository mileageActivityRepository, MileUseRepository mileUseRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesMileageActivityUseCase(mileageActivityRepository, mileUseRepository));
  }
}

/*
 * Supplies a MileProductListUseCase to the injector by taking a MileUseRepository from
 * repositoryProvider and passing it to DomainModule.INSTANCE.provideMileProductListUseCase, with a
 * null check on the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.mile.MileProductListUseCase;
import com.lanvonor.domain.mile.MileUseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMileProductListUseCaseFactory implements Factory<MileProductListUseCase> {
  // Asked for a fresh value on every get() call, since this class caches nothing itself.
  private final Provider<MileUseRepository> repositoryProvider;

  public DomainModule_ProvideMileProductListUseCaseFactory(
      Provider<MileUseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MileProductListUseCase get() {
    // Each call re-runs both the provider and the module method, so whether instances are shared
    // depends entirely on them.
    return provideMileProductListUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvideMileProductListUseCaseFactory create(
      Provider<MileUseRepository> repositoryProvider) {
    return new DomainModule_ProvideMileProductListUseCaseFactory(repositoryProvider);
  }

  public static MileProductListUseCase provideMileProductListUseCase(
      MileUseRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMileProductListUseCase(repository));
  }
}

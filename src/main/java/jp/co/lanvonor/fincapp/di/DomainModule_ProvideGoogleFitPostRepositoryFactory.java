/*
 * Maps GoogleFitStepPostRepositoryImpl onto the GoogleFitStepPostRepository interface for
 * injection. get() asks the provider for the implementation, then the static method passes it to
 * DomainModule.INSTANCE and null-checks what comes back.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.step.GoogleFitStepPostRepositoryImpl;
import com.lanvonor.domain.step.GoogleFitStepPostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGoogleFitPostRepositoryFactory implements Factory<GoogleFitStepPostRepository> {
  private final Provider<GoogleFitStepPostRepositoryImpl> repoProvider;

  public DomainModule_ProvideGoogleFitPostRepositoryFactory(
      Provider<GoogleFitStepPostRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GoogleFitStepPostRepository get() {
    // Each call resolves the implementation again and calls the module again. Whether instances
    // are shared depends on the provider passed to the constructor.
    return provideGoogleFitPostRepository(repoProvider.get());
  }

  public static DomainModule_ProvideGoogleFitPostRepositoryFactory create(
      Provider<GoogleFitStepPostRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideGoogleFitPostRepositoryFactory(repoProvider);
  }

  public static GoogleFitStepPostRepository provideGoogleFitPostRepository(
      GoogleFitStepPostRepositoryImpl repo) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGoogleFitPostRepository(repo));
  }
}

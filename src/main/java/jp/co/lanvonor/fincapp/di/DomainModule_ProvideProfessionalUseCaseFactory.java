/*
 * Combines a ProfessionalRepository and a SchedulerProvider into a ProfessionalUseCase. create()
 * stores a Provider for each input. Each get() resolves the repository, then the scheduler source,
 * and passes both through provideProfessionalUseCase to DomainModule.INSTANCE, rejecting a null
 * result. The static method can also be called directly with already built arguments.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.fichat.ProfessionalRepository;
import com.lanvonor.domain.fichat.ProfessionalUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvideProfessionalUseCaseFactory implements Factory<ProfessionalUseCase> {
  // Resolved per call, never cached, so any reuse of one repository depends on this Provider.
  private final Provider<ProfessionalRepository> professionalRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideProfessionalUseCaseFactory(
      Provider<ProfessionalRepository> professionalRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.professionalRepositoryProvider = professionalRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfessionalUseCase get() {
    // Arguments resolve left to right, so a failure while obtaining the repository means the
    // scheduler Provider is never asked.
    return provideProfessionalUseCase(professionalRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideProfessionalUseCaseFactory create(
      Provider<ProfessionalRepository> professionalRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideProfessionalUseCaseFactory(professionalRepositoryProvider, schedulerProvider);
  }

  public static ProfessionalUseCase provideProfessionalUseCase(
      ProfessionalRepository professionalRepository, SchedulerProvider schedulerProvider) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProfessionalUseCase(professionalRepository, schedulerProvider));
  }
}

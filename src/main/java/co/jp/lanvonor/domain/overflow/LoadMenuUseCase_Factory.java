/*
 * Builds LoadMenuUseCase for Dagger. create wraps the two providers. Each get call then pulls a
 * repository and a scheduler provider from them and hands both to newInstance. Nothing is cached
 * here, so whether instances are shared depends entirely on the providers passed in.
 */
package co.jp.lanvonor.domain.overflow;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMenuUseCase_Factory implements Factory<LoadMenuUseCase> {
  private final Provider<OtherMenuRepository> menuProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LoadMenuUseCase_Factory(Provider<OtherMenuRepository> menuProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.menuProvider = menuProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadMenuUseCase get() {
    // The providers are read on every call, not once in the constructor.
    return newInstance(menuProvider.get(), schedulerProvider.get());
  }

  public static LoadMenuUseCase_Factory create(Provider<OtherMenuRepository> menuProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LoadMenuUseCase_Factory(menuProvider, schedulerProvider);
  }

  /**
   * Lets callers build the use case directly from ready instances, with no providers.
   */
  public static LoadMenuUseCase newInstance(OtherMenuRepository menu,
      SchedulerProvider schedulerProvider) {
    return new LoadMenuUseCase(menu, schedulerProvider);
  }
}

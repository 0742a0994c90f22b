/*
 * Dagger factory that builds CampaignBannersUseCase from providers of the banners repository and
 * the scheduler provider.
 */
package com.lanvonor.domain.banners;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignBannersUseCase_Factory implements Factory<CampaignBannersUseCase> {
  private final Provider<CampaignBannersRepository> campaignBannersRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CampaignBannersUseCase_Factory(
      Provider<CampaignBannersRepository> campaignBannersRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.campaignBannersRepositoryProvider = campaignBannersRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Both providers are resolved anew on each call, so every get() yields a separate use case
   * instance.
   */
  @Override
  public CampaignBannersUseCase get() {
    return newInstance(campaignBannersRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory, in the same argument order as
   * the constructor.
   */
  public static CampaignBannersUseCase_Factory create(
      Provider<CampaignBannersRepository> campaignBannersRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CampaignBannersUseCase_Factory(campaignBannersRepositoryProvider, schedulerProvider);
  }

  /**
   * Creates the use case from concrete dependencies. The repository comes first and the scheduler
   * provider second, as the constructor expects.
   */
  public static CampaignBannersUseCase newInstance(
      CampaignBannersRepository campaignBannersRepository, SchedulerProvider schedulerProvider) {
    return new CampaignBannersUseCase(campaignBannersRepository, schedulerProvider);
  }
}

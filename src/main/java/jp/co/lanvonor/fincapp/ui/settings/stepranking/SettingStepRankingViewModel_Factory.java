/*
 * Holds providers for the navigator and the step-ranking use case and combines them with a
 * SavedStateHandle given on each call to build SettingStepRankingViewModel. Unlike a plain
 * provider-based factory, get takes the handle as an argument, because the handle does not come
 * from either provider. SettingStepRankingViewModel_Factory_Impl reaches the view model through
 * this get method.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.settingstepranking.SettingStepRankingUseCase;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose;

public final class SettingStepRankingViewModel_Factory {
  private final Provider<NavigationCompose> navigatorProvider;

  private final Provider<SettingStepRankingUseCase> settingStepRankingUseCaseProvider;

  public SettingStepRankingViewModel_Factory(Provider<NavigationCompose> navigatorProvider,
      Provider<SettingStepRankingUseCase> settingStepRankingUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.settingStepRankingUseCaseProvider = settingStepRankingUseCaseProvider;
  }

  /**
   * Each call reads both providers afresh and pairs their results with the handle passed in.
   */
  public SettingStepRankingViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, navigatorProvider.get(), settingStepRankingUseCaseProvider.get());
  }

  public static SettingStepRankingViewModel_Factory create(
      Provider<NavigationCompose> navigatorProvider,
      Provider<SettingStepRankingUseCase> settingStepRankingUseCaseProvider) {
    return new SettingStepRankingViewModel_Factory(navigatorProvider, settingStepRankingUseCaseProvider);
  }

  public static SettingStepRankingViewModel newInstance(SavedStateHandle savedStateHandle,
      NavigationCompose navigator, SettingStepRankingUseCase settingStepRankingUseCase) {
    return new SettingStepRankingViewModel(savedStateHandle, navigator, settingStepRankingUseCase);
  }
}

/*
 * Adapts SettingStepRankingViewModel_Factory to the ComposeViewModelAssistedFactory interface, so
 * code that holds only that interface can build the view model from a SavedStateHandle. The static
 * create wraps a single adapter in a provider that hands back that same adapter every time.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class SettingStepRankingViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<SettingStepRankingViewModel> {
  private final SettingStepRankingViewModel_Factory delegateFactory;

  SettingStepRankingViewModel_Factory_Impl(SettingStepRankingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingStepRankingViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory<SettingStepRankingViewModel>> create(
      SettingStepRankingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingStepRankingViewModel_Factory_Impl(delegateFactory));
  }
}

package jp.co.lanvonor.fincapp.ui.gacha;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

/**
 * Exposes the delegate through the common assisted-factory interface, so the gacha screen creates
 * its view model from a SavedStateHandle alone.
 */
public final class GachaTopViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<GachaTopViewModel> {
  private final GachaTopViewModel_Factory delegateFactory;

  GachaTopViewModel_Factory_Impl(GachaTopViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GachaTopViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory<GachaTopViewModel>> create(
      GachaTopViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GachaTopViewModel_Factory_Impl(delegateFactory));
  }
}

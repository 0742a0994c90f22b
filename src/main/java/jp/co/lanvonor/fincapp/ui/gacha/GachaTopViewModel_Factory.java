/*
 * Holds the use-case provider for GachaTopViewModel. Unlike a plain Dagger factory, it cannot
 * build the view model on its own, because each get call needs a SavedStateHandle from its caller.
 */
package jp.co.lanvonor.fincapp.ui.gacha;

import androidx.lifecycle.SavedStateHandle;
import com.lanvonor.domain.gacha.GachaTopUseCase;
import javax.inject.Provider;

/**
 * Builds GachaTopViewModel from an injected use case plus a SavedStateHandle the caller supplies.
 */
public final class GachaTopViewModel_Factory {
  private final Provider<GachaTopUseCase> useCaseProvider;

  public GachaTopViewModel_Factory(Provider<GachaTopUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public GachaTopViewModel get(SavedStateHandle handle) {
    // The handle comes first in the constructor, and the use case is fetched anew on each call.
    return newInstance(handle, useCaseProvider.get());
  }

  public static GachaTopViewModel_Factory create(Provider<GachaTopUseCase> useCaseProvider) {
    return new GachaTopViewModel_Factory(useCaseProvider);
  }

  public static GachaTopViewModel newInstance(SavedStateHandle handle, GachaTopUseCase useCase) {
    return new GachaTopViewModel(handle, useCase);
  }
}

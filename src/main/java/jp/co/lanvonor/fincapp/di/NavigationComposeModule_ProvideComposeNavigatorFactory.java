/*
 * Supplies NavigationCompose by calling provideComposeNavigator on a stored
 * NavigationComposeModule instance. The instance is needed because that provider method is not
 * static.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose;

public final class NavigationComposeModule_ProvideComposeNavigatorFactory implements Factory<NavigationCompose> {
  /**
   * This is the module object passed to create(). If it is null, get() fails with a
   * NullPointerException when the method is called on it.
   */
  private final NavigationComposeModule module;

  public NavigationComposeModule_ProvideComposeNavigatorFactory(NavigationComposeModule module) {
    this.module = module;
  }

  @Override
  public NavigationCompose get() {
    return provideComposeNavigator(module);
  }

  public static NavigationComposeModule_ProvideComposeNavigatorFactory create(
      NavigationComposeModule module) {
    return new NavigationComposeModule_ProvideComposeNavigatorFactory(module);
  }

  public static NavigationCompose provideComposeNavigator(NavigationComposeModule instance) {
    // The shown module returns a new NavigationCompose on every call. A null return would be
    // turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeNavigator());
  }
}

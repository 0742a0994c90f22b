/*
 * Hands out one shared factory from create(), while get() and newInstance() build a new
 * AppTopViewModel on each call.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import dagger.internal.Factory;

public final class AppTopViewModel_Factory implements Factory<AppTopViewModel> {
  @Override
  public AppTopViewModel get() {
    return newInstance();
  }

  public static AppTopViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppTopViewModel newInstance() {
    return new AppTopViewModel();
  }

  /**
   * Initialized by the JVM on first use, so the single factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final AppTopViewModel_Factory INSTANCE = new AppTopViewModel_Factory();
  }
}

/*
 * Dagger factory that builds a new FincSmartScaleStatus on each get call, taking the Context from
 * the supplied Provider at that moment rather than when the factory is created.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FincSmartScaleStatus_Factory implements Factory<FincSmartScaleStatus> {
  private final Provider<Context> contextProvider;

  public FincSmartScaleStatus_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincSmartScaleStatus get() {
    return newInstance(contextProvider.get());
  }

  public static FincSmartScaleStatus_Factory create(Provider<Context> contextProvider) {
    return new FincSmartScaleStatus_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static FincSmartScaleStatus newInstance(Context context) {
    return new FincSmartScaleStatus(context);
  }
}

/*
 * Dagger factory for TodayStepPostWorker_AssistedFactory. create returns one shared instance held
 * by InstanceHolder; get and newInstance each build a new assisted factory.
 */
package jp.co.lanvonor.fincapp.services.step;

import dagger.internal.Factory;

public final class TodayStepPostWorker_AssistedFactory_Factory
    implements Factory<TodayStepPostWorker_AssistedFactory> {

  @Override
  public TodayStepPostWorker_AssistedFactory get() {
    return newInstance();
  }

  public static TodayStepPostWorker_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TodayStepPostWorker_AssistedFactory newInstance() {
    return new TodayStepPostWorker_AssistedFactory();
  }

  /**
   * The JVM initialises this nested class once, on first use, so INSTANCE is created lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final TodayStepPostWorker_AssistedFactory_Factory INSTANCE = new TodayStepPostWorker_AssistedFactory_Factory();
  }
}

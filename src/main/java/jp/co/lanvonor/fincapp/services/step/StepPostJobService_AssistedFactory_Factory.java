/*
 * Supplies StepPostJobService_AssistedFactory objects to Dagger. create always returns one shared
 * factory, while get and newInstance each build a new assisted factory, which holds no state.
 */
package jp.co.lanvonor.fincapp.services.step;

import dagger.internal.Factory;

public final class StepPostJobService_AssistedFactory_Factory
    implements Factory<StepPostJobService_AssistedFactory> {

  @Override
  public StepPostJobService_AssistedFactory get() {
    return newInstance();
  }

  public static StepPostJobService_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepPostJobService_AssistedFactory newInstance() {
    return new StepPostJobService_AssistedFactory();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, thread-safely, on first access to this nested
   * class.
   */
  private static final class InstanceHolder {
    private static final StepPostJobService_AssistedFactory_Factory INSTANCE = new StepPostJobService_AssistedFactory_Factory();
  }
}

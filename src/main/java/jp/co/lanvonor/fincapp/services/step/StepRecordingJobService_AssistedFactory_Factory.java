/*
 * Gives Dagger StepRecordingJobService_AssistedFactory instances. create returns a single cached
 * factory object; get delegates to newInstance, which makes a new assisted factory on every call.
 */
package jp.co.lanvonor.fincapp.services.step;

import dagger.internal.Factory;

public final class StepRecordingJobService_AssistedFactory_Factory
    implements Factory<StepRecordingJobService_AssistedFactory> {

  @Override
  public StepRecordingJobService_AssistedFactory get() {
    return newInstance();
  }

  public static StepRecordingJobService_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepRecordingJobService_AssistedFactory newInstance() {
    return new StepRecordingJobService_AssistedFactory();
  }

  /**
   * INSTANCE is built when this nested class is first initialised, which the JVM does once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final StepRecordingJobService_AssistedFactory_Factory INSTANCE = new StepRecordingJobService_AssistedFactory_Factory();
  }
}

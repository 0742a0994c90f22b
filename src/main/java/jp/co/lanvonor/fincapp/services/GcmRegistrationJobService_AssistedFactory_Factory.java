/*
 * Dagger Factory whose get() and newInstance() return a new
 * GcmRegistrationJobService_AssistedFactory on every call, while create() returns one shared
 * Factory_Factory. The JVM initializes InstanceHolder on first access, and that initialization is
 * thread-safe.
 */
package jp.co.lanvonor.fincapp.services;

import dagger.internal.Factory;

public final class GcmRegistrationJobService_AssistedFactory_Factory implements Factory<GcmRegistrationJobService_AssistedFactory> {
  @Override
  public GcmRegistrationJobService_AssistedFactory get() {
    return newInstance();
  }

  public static GcmRegistrationJobService_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GcmRegistrationJobService_AssistedFactory newInstance() {
    return new GcmRegistrationJobService_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final GcmRegistrationJobService_AssistedFactory_Factory INSTANCE = new GcmRegistrationJobService_AssistedFactory_Factory();
  }
}

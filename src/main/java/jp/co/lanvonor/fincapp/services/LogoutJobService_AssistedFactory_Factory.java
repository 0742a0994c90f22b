/*
 * Dagger Factory in which get() and newInstance() build a new LogoutJobService_AssistedFactory
 * each time. create() hands out one shared instance, built lazily by InstanceHolder.
 */
package jp.co.lanvonor.fincapp.services;

import dagger.internal.Factory;

public final class LogoutJobService_AssistedFactory_Factory implements Factory<LogoutJobService_AssistedFactory> {
  @Override
  public LogoutJobService_AssistedFactory get() {
    return newInstance();
  }

  public static LogoutJobService_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogoutJobService_AssistedFactory newInstance() {
    return new LogoutJobService_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final LogoutJobService_AssistedFactory_Factory INSTANCE = new LogoutJobService_AssistedFactory_Factory();
  }
}

/*
 * Dagger Factory for LogNotificationOpenEventJobService_AssistedFactory, in which get() delegates
 * to newInstance() and so yields a fresh factory each call. create() always returns the single
 * INSTANCE, which InstanceHolder builds when it is first accessed.
 */
package jp.co.lanvonor.fincapp.services;

import dagger.internal.Factory;

public final class LogNotificationOpenEventJobService_AssistedFactory_Factory implements Factory<LogNotificationOpenEventJobService_AssistedFactory> {
  @Override
  public LogNotificationOpenEventJobService_AssistedFactory get() {
    return newInstance();
  }

  public static LogNotificationOpenEventJobService_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogNotificationOpenEventJobService_AssistedFactory newInstance() {
    return new LogNotificationOpenEventJobService_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final LogNotificationOpenEventJobService_AssistedFactory_Factory INSTANCE = new LogNotificationOpenEventJobService_AssistedFactory_Factory();
  }
}

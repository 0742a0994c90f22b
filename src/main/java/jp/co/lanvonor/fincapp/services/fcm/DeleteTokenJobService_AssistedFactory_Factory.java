/*
 * Dagger Factory in which get() and newInstance() return a new
 * DeleteTokenJobService_AssistedFactory each call. create() returns one shared Factory_Factory,
 * built the first time InstanceHolder is accessed.
 */
package jp.co.lanvonor.fincapp.services.fcm;

import dagger.internal.Factory;

public final class DeleteTokenJobService_AssistedFactory_Factory implements Factory<DeleteTokenJobService_AssistedFactory> {
  @Override
  public DeleteTokenJobService_AssistedFactory get() {
    return newInstance();
  }

  public static DeleteTokenJobService_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteTokenJobService_AssistedFactory newInstance() {
    return new DeleteTokenJobService_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final DeleteTokenJobService_AssistedFactory_Factory INSTANCE = new DeleteTokenJobService_AssistedFactory_Factory();
  }
}

/*
 * Implements ChildWorkerFactory by building UserUsingDeviceJobService workers that also receive an
 * AuthDataStore.
 */
package jp.co.lanvonor.fincapp.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import co.jp.lanvonor.data.oauth.AuthDataStore;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ChildWorkerFactory;

public final class UserUsingDeviceJobService_AssistedFactory implements ChildWorkerFactory {
  private final Provider<AuthDataStore> store;

  public UserUsingDeviceJobService_AssistedFactory(Provider<AuthDataStore> store) {
    this.store = store;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters parameters) {
    // store.get() runs on every create, so each worker gets whatever AuthDataStore the provider
    // yields at that moment.
    return new UserUsingDeviceJobService(context, parameters, store.get());
  }
}

/*
 * Implements ChildWorkerFactory by building a new DeleteTokenJobService from the Context and
 * WorkerParameters passed to create; it holds no state.
 */
package jp.co.lanvonor.fincapp.services.fcm;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import jp.co.lanvonor.fincapp.ChildWorkerFactory;

public final class DeleteTokenJobService_AssistedFactory implements ChildWorkerFactory {
  @Override
  public ListenableWorker create(Context context, WorkerParameters parameters) {
    return new DeleteTokenJobService(context, parameters);
  }
}

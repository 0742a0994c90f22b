/*
 * Builds a StepPostJobService worker from the Context and WorkerParameters passed to
 * ChildWorkerFactory.create, and needs no other dependencies.
 */
package jp.co.lanvonor.fincapp.services.step;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import jp.co.lanvonor.fincapp.ChildWorkerFactory;

public final class StepPostJobService_AssistedFactory implements ChildWorkerFactory {

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return new StepPostJobService(context, params);
  }
}
